/*
 * Holds one public string constant, key, for use across the package.
 */
package com.netease.next.tvgame.assist.sdk;

public class Constants {
    public static final String key = "YOUR_SECRET_KEY";
}
