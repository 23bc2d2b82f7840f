/*
 * Callback contract through which a channel reports that it opened, closed, or failed with an
 * error code and message.
 */
package com.netease.next.tvgame.networkchannel;

public interface ConnectionEventListener {
    void onConnectionOpened(BaseChannel connection);
    void onConnectionClosed(BaseChannel connection);
    void onConnectionFailed(BaseChannel connection , IEndPointNetworkConnectListener.EndPointErrorCode errorCode, String errorMsg);
}
