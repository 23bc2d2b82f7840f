/*
 * Builds the event-channel side of a TV game link on top of BaseChannel. The constructor wires the
 * packet, byte and connection handlers and a Handler on ClientNetworkChannel's handler thread, so
 * the timeout task runs on that thread. onStateChanged and ChannelPackageHandler both reschedule
 * the single timeoutTask and keep one deadline in nextTimeoutAt; clearCallbacks cancels it.
 * getChannelInfo answers a peer's GET_EVENT_CHANNEL request with serialized EventChannelInfoResult
 * bytes, describing either the server's TCP listen address or a newly bound UDP socket.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Handler;
import android.os.SystemClock;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.net.DatagramSocket;

public class TvGameEventChannel extends BaseChannel {
    /**
     * Posted at nextTimeoutAt; one instance is reused so that removeCallbacks can find and cancel
     * it.
     */
    Runnable timeoutTask;

    /** Receives each input event (EventProtos.NEMessage) that arrives on the event channel. */
    public MessageCallback messageCallback;
    static final String TAG =
            "TvGameNetworkChannel-" + TvGameEventChannel.class.getSimpleName();

    public TvGameEventChannel(String localName,
                              IEndPointNetworkConnectListener connectListener) {
        super(localName, connectListener);

        // While this flag is true, getChannelInfo takes its TCP branch and binds no UDP socket.
        useTcpEvents = true;

        packageProcessor = new ChannelPackageHandler(this);
        byteProcessor = new EventMessageHandler(this);
        cmdListener = new CmdConnectionListener(this);
        eventListener = new EventConnectionListener(this);
        udpEventListener = new UdpEventConnectionListener(this);

        handler =
                new Handler(ClientNetworkChannel.getInstance().handlerThread
                        .getLooper());
        timeoutTask = new TearDownRunnable(this);
    }

    @Override
    void onStateChanged(ChannelState newState) {
        // IDLE leaves any timeout already posted in place. Every other state cancels it and posts
        // a new one: HAND_SHAKE_TIMEOUT_MS for the handshake, 9000 ms once FULL_READY, and
        // RETRY_DELAY_MS for the rest.
        if (newState == ChannelState.IDLE) {
            // no timeout while idle
        } else if (newState == ChannelState.HAND_SHAKE) {
            handler.removeCallbacks(timeoutTask);
            nextTimeoutAt =
                    SystemClock.uptimeMillis()
                            + HAND_SHAKE_TIMEOUT_MS;
            handler.postAtTime(timeoutTask, nextTimeoutAt);
        } else if (newState == ChannelState.FULL_READY) {
            handler.removeCallbacks(timeoutTask);
            nextTimeoutAt =
                    SystemClock.uptimeMillis()
                            + 9000L;
            handler.postAtTime(timeoutTask, nextTimeoutAt);
        } else {
            handler.removeCallbacks(timeoutTask);
            nextTimeoutAt =
                    SystemClock.uptimeMillis()
                            + RETRY_DELAY_MS;
            handler.postAtTime(timeoutTask, nextTimeoutAt);
        }
    }

    @Override
    public int getLinkType() {
        return -8;
    }

    public byte[] getChannelInfo() {
        ServerNetworkChannel sc = ServerNetworkChannel.getInstance();
        byte[] data = null;
        String ipPort = sc.getListenPort();
        // Expects getListenPort to return host:port. For a value like H:7000, ip is H and port is
        // 7000; a value without a colon, or with a non-numeric port, throws.
        String[] ss = ipPort.split(":");
        String ip = ss[0];
        int port = Integer.parseInt(ss[1]);

        if (useTcpEvents) {
            data =
                    HallProtos.EventChannelInfoResult
                            .newBuilder()
                            .setError(
                                    NtvProtos.Error.newBuilder().setCode(
                                            NtvProtos.Error.Code.NO_ERROR))
                            .setSocketType(NtvProtos.SocketType.TCP)
                            .setIpAddress(ip).setPort(port).build()
                            .toByteArray();
        } else {
            // Stays -1 when the bind fails; that value selects the ERROR_NETWORK result below and
            // is also sent as the port.
            int localPort = -1;
            DatagramSocket udpS = bindSocket(ip, localName);
            if (udpS != null) {
                localPort = udpS.getLocalPort();
                sc.bindListener.onBindSuccess(localName, udpS);
            } else {
                sc.bindListener.onBindError(localName,
                        "Network Bind exception");
            }

            // The port sent is the bound UDP socket's local port.
            HallProtos.EventChannelInfoResult.Builder builder =
                    HallProtos.EventChannelInfoResult.newBuilder()
                            .setSocketType(NtvProtos.SocketType.UDP)
                            .setIpAddress(ip).setPort(localPort);
            if (localPort == -1) {
                builder.setError(
                        NtvProtos.Error.newBuilder()
                                .setCode(NtvProtos.Error.Code.ERROR_NETWORK)
                                .setMessage("network error"));
            } else {
                builder.setError(NtvProtos.Error.newBuilder()
                        .setCode(NtvProtos.Error.Code.NO_ERROR)
                        .setMessage("network error"));
            }
            data = builder.build().toByteArray();
        }

        return data;
    }

    /**
     * Creates a bind task for ip on the NetworkServerManager singleton and returns the socket that
     * awaitSocket yields; getChannelInfo treats null as a failed bind.
     */
    public DatagramSocket bindSocket(String ip, String localName) {
        ServerBindListener listener = new ServerBindListener(this);
        NetworkServerManager manager = NetworkServerManager.getInstance();
        return manager.createBindTask(listener, ip, localName).awaitSocket(manager);
    }

    @Override
    void clearCallbacks() {
        handler.removeCallbacks(timeoutTask);
    }

}
