/*
 * Relays listen outcomes to every StateListener registered on the ServerNetworkChannel, in
 * registration order.
 */
package com.netease.next.tvgame.networkchannel;

import java.util.Iterator;

/**
 * State Listeners Dispatcher
 *
 */
class ServerListenerDispatcher implements BaseNetworkChannel.StateListener {

    final ServerNetworkChannel endPoint;

    ServerListenerDispatcher(ServerNetworkChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void onReady() {
        // Callbacks run while the stateListeners lock is held, so add or remove calls from other
        // threads wait; calling either from inside a callback on this thread changes the list
        // under the iterator, which then fails.
        synchronized (this.endPoint.stateListeners) {
            Iterator it = this.endPoint.stateListeners.iterator();
            while(it.hasNext()) {
                BaseNetworkChannel.StateListener stateListener = (BaseNetworkChannel.StateListener) it.next();
                stateListener.onReady();
            }
        }
    }

    @Override
    public void onFailed(BaseNetworkChannel.ErrorCode errorCode, String reason) {
        synchronized (this.endPoint.stateListeners) {
            Iterator it = this.endPoint.stateListeners.iterator();
            while(it.hasNext()) {
                BaseNetworkChannel.StateListener stateListener = (BaseNetworkChannel.StateListener) it.next();
                stateListener.onFailed(errorCode, reason);
            }
        }
    }

}
