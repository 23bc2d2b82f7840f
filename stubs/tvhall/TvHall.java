/*
 * Hooks one object into the AssistChannel singleton. start registers it as the connection and
 * message listener and connects with the given version codes. It then waits up to five seconds for
 * onReady and returns the address whether or not onReady came. onConnectionOpened keeps the newest
 * phone and routes its input events to handle, so request works only after a phone has connected
 * and before stop or a disconnect clears it. onNtvMessage answers the version, exit and test-text
 * commands with a HALL-sourced response that carries the same message id. A test text that fails
 * to parse gets no reply, and any other message is stored without one.
 */
package tvhall;

import com.google.protobuf.Message;
import com.netease.next.tvgame.networkchannel.AssistChannel;
import com.netease.next.tvgame.networkchannel.BaseChannel;
import com.netease.next.tvgame.networkchannel.BaseNetworkChannel;
import com.netease.next.tvgame.networkchannel.BaseHallChannel;
import com.netease.next.tvgame.networkchannel.ConnectionEventListener;
import com.netease.next.tvgame.networkchannel.IEndPointNetworkConnectListener;
import com.netease.next.tvgame.networkchannel.MessageCallback;
import com.netease.next.tvgame.networkchannel.NetworkTask;
import com.netease.next.tvgame.networkchannel.NtvMessageListener;
import com.netease.next.tvgame.networkchannel.ServerNetworkChannel;
import com.netease.next.tvgame.networkchannel.TvGameEventChannel;
import com.netease.next.tvgame.proto.EventProtos;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the TV hall program, which is not part of this project. It runs the project's own
 * TV side of the protocol (AssistChannel, ServerNetworkChannel, TvDeviceBroadcaster,
 * ChannelPackageHandler) on a given address, answers the hall commands a phone sends (version,
 * exit, test text), lets a caller send Assist requests to the attached phone and wait for the
 * reply, and records what it hears: connection events, the phone's own requests (MPAY
 * notifications) and input events.
 */
public class TvHall implements ConnectionEventListener, NtvMessageListener, MessageCallback {
    public final int hallVersion;
    public final int hallLatestVersion;
    /** Connection events, e.g. "connected 127.0.0.1", "disconnected 127.0.0.1", "failed ERROR_BUSY". */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** Requests the phone sent that are not hall commands (e.g. MPAY notifications). */
    public final List<NtvProtos.NEMessage> requests = new CopyOnWriteArrayList<>();
    public final List<EventProtos.NEMessage> inputEvents = new CopyOnWriteArrayList<>();
    /** Texts the phone sent with TEST/SEND_TEXT, and how often it asked the hall to exit. */
    public final List<String> texts = new CopyOnWriteArrayList<>();
    public volatile int exitRequests;
    private volatile BaseChannel phone;

    public TvHall(int hallVersion, int hallLatestVersion) {
        this.hallVersion = hallVersion;
        this.hallLatestVersion = hallLatestVersion;
    }

    /** Listens on host (a loopback address in runs and tests); returns "host:port" once it listens. */
    public String start(String host) throws InterruptedException {
        AssistChannel channel = AssistChannel.getInstance();
        channel.addListener(this);
        channel.setMessageListener(this);
        CountDownLatch listening = new CountDownLatch(1);
        BaseNetworkChannel.StateListener ready = new BaseNetworkChannel.StateListener() {
            public void onReady() {
                listening.countDown();
            }

            public void onFailed(BaseNetworkChannel.ErrorCode code, String reason) {
            }
        };
        channel.registerCallback(ready);
        channel.connect(host, new BaseHallChannel.VersionCodes() {
            public int getLatestVersionCode() {
                return hallLatestVersion;
            }

            public int getRunningVersionCode() {
                return hallVersion;
            }
        });
        listening.await(5, TimeUnit.SECONDS);
        channel.unregisterCallback(ready);
        return address();
    }

    public String address() {
        return ServerNetworkChannel.getInstance().getListenPort();
    }

    /** Stops hearing the phone; announces OFFLINE and drops the attached phone. */
    public void stop() {
        AssistChannel channel = AssistChannel.getInstance();
        channel.removeListener(this);
        channel.setMessageListener(null);
        BaseChannel current = phone;
        phone = null;
        if (current != null) {
            current.teardown();
        }
        channel.stopKeepAlive();
    }

    public BaseChannel phone() {
        return phone;
    }

    /** Sends an Assist request to the attached phone; the future completes with the reply body. */
    public CompletableFuture<byte[]> request(int group, int subtype, Message body) {
        CompletableFuture<byte[]> reply = new CompletableFuture<>();
        NtvProtos.NEMessage message = NetworkTask.buildRequest(group, subtype, NtvProtos.SourceCode.HALL, body);
        phone.sendEvent(new NetworkTask(message, true) {
            @Override
            public void onReceive(byte[] data) {
                reply.complete(data);
            }
        });
        return reply;
    }

    // AssistChannel reports a phone that finished the handshake.
    @Override
    public void onConnectionOpened(BaseChannel connection) {
        phone = connection;
        ((TvGameEventChannel) connection).messageCallback = this;
        events.add("connected " + connection.getLocalName());
    }

    // AssistChannel reports a phone that went away.
    @Override
    public void onConnectionClosed(BaseChannel connection) {
        if (phone == connection) {
            phone = null;
        }
        events.add("disconnected " + connection.getLocalName());
    }

    @Override
    public void onConnectionFailed(BaseChannel connection,
                                   IEndPointNetworkConnectListener.EndPointErrorCode errorCode, String errorMsg) {
        events.add("failed " + errorCode.name() + " " + errorMsg);
    }

    @Override
    public void onNtvMessage(BaseChannel channel, NtvProtos.NEMessage message) {
        Message reply = null;
        if (message.getGroup() == HallProtos.Type.Group.CMD.getNumber()
                && message.getSubtype() == HallProtos.Type.SubCmd.GET_VERSION.getNumber()) {
            reply = NtvProtos.VersionInfo.newBuilder().setVersionCode(hallVersion).build();
        } else if (message.getGroup() == HallProtos.Type.Group.CMD.getNumber()
                && message.getSubtype() == HallProtos.Type.SubCmd.EXIT_HALL.getNumber()) {
            exitRequests++;
            reply = NtvProtos.NormalResult.newBuilder().setResult(NtvProtos.NormalResult.Code.OK).build();
        } else if (message.getGroup() == HallProtos.Type.Group.TEST.getNumber()
                && message.getSubtype() == HallProtos.Type.SubTest.SEND_TEXT.getNumber()) {
            try {
                String text = NtvProtos.TestText.parseFrom(message.getMsgData()).getText();
                texts.add(text);
                reply = NtvProtos.TestText.newBuilder().setText(text).build();
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                return;
            }
        } else {
            requests.add(message);
            return;
        }
        channel.sendMessage(NetworkTask.buildRespond(message.getMsgId(), message.getGroup(),
                message.getSubtype(), NtvProtos.SourceCode.HALL, reply), false);
    }

    @Override
    public void handle(Object data) {
        inputEvents.add((EventProtos.NEMessage) data);
    }
}
