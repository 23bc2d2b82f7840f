/*
 * Client side of the channel. A single instance is created on the first getInstance call, which
 * starts a worker named ClientWorkThread. The factory methods build TCP and connected-UDP tasks
 * that run on that worker.
 */
package com.netease.next.tvgame.networkchannel;

class NetworkClientManager extends BaseNetworkManager {

    private static final String TAG = "TvGameNetworkChannel-NetworkClientManager";
    private BaseNetworkChannel.StateListener mListener;
    private static NetworkClientManager sInstance;

    private NetworkClientManager() {
        super("ClientWorkThread");
    }

    public static NetworkClientManager getInstance() {
        if (sInstance == null)
            sInstance = new NetworkClientManager();
        return sInstance;
    }

    public void setListener(BaseNetworkChannel.StateListener listener) {
        mListener = listener;
    }

    /**
     * Only builds the task. It runs on this manager's worker once it is passed to submit or
     * awaitSocket along with this manager.
     */
    public ConnectTask createConnectTask(BaseNetworkChannel.SetupListener listener, String host, int port, String label) {
        return new ConnectTask(listener, host, port, label);
    }

    public DatagramConnectTask createDatagramConnectTask(BaseNetworkChannel.DatagramBindListener listener, String host, int port, String label) {
        return new DatagramConnectTask(listener, host, port, label);
    }
}
