/*
 * Plain data holder: an enabled flag with message, title and url strings.
 */
package com.netease.next.tvgame.assist.sdk;

public class ResponseInfo {
	public boolean enabled;
	public String message;
	public String title;
	public String url;
}
