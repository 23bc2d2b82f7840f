/*
 * Receiver that EventChannel calls once per decoded response byte array.
 */
package com.netease.next.tvgame.networkchannel;

public abstract class ResponseHandler {
    protected abstract void handleResponse(byte[] data);
    private static final String TAG = "TvGameNetworkChannel-" + ResponseHandler.class.getSimpleName();
}
