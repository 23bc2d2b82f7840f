/*
 * Keeps the registry of endpoint channels plus two listener lists, and relays each endpoint's
 * connect, error and disconnect events to every registered connect listener. Endpoints are matched
 * by their local name, which the setup and bind listeners set to the remote host address. Each
 * list is guarded by synchronizing on the list object itself; the lookup helpers take the same
 * lock again, which Java allows because monitors are reentrant. On error or disconnect the
 * endpoint leaves the registry before listeners hear of it, and tryAttach makes an endpoint
 * FULL_READY only while no registered endpoint is.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.HandlerThread;
import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseNetworkChannel implements IEndPointNetworkConnectListener {

    static final boolean DEBUG = true;
    private static final String TAG = "TvGameNetworkChannel-" + BaseNetworkChannel.class.getSimpleName();

    /**
     * Raw list of BaseChannel; the code here casts every element, so anything else added would
     * fail at the cast.
     */
    protected ArrayList endPoints;
    protected ArrayList connectListeners;
    protected ArrayList stateListeners;
    protected HandlerThread handlerThread;

    public enum ErrorCode {
        ERR_OK,
        ERR_BUSY,
        ERR_NETWORK
    }

    public static class ErrorInfo {
        public NtvProtos.Error.Code code;
        public String message;
    }

    public interface StateListener {
        void onReady();

        void onFailed(ErrorCode code, String reason);
    }

    /**
     * Datagram bind result carrying only the socket on success; BindListener below also passes the
     * session id.
     */
    interface DatagramBindListener {
        void onBindError(String sessionId, String errMsg);
        void onBindSuccess(DatagramSocket socket);
    }

    interface BindListener {
        void onBindError(String sessionId, String errMsg);
        void onBindSuccess(String sessionId, DatagramSocket socket);
    }

    interface SetupListener {
        void onSetupFailed(InetSocketAddress sockAddr, String errMsg);

        void onSocketAccepted(Socket socket);
    }

    interface HoldOnProvider {
        HallProtos.ServerHoldOnResult getHoldOnResult(BaseChannel ep);
    }

    /**
     * Set by each subclass constructor and read by the setup delegates, not by this class.
     */
    protected SetupListener setupListener;

    protected BaseNetworkChannel() {
        this.endPoints = new ArrayList();
        this.connectListeners = new ArrayList();
        this.stateListeners = new ArrayList();
    }

    // the id is the remote host address
    protected BaseChannel findById(String id) {
        Log.i(TAG, "Incoming id: " + id);
        // The loop holds the endPoints lock. The first match wins, and id must be non-null because
        // id.equals is called on it.
        synchronized (this.endPoints) {
            for (BaseChannel ep : (ArrayList<BaseChannel>) this.endPoints) {
                Log.i(TAG, "point.id: " + ep.getLocalName());
                if (id.equals(ep.getLocalName())) {
                    Log.i(TAG, "Hit ~~~~~~");
                    return ep;
                }
            }
            return null;
        }
    }

    /**
     * The check and the state change both happen under the endPoints lock, so two tryAttach calls
     * cannot interleave between them. Example: with registered A already FULL_READY, tryAttach(B)
     * returns false and leaves B's state unchanged; with none ready, B becomes FULL_READY and true
     * is returned.
     */
    public boolean tryAttach(BaseChannel endPoint) {
        boolean ret = false;
        synchronized (this.endPoints){
            if (!hasReadyEndPoint()) {
                endPoint.setState(BaseChannel.ChannelState.FULL_READY);
                ret = true;
            }
        }
        return ret;
    }

    protected void removeById(String id) {
        synchronized (this.endPoints) {
            // Walks from the end so removing index i does not shift entries still to visit, and
            // removes every match, not only the first. Example: matches at 0 and 2 of 3 entries
            // give i=2 removed, i=1 kept, i=0 removed.
            for (int i = this.endPoints.size() - 1; i >= 0; i--) {
                BaseChannel ep = (BaseChannel) this.endPoints.get(i);
                if (id.equals(ep.getLocalName())) {
                    this.endPoints.remove(i);
                }
            }
        }
    }

    /**
     * Returns the first FULL_READY endpoint in insertion order, or null if there is none.
     */
    protected BaseChannel findReadyEndPoint() {
        synchronized (this.endPoints) {
            for (BaseChannel ep : (ArrayList<BaseChannel>) this.endPoints) {
                if (ep.isFullReady()) return ep;
            }
            return null;
        }
    }

    public boolean hasReadyEndPoint() {
        return findReadyEndPoint() != null;
    }

    public void addStateListener(StateListener stateListener) {
        synchronized (this.stateListeners) {
            // Duplicate state listeners are ignored by equals; addConnectListener has no such
            // check, so a listener added twice hears each event twice.
            if (!this.stateListeners.contains(stateListener)) {
                this.stateListeners.add(stateListener);
            }
        }
    }

    public void removeStateListener(StateListener stateListener) {
        synchronized (this.stateListeners) {
            this.stateListeners.remove(stateListener);
        }
    }

    public void addConnectListener(IEndPointNetworkConnectListener connectListener) {
        synchronized (this.connectListeners) {
            this.connectListeners.add(connectListener);
        }
    }

    public void removeConnectListener(IEndPointNetworkConnectListener connectListener) {
        synchronized (this.connectListeners) {
            this.connectListeners.remove(connectListener);
        }
    }

    /**
     * Listeners run while the connectListeners lock is held, so other threads adding or removing
     * listeners wait; a listener that adds or removes one from inside this callback changes the
     * list under the live iterator, which fails on its next step.
     */
    @Override
    public void onConnect(BaseChannel endPoint) {
        synchronized (this.connectListeners) {
            Iterator it = connectListeners.iterator();
            while(it.hasNext()) {
                IEndPointNetworkConnectListener listener = (IEndPointNetworkConnectListener)it.next();
                listener.onConnect(endPoint);
            }
        }
    }

    @Override
    public void onError(BaseChannel endPoint, String reason) {
        // Removed first, so a listener calling findById with this name gets null.
        removeById(endPoint.getLocalName());
        synchronized (this.connectListeners) {
            Iterator it = connectListeners.iterator();
            while(it.hasNext()) {
                IEndPointNetworkConnectListener listener = (IEndPointNetworkConnectListener)it.next();
                listener.onError(endPoint, reason);
            }
        }
    }

    @Override
    public void onDisconnect(BaseChannel endPoint) {
        removeById(endPoint.getLocalName());
        synchronized (this.connectListeners) {
            Iterator it = connectListeners.iterator();
            while(it.hasNext()) {
                IEndPointNetworkConnectListener listener = (IEndPointNetworkConnectListener)it.next();
                listener.onDisconnect(endPoint);
            }
        }
    }
}
