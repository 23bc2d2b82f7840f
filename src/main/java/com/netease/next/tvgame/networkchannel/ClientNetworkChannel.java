/*
 * Client-side singleton that starts TCP and UDP connection tasks through NetworkClientManager;
 * results return through ClientSetupListener and ClientBindListener, which register channels in
 * the inherited endpoint list.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.HandlerThread;

public class ClientNetworkChannel extends BaseNetworkChannel {

    static final String TAG = "TvGameNetworkChannel-" + ClientNetworkChannel.class.getSimpleName();
    private static ClientNetworkChannel instance;
    private NetworkClientManager connector;
    private DatagramBindListener udpBindListener;

    /**
     * Built lazily by getInstance, and starts its own HandlerThread while being built.
     */
    private ClientNetworkChannel() {
        this.setupListener = new ClientSetupListener(this);
        this.udpBindListener = new ClientBindListener(this);
        this.connector = NetworkClientManager.getInstance();

        this.handlerThread = new HandlerThread("EndPointLoopHandlerThread");
        this.handlerThread.start();
    }

    public static ClientNetworkChannel getInstance() {
        if (instance == null) instance = new ClientNetworkChannel();
        return instance;
    }

    public void connect(String svrIp, int port) {
        // Pending tasks are stopped first, and the server address doubles as the id, the key setup
        // results are later looked up by.
        connector.stopAllTasks();
        connectTcp(svrIp, port, svrIp);
    }

    void connectTcp(String svrIp, int port, String id) {
        connector.createConnectTask(setupListener, svrIp, port, id).submit(connector);
    }

    void connectUdp(String svrIp, int port, String id) {
        connector.createDatagramConnectTask(udpBindListener, svrIp, port, id).submit(connector);
    }

    void disconnectUdp(String svrIp, int port, String id) {
        connector.createDatagramConnectTask(udpBindListener, svrIp, port, id).cancel();
    }
}
