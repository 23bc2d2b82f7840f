/*
 * Single hook that receives one decoded message, typed as Object.
 */
package com.netease.next.tvgame.networkchannel;

public interface MessageCallback {
	public void handle(Object data);
}
