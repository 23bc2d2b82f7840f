/*
 * Server-side singleton that listens for clients through NetworkServerManager and describes the
 * ready endpoint's sockets. Accepted sockets reach ServerSetupListener through the
 * ServerConnectDelegate registered with the manager, and are filed under TvGameEventChannel
 * endpoints. Listen results fan out through ServerListenerDispatcher to the inherited state
 * listeners.
 */
package com.netease.next.tvgame.networkchannel;

public class ServerNetworkChannel extends BaseNetworkChannel {

    static final String TAG = "TvGameNetworkChannel-" + ServerNetworkChannel.class.getSimpleName();
    BindListener bindListener;
    private StateListener stateListener;
    private SetupListener setupDelegate;
    private NetworkServerManager connector;
    private static ServerNetworkChannel instance;

    private ServerNetworkChannel() {
        this.setupListener = new ServerSetupListener(this);
        this.bindListener = new ServerChannelBindListener(this);
        this.setupDelegate = new ServerConnectDelegate(this);
        this.stateListener = new ServerListenerDispatcher(this);
        this.connector = NetworkServerManager.getInstance();
        // The delegate, not setupListener itself, is registered, so the manager's calls go to
        // whatever setupListener holds at that moment.
        this.connector.setClientListener(setupDelegate);
    }

    public static ServerNetworkChannel getInstance() {
        if (instance == null) instance = new ServerNetworkChannel();
        return instance;
    }

    public void listen(String sta) {
        connector.startListening(sta, stateListener);
    }

    public String getListenPort() {
        return connector.getListenAddress();
    }

    /**
     * The bindListener parameter shadows the field, so this session's bind results go to the
     * caller's listener, not to the field's ServerChannelBindListener.
     */
    public BaseNetworkManager.BindTask openSession(BindListener bindListener, String sessionId, String name) {
        return connector.createBindTask(bindListener, sessionId, name);
    }

    /**
     * With a ready endpoint the text is the listen address, then the cmd socket's local
     * address:port and remote address:port, separated by " | ".
     */
    public String describeCmdListen() {
        StringBuilder builder = new StringBuilder();
        builder.append("Cmd Listen: ").append(connector.getListenAddress()).append(" | ");
        if (hasReadyEndPoint()) {
            BaseChannel ep = findReadyEndPoint();
            builder.append(ep.cmdConnection.socket.getLocalAddress()).append(":")
                    .append(ep.cmdConnection.socket.getLocalPort()).append(" | ")
                    .append(ep.cmdConnection.socket.getInetAddress()).append(":")
                    .append(ep.cmdConnection.socket.getPort());
        } else {
            builder.append("Tcp Not ready");
        }
        return builder.toString();
    }

    public String describeEventListen() {
        StringBuilder builder = new StringBuilder();
        builder.append("Event Listen: ").append(connector.getListenAddress()).append(" | ");
        if (hasReadyEndPoint()) {
            BaseChannel ep = findReadyEndPoint();
            // TCP events show both socket ends, the UDP socket only its local end; with no ready
            // endpoint the text reads "Tcp Not ready" either way.
            if (ep.useTcpEvents) {
                builder.append(ep.eventConnection.socket.getLocalAddress()).append(":")
                        .append(ep.eventConnection.socket.getLocalPort()).append(" | ")
                        .append(ep.eventConnection.socket.getInetAddress()).append(":")
                        .append(ep.eventConnection.socket.getPort());
            } else {
                builder.append(ep.udpEventConnection.socket.getLocalAddress()).append(":")
                        .append(ep.udpEventConnection.socket.getLocalPort());
            }
        } else {
            builder.append("Tcp Not ready");
        }
        return builder.toString();
    }
}
