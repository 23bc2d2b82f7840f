/*
 * Compile-time flag, always true here, for turning on debug behaviour.
 */
package com.netease.next.tvgame.assist;

public final class FeatureFlags
{
    public static final boolean DEBUG = true;
}
