/*
 * Serves as a base for hall channels. It holds the network connection, version codes, an endpoint
 * listener and a message listener for subclasses, and forwards state-listener registration to the
 * connection. It also fans connection opened, failed and closed events out to a list of
 * ConnectionEventListeners. Every add, remove and notify locks the list itself, so they never
 * interleave across threads. A listener must not add or remove listeners from inside its own
 * callback, since the list is being iterated directly at that moment.
 */
package com.netease.next.tvgame.networkchannel;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseHallChannel implements IEndPointNetworkConnectListener {
    private static final String TAG = "TvGameNetworkChannel-" + BaseHallChannel.class.getSimpleName();
    protected BaseNetworkChannel connection;
    protected VersionCodes versionCodes;
    protected IEndPointNetworkConnectListener endPointListener;
    protected NtvMessageListener messageListener;
    /**
     * Raw list whose entries are cast back to ConnectionEventListener on each notify.
     */
    protected ArrayList listeners = new ArrayList();
    protected BaseHallChannel() {
    }

    /**
     * connection must be set by a subclass first; the base constructor leaves it null.
     */
    public void registerCallback(BaseNetworkChannel.StateListener callBack) {
        connection.addStateListener(callBack);
    }

    public void unregisterCallback(BaseNetworkChannel.StateListener callBack) {
        connection.removeStateListener(callBack);
    }

    /**
     * The list allows the same listener twice, and it is then notified twice; remove drops one
     * occurrence.
     */
    public void addListener(ConnectionEventListener listener) {

        synchronized (this.listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectionEventListener listener) {
        synchronized (this.listeners) {
            listeners.remove(listener);
        }
    }


    public void setMessageListener(NtvMessageListener listener) {
        this.messageListener = listener;
    }


    /**
     * Listeners run in the order added, on the calling thread, while the list lock is held, so a
     * slow listener holds up add and remove from other threads.
     */
    protected void notifyConnectionClosed(BaseChannel connection) {
        synchronized (this.listeners) {
            synchronized (this.listeners) {
                Iterator it = this.listeners.iterator();

                while (it.hasNext()) {
                    ConnectionEventListener listener = (ConnectionEventListener) it.next();
                    listener.onConnectionClosed(connection);
                }

            }
        }
    }

    protected void notifyConnectionFailed(BaseChannel connection, EndPointErrorCode errorCode, String errorMsg) {
        synchronized (this.listeners) {
            synchronized (this.listeners) {
                Iterator it = this.listeners.iterator();

                while (it.hasNext()) {
                    ConnectionEventListener listener = (ConnectionEventListener) it.next();
                    listener.onConnectionFailed(connection, errorCode, errorMsg);
                }

            }
        }
    }

    protected void notifyConnectionOpened(BaseChannel connection) {
        synchronized (this.listeners) {
            synchronized (this.listeners) {
                Iterator it = this.listeners.iterator();

                while (it.hasNext()) {
                    ConnectionEventListener listener = (ConnectionEventListener) it.next();
                    listener.onConnectionOpened(connection);
                }

            }
        }
    }

    public interface VersionCodes {
        int getLatestVersionCode();

        int getRunningVersionCode();

    }
}
