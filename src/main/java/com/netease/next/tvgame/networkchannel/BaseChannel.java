/*
 * Holds the shared state of one peer link, built from a command TCP connection plus an event
 * connection that uses either TCP or UDP. Sockets arrive through setupTcpSocket or setupUdpSocket,
 * and the state moves IDLE, CMD_SETUP, EVENT_SETUP, HAND_SHAKE, FULL_READY. Each real change calls
 * the subclass's onStateChanged, which ClientChannel uses to arm its timers. Command messages go
 * through the TaskDispatcher created for the command socket, and event packets go through
 * eventSender. teardown drains the dispatcher, closes the links and then clears the subclass
 * callbacks.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Handler;
import android.util.Log;

import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;

public abstract class BaseChannel {

    private static final String TAG = ChannelConstants.LOG_PREFIX + BaseChannel.class.getSimpleName();

    /**
     * ClientChannel uses these timings: 500 ms to leave a setup state, 60 s for the handshake, and
     * 3 s between a heartbeat reply and the next heartbeat.
     */
    protected static final long RETRY_DELAY_MS = 500;

    protected static final long HAND_SHAKE_TIMEOUT_MS = 60000;

    protected static final long HEART_BEAT_DELAY_MS = 3 * 1000;

    protected static final int MAX_RETRY = 3;

    /**
     * This decides what a second TCP socket becomes, either the event link or a surplus socket
     * that gets closed. EventInfoTask sets it from the peer's reply before it connects the event
     * link.
     */
    protected boolean useTcpEvents = true;

    public enum ChannelState {
        IDLE,
        CMD_SETUP,
        EVENT_SETUP,
        HAND_SHAKE,
        FULL_READY
    }

    protected String localName;

    protected String remoteName;

    /**
     * This is true only in the last state, after the handshake has finished.
     */
    public boolean isFullReady() {
        return state == ChannelState.FULL_READY;
    }

    private ChannelState state;


    protected NtvMessageHandler packageProcessor;

    protected ResponseHandler byteProcessor;

    protected IEndPointNetworkConnectListener connectListener;

    protected NtvMessageListener messageListener;

    protected NEMessageListener eventMessageListener;

    TcpChannel cmdConnection;

    TcpChannel eventConnection;

    protected NetworkConnection.ConnectionListener cmdListener;

    protected NetworkConnection.ConnectionListener eventListener;

    UdpChannel udpEventConnection;

    protected NetworkConnection.ConnectionListener udpEventListener;

    public TaskDispatcher dispatcher;

    protected EventChannel eventSender;

    protected long nextTimeoutAt;

    protected Handler handler;

    /**
     * setState runs here, inside the superclass constructor, before any subclass field is
     * assigned, so onStateChanged must not touch subclass fields for IDLE; ClientChannel's
     * override skips IDLE for this reason.
     */
    public BaseChannel(String localName, IEndPointNetworkConnectListener listener) {
        this.localName = localName;
        setState(ChannelState.IDLE);
        connectListener = listener;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * Setting the current state again does nothing, so a repeated state never re-arms the
     * subclass's timers.
     */
    public void setState(ChannelState state) {
        if (this.state != state) {
            this.state = state;
            onStateChanged(this.state);
        }
    }

    public ChannelState getState() {
        return state;
    }

    public abstract int getLinkType();

    public void setListener(NtvMessageListener listener) {
        messageListener = listener;
    }

    public void setEventMessageListener(NEMessageListener listener) {
        eventMessageListener = listener;
    }

    /**
     * While cmdConnection is still null, the socket becomes the command link, and its address
     * becomes the remote name. After that, a second socket becomes the event link when events use
     * TCP, and it is closed when they use UDP.
     */
    public void setupTcpSocket(Socket socket) {
        if (cmdConnection == null) {
            setState(ChannelState.CMD_SETUP);
            setRemoteName(socket.getInetAddress().getHostAddress());
            Log.i(TAG, "setup CmdConnection first");
            // Set before the connection starts: a request can arrive, and be answered through
            // dispatcher, before the cmd listener hears that the connection is up.
            dispatcher = TaskDispatcher.create(packageProcessor);
            // The dispatcher is passed twice, once in each of its two roles on the TcpChannel it
            // feeds.
            TcpChannel conn = TcpChannel.create(socket, cmdListener, dispatcher, dispatcher);
            try {
                Log.i(TAG, "TcpNoDelay: " + socket.getTcpNoDelay());
                socket.setTcpNoDelay(true);
                Log.i(TAG, "TcpNoDelay: " + socket.getTcpNoDelay());
            } catch (SocketException e) {
                Log.d(TAG, "TcpNoDelay", e);
            }
            if (!conn.isConnected()) {
                Log.e(TAG, "TcpChannel.retrySetupConnectWithClient return false");
            }
        } else if (useTcpEvents) {
            if (eventConnection == null) {
                setState(ChannelState.EVENT_SETUP);
                EventChannel sender = EventChannel.create(byteProcessor);
                TcpChannel conn = TcpChannel.create(
                        socket, getLinkType(), eventListener,
                        sender, sender);
                try {
                    Log.i(TAG, "TcpNoDelay: " + socket.getTcpNoDelay());
                    socket.setTcpNoDelay(true); // force
                    Log.i(TAG, "TcpNoDelay: " + socket.getTcpNoDelay());
                    int sendBuffSize, receiveBuffSize;
                    sendBuffSize = socket.getSendBufferSize();
                    receiveBuffSize = socket.getReceiveBufferSize();
                    Log.i(TAG, "Buffers: " + sendBuffSize + ", " + receiveBuffSize);
                } catch (SocketException e) {
                    Log.d(TAG, "TcpNoDelay", e);
                }
                // If the event link fails to connect, the command link is closed as well, so a
                // channel never stays half built.
                if (!conn.isConnected()) {
                    cmdConnection.close();
                }
            } else {
                Log.e(TAG, "setupSocket is called after Cmd and Event channels both OK...");
            }
        } else {
            Log.e(TAG, "Use UDP for Events, why setupSocket get called twice");
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setupUdpSocket(DatagramSocket socket) {
        // Only the first UDP socket is used; any later call while the UDP link exists is ignored.
        if (udpEventConnection == null) {
            setState(ChannelState.EVENT_SETUP);
            EventChannel sender = EventChannel.create(byteProcessor);
            UdpChannel conn = UdpChannel.create(
                    socket, false, getLinkType(), udpEventListener,
                    sender, sender);
            if (!conn.isConnected()) {
                Log.e(TAG, "udpConnection.retrySetupConnectWithClient return false");
                cmdConnection.close();
            }
        }
    }

    /**
     * In IDLE there is no link to close, so the error is only reported. In any later state it is
     * handled by tearing the channel down.
     */
    public void onError(String desc) {
        if (getState() == ChannelState.IDLE) {
            connectListener.onError(this, desc);
        } else {
            teardown();
        }
    }

    abstract void onStateChanged(ChannelState newState);

    abstract void clearCallbacks();

    /**
     * The dispatcher is created by the first setupTcpSocket call, so messages can only be sent
     * once a command socket has been set up.
     */
    public void sendMessage(NtvProtos.NEMessage message, boolean needAck) {
        NetworkTask packTask = new NetworkTask(message, needAck);
        dispatcher.postTask(packTask);
    }

    public void sendEvent(NetworkTask task) {
        dispatcher.postTask(task);
    }

    public boolean cancelEvent(NetworkTask task) {
        return dispatcher.cancelTask(task);
    }

    public void sendPacket(EncodableTask encodableTask) {
        eventSender.postTask(encodableTask);
    }

    /**
     * The log line records the caller's stack. The links are set to null as they close, so a
     * second teardown call skips them and only clears the callbacks again.
     */
    public void teardown() {
        Log.d(TAG, "teardown", new RuntimeException());
        // Replies already queued (a refusal, say) go out before either link closes: closing the
        // event link closes the cmd link too.
        if (cmdConnection != null) {
            dispatcher.waitIdle();
        }
        if (eventConnection != null) {
            eventConnection.close();
            eventConnection = null;
        }
        if (udpEventConnection != null) {
            udpEventConnection.close();
            udpEventConnection = null;
        }
        if (cmdConnection != null) {
            cmdConnection.close();
            cmdConnection = null;
        }
        clearCallbacks();
    }
}
