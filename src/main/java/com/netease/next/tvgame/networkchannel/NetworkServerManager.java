/*
 * Accepts incoming TCP connections on a dedicated listen thread and hands each accepted socket to
 * the client listener, while the inherited worker runs UDP bind tasks. The listen thread binds a
 * ServerSocket on the first free port of a range, reports readiness or failure to the state
 * listener, and then loops on accept until it is stopped. mListening and mListenThread are shared
 * between callers and the listen thread: startListening replaces the thread, and stopListening and
 * the thread's own exit clear them. The single instance is created lazily under the class lock.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

class NetworkServerManager extends BaseNetworkManager {

    private static final String TAG = "TvGameNetworkChannel-" + NetworkServerManager.class.getSimpleName();
    private BaseNetworkChannel.StateListener mServerListener;
    /**
     * Read on the listen thread for each accepted socket. If it is null when a connection arrives,
     * that connection is closed at once.
     */
    private BaseNetworkChannel.SetupListener mClientListener;
    /**
     * Set to true by the listen thread only after a successful bind; isListening also requires a
     * current thread.
     */
    private boolean mListening = false;
    /**
     * Volatile, so a null written by the exiting listen thread is seen by callers of isListening
     * and getListenAddress.
     */
    private volatile ListenThread mListenThread;
    private static NetworkServerManager sInstance;

    /**
     * The same 21 numbers as the base range that BindTask uses for UDP. TCP and UDP ports are
     * separate, so a TCP listener and a UDP socket can both hold 30010.
     */
    private static final int SERVER_PORT_START = 30010;
    private static final int SERVER_PORT_END = 30030;
    /**
     * Passed as the accept timeout. A value of 0 means accept blocks with no limit, so the
     * SocketTimeoutException branch is not reached with this setting; stop() closes the socket.
     */
    private static final int ACCEPT_TIMEOUT_MS = 0;

    private NetworkServerManager() {
        super("ServerWorkThread");
    }

    public static NetworkServerManager getInstance() {
        synchronized (NetworkServerManager.class) {
            if (sInstance == null)
                sInstance = new NetworkServerManager();
            return sInstance;
        }
    }

    /**
     * Right after startListening this can be false while a thread exists, until that thread has
     * finished binding.
     */
    public boolean isListening() {
        return mListening && null != mListenThread;
    }

    public void setClientListener(BaseNetworkChannel.SetupListener listener) {
        mClientListener = listener;
    }

    /**
     * host must be non-null. If the manager is already listening on the same host, only
     * onListening is repeated. Otherwise the old thread is stopped and its server socket closed,
     * which makes its blocked accept throw and ends that thread, and a new thread is started.
     */
    public void startListening(String host, BaseNetworkChannel.StateListener listener) {
        mServerListener = listener;
        if (isListening() && host.equals(mListenThread.mHost)) {
            mServerListener.onReady();
        } else {
            if (mListening || null != mListenThread) {
                if (null != mListenThread) {
                    mListenThread.stopListening();
                }
                mListening = false;
            }
            // mHost is set before start, so the new thread sees it.
            mListenThread = new ListenThread();
            mListenThread.mHost = host;
            mListenThread.start();
        }
    }

    /**
     * Returns "" when no server socket exists. Otherwise it returns the bound address, a colon and
     * the port, e.g. port 30012 when 30010 and 30011 were taken.
     */
    String getListenAddress() {
        if (null == mListenThread)
            return "";
        if (null == mListenThread.mServerSocket)
            return "";
        return mListenThread.mServerSocket.getInetAddress().getHostAddress() + ':' + mListenThread.mServerSocket.getLocalPort();
    }

    /**
     * The listen loop checks its flag only after accept returns, so the server socket is closed to
     * make a blocked accept return.
     */
    @Override
    public void stop() {
        // Drops queued bind tasks and ends the worker before closing the listen socket.
        super.stop();
        if (mListenThread != null) {
            mListenThread.stopListening();
            mListenThread.interrupt();
        }
    }

    private class ListenThread extends Thread {
        private ServerSocket mServerSocket;
        /**
         * Cleared by stopListening. The accept loop checks it after each accept returns or throws.
         */
        AtomicBoolean mRunning = new AtomicBoolean(true);
        private String mHost;

        public ListenThread() {
            super("Listen-Thread");
        }

        /**
         * Also closes the server socket, which makes a blocked accept return.
         */
        public void stopListening() {
            mRunning.set(false);
            // Writes the manager's flag, so stopping an old thread also marks the manager as not
            // listening.
            mListening = false;
            try {
                if (mServerSocket != null) {
                    mServerSocket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mServerSocket = null;
            }
        }

        @Override public void run() {
            Log.e(TAG, "mListenRunnable begins");
            // Tries ports in order and breaks on the first bind that succeeds. A failed bind
            // closes and nulls the socket, so a null mServerSocket after the loop means every port
            // failed.
            for (int port = SERVER_PORT_START; port <= SERVER_PORT_END; ++port) {
                try {
                    InetSocketAddress socketAddress = new InetSocketAddress(mHost, port);
                    mServerSocket = new ServerSocket();
                    mServerSocket.setReuseAddress(false);
                    mServerSocket.setSoTimeout(ACCEPT_TIMEOUT_MS);
                    // Allows a backlog of 2 pending connections.
                    mServerSocket.bind(socketAddress, 2);
                    break;
                } catch (SocketException e) {
                    Log.e(TAG, "port: " + port, e);
                    try {
                        mServerSocket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    mServerSocket = null;
                } catch (IOException e) {
                    Log.e(TAG, "port: " + port, e);
                    try {
                        mServerSocket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    mServerSocket = null;
                    continue;
                }
            }

            if (mServerSocket == null) {
                Log.e(TAG, "No port avaible found");
                if (mServerListener != null)
                    mServerListener.onFailed(BaseNetworkChannel.ErrorCode.ERR_NETWORK, "No port available");
                // Marks the manager as not listening. The early return skips the reset of
                // mListenThread at the end of run.
                stopListening();
                return;
            }

            //通知监听者开始监听
            if (mServerListener != null)
                mServerListener.onReady();
            // Set after onReady, so a listener that calls isListening inside onReady still sees
            // false.
            mListening = true;

            while (mRunning.get()) {
                Socket socket = null;
                try {
                    socket = mServerSocket.accept();
                } catch (SocketTimeoutException e) {
                    Log.e(TAG, "mListenRunnable loop", e);
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    continue;
                } catch (IOException e) {
                    Log.e(TAG, "mListenRunnable loop", e);
                    // A socket closed by startListening or stop ends a stopped thread quietly.
                    if (!mRunning.get()) {
                        break;
                    }
                    // An accept error on a thread that is still meant to run is reported twice: to
                    // the client listener with no address, then to the state listener. Listening
                    // then stops.
                    if (null != mClientListener) {
                        mClientListener.onSetupFailed(null, "Accept IOException");
                    }
                    stopListening();
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    if (null != mServerListener) {
                        mServerListener.onFailed(BaseNetworkChannel.ErrorCode.ERR_NETWORK, "Accept Error");
                    }
                    break;
                }
                // From here the client listener owns the accepted socket, and the thread goes
                // straight back to accept.
                if (mClientListener != null) {
                    mClientListener.onSocketAccepted(socket);
                } else {
                    Log.e(TAG, "Force close any client socket due to no listener");
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A socket that stopListening already closed is harmless here, because closing a
            // closed ServerSocket has no effect.
            if (null != mServerSocket) {
                try {
                    mServerSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Cleared on every exit after a successful bind, unless a newer thread has taken over.
            if (mListenThread == this) {
                mListening = false;
                mListenThread = null;
            }
        }
    }

    /**
     * 创建BindTask，在给定地址上绑定DatagramSocket端口
     **/
    BindTask createBindTask(BaseNetworkChannel.BindListener listener, String host, String label) {
        return new BindTask(listener, host, label);
    }
}
