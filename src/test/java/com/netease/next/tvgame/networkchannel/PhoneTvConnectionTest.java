/*
 * Tests the phone side of the network stack: HallNetworkChannel, the server and client channels,
 * and the socket managers, connected to a TvHall on loopback. Each test starts a TV, connects
 * through the HallNetworkChannel singleton, and compares the events PhoneEvents records with those
 * the TV records. The channels are singletons that outlive a test, so setUp adds the listener.
 * tearDown removes it, clears the message listener, stops the TV, and waits until no end point is
 * ready and every client end point is IDLE with no cmd connection. RawPhone does the handshake by
 * hand from another loopback address, which keeps the TV busy.
 */
package com.netease.next.tvgame.networkchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.netease.next.tvgame.proto.AssistProtos;
import com.netease.next.tvgame.proto.EventProtos;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tvhall.TvHall;

import static org.robolectric.Shadows.shadowOf;

/** The phone side (HallNetworkChannel) against the TV-hall stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneTvConnectionTest {
    private static final String HOST = "127.0.0.1";

    /**
     * One recorder per test, registered in setUp and removed in tearDown.
     */
    private final PhoneEvents phone = new PhoneEvents();
    private TvHall tv;
    /**
     * Set by startTv; connectPhone uses it.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        HallNetworkChannel.getInstance().addListener(phone);
    }

    @After
    public void tearDown() {
        HallNetworkChannel.getInstance().removeListener(phone);
        HallNetworkChannel.getInstance().setMessageListener(null);
        if (tv != null) {
            tv.stop();
        }
        // The next test starts once both sides have let go of this one's links.
        assertTrue(await(() -> ServerNetworkChannel.getInstance().findReadyEndPoint() == null
                && ((List<BaseChannel>) ClientNetworkChannel.getInstance().endPoints).stream()
                .allMatch(ep -> ep.getState() == BaseChannel.ChannelState.IDLE && ep.cmdConnection == null)));
    }

    private void startTv(int hallVersion, int hallLatest) throws Exception {
        tv = new TvHall(hallVersion, hallLatest);
        String address = tv.start(HOST);
        port = Integer.parseInt(address.substring(address.indexOf(':') + 1));
    }

    private void connectPhone(int version, int latest) {
        // Connects to the most recent TV's port with fixed version codes.
        HallNetworkChannel.getInstance().connect(HOST, port, versionCodes(version, latest));
    }

    /**
     * Fixed values: getRunningVersionCode gives current and getLatestVersionCode gives latest.
     */
    private static BaseHallChannel.VersionCodes versionCodes(int current, int latest) {
        return new BaseHallChannel.VersionCodes() {
            public int getLatestVersionCode() {
                return latest;
            }

            public int getRunningVersionCode() {
                return current;
            }
        };
    }

    @Test
    public void connectsAndHeartbeatsKeepTheLinkUp() throws Exception {
        startTv(5, 5);
        connectPhone(3, 3);

        assertTrue(await(() -> phone.events.contains("connected")));
        assertTrue(await(() -> tv.events.contains("connected " + HOST)));
        // Checked right after "connected", when the link must already be fully ready.
        assertTrue(phone.channel.isFullReady());

        // 15 s of the Android clock: three times the TV's 9 s silence limit without heartbeats.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        // Exact lists: any drop or reconnect in those 15 s would add an event.
        assertEquals(List.of("connected"), phone.events);
        assertEquals(List.of("connected " + HOST), tv.events);
    }

    @Test
    public void versionRangesThatDoNotMatchAreRefused() throws Exception {
        startTv(5, 5);
        // Phone (3, 4) with TV (5, 5) must fail with UPGRADE_CLIENT; after that, phone (3, 3) with
        // TV (5, 6) must fail with UPGRADE_SERVER.
        connectPhone(3, 4);
        assertTrue(await(() -> phone.events.contains("failed ERROR_VERSION_MISMATCH UPGRADE_CLIENT")));
        // The channel must be back at IDLE before the second connect; startTv then replaces tv,
        // and tearDown stops only the new TV.
        assertTrue(await(() -> phone.channel.getState() == BaseChannel.ChannelState.IDLE));
        tv.stop();

        startTv(5, 6);
        connectPhone(3, 3);
        assertTrue(phone.events.toString(), await(() -> phone.events.contains("failed ERROR_VERSION_MISMATCH UPGRADE_SERVER")));
    }

    @Test
    public void aPortWithNoListenerIsANetworkError() {
        HallNetworkChannel.getInstance().connect(HOST, 1, versionCodes(1, 1));
        assertTrue(await(() -> phone.events.stream().anyMatch(e -> e.startsWith("failed ERROR_NETWORK"))));
    }

    @Test
    public void aSecondPhoneIsToldTheTvIsBusyWithTheFirst() throws Exception {
        startTv(5, 5);
        try (RawPhone first = new RawPhone("127.0.0.2")) {
            first.handshake(HOST, port);
            connectPhone(3, 3);
            assertTrue(phone.events.toString(), await(() -> phone.events.contains("failed ERROR_BUSY 127.0.0.2")));
        }
    }

    @Test
    public void eitherSideHearsTheOtherGoAndThePhoneCanComeBack() throws Exception {
        startTv(5, 5);
        connectPhone(3, 3);
        assertTrue(await(() -> phone.events.contains("connected")));

        // First the TV ends the link, then, after a reconnect, the phone does; both times both
        // sides must report it.
        tv.phone().teardown();
        assertTrue(await(() -> phone.events.contains("disconnected")));
        assertTrue(await(() -> tv.events.contains("disconnected " + HOST)));

        phone.events.clear();
        tv.events.clear();
        connectPhone(3, 3);
        assertTrue(await(() -> phone.events.contains("connected")));
        phone.channel.teardown();
        assertTrue(await(() -> tv.events.contains("disconnected " + HOST)));
        assertTrue(await(() -> phone.events.contains("disconnected")));
    }

    @Test
    public void requestsRepliesAndInputEventsCrossTheLink() throws Exception {
        startTv(5, 5);
        // Replies to every request from the TV with VersionInfo 3, under the request's own id,
        // group and subtype.
        HallNetworkChannel.getInstance().setMessageListener((channel, message) ->
                channel.sendMessage(NetworkTask.buildRespond(message.getMsgId(), message.getGroup(),
                        message.getSubtype(), NtvProtos.SourceCode.ASSIST,
                        NtvProtos.VersionInfo.newBuilder().setVersionCode(3).build()), false));
        connectPhone(3, 3);
        assertTrue(await(() -> tv.phone() != null && phone.channel != null));

        // The TV sends GET_VERSION with no body; the reply bytes are parsed as VersionInfo.
        CompletableFuture<byte[]> reply = tv.request(AssistProtos.Type.Group.CMD.getNumber(),
                AssistProtos.Type.SubCmd.GET_VERSION.getNumber(), null);
        assertEquals(3, NtvProtos.VersionInfo.parseFrom(reply.get(5, TimeUnit.SECONDS)).getVersionCode());

        EventProtos.NEMessage key = EventProtos.NEMessage.newBuilder()
                .setType(EventProtos.EventType.TypeKeyEvent)
                .setKeyEvent(EventProtos.PKeyEvent.newBuilder().setAction(0).setKeyCode(66)).build();
        // The input event goes out as raw NEMessage bytes; encode serialises the task's payload.
        phone.channel.sendPacket(new EncodableTask(key) {
            @Override
            public byte[] encode() {
                return ((EventProtos.NEMessage) getPayload()).toByteArray();
            }
        });
        // Protobuf messages compare by value, so the copy the TV decodes equals key.
        assertTrue(await(() -> tv.inputEvents.contains(key)));
    }

    @Test
    public void hallCommandsAreAnswered() throws Exception {
        startTv(7, 7);
        connectPhone(3, 3);
        assertTrue(await(() -> phone.events.contains("connected")));
        HallMessageSender sender = new HallMessageSender(RuntimeEnvironment.getApplication());
        // The sender uses this link's dispatcher, so its commands reach this TV.
        sender.setTaskDispatcher(phone.channel.dispatcher);

        CompletableFuture<Integer> version = new CompletableFuture<>();
        sender.getVersion(version::complete);
        CompletableFuture<Boolean> exited = new CompletableFuture<>();
        sender.exitHall(exited::complete);
        sender.sendTestText("hello TV");

        assertEquals(7, (int) version.get(5, TimeUnit.SECONDS));
        assertTrue(exited.get(5, TimeUnit.SECONDS));
        // Exactly one exit request reached the TV.
        assertEquals(1, tv.exitRequests);
        assertTrue(await(() -> tv.texts.contains("hello TV")));
    }

    @Test
    public void theTvMovesToAnotherAddressWithoutTheOldListenerFailingTheNewOne() throws Exception {
        startTv(5, 5);
        List<String> failures = new CopyOnWriteArrayList<>();
        ServerNetworkChannel.getInstance().addStateListener(new BaseNetworkChannel.StateListener() {
            public void onReady() {
            }

            public void onFailed(BaseNetworkChannel.ErrorCode code, String reason) {
                failures.add(reason);
            }
        });
        tv.stop();
        assertTrue(tv.start("127.0.0.3").startsWith("127.0.0.3:"));
        Thread.sleep(500);
        assertEquals(List.of(), failures);
        assertTrue(NetworkServerManager.getInstance().isListening());
    }

    @Test
    public void socketSetupThatCannotGoOnEndsForItsCaller() throws Exception {
        // A caller waiting on a queued task hears back when the queue is dropped.
        NetworkClientManager manager = NetworkClientManager.getInstance();
        // busy tells the test that the first task has reached its callback; release holds the
        // callback there until the end.
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Ephemeral port on loopback, backlog 1.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            manager.createConnectTask(new BaseNetworkChannel.SetupListener() {
                public void onSetupFailed(InetSocketAddress sockAddr, String errMsg) {
                }

                // Blocks until release, so this task keeps running while the next one is queued.
                public void onSocketAccepted(Socket socket) {
                    busy.countDown();
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }, HOST, server.getLocalPort(), HOST).submit(manager);
            assertTrue(busy.await(5, TimeUnit.SECONDS));
            // supplyAsync so the test thread stays free to call stopAllTasks while awaitSocket
            // blocks.
            CompletableFuture<DatagramSocket> queued = CompletableFuture.supplyAsync(() ->
                    manager.createDatagramConnectTask(null, HOST, 9, HOST).awaitSocket(manager));
            // Gives the datagram task time to be queued before the queue is dropped.
            Thread.sleep(300);
            manager.stopAllTasks();
            assertNull(queued.get(5, TimeUnit.SECONDS));
            // Lets the blocked callback return, so its thread can end.
            release.countDown();

            // A cmd link whose socket is already closed fails its setup instead of throwing.
            Socket closed = new Socket(HOST, server.getLocalPort());
            closed.close();
            assertFalse(TcpChannel.create(closed, null, null, null).isConnected());
        }
    }

    /**
     * Polls every 20 ms for up to 15 s of wall-clock time. One last check after the deadline still
     * counts a condition that has just come true, and an interrupt returns false at once.
     */
    static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** What the phone side's ConnectionEventListener hears. */
    static class PhoneEvents implements ConnectionEventListener {
        /**
         * Copy-on-write because callbacks add events while the test thread reads them.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Volatile because callbacks write it while the test thread's waits read it.
         */
        volatile BaseChannel channel;

        public void onConnectionOpened(BaseChannel connection) {
            channel = connection;
            events.add("connected");
        }

        public void onConnectionClosed(BaseChannel connection) {
            events.add("disconnected");
        }

        public void onConnectionFailed(BaseChannel connection,
                                       IEndPointNetworkConnectListener.EndPointErrorCode errorCode, String errorMsg) {
            // Also kept on failure, so a test can read the channel's state after a refusal.
            channel = connection;
            events.add("failed " + errorCode.name() + " " + errorMsg);
        }
    }

    /** Another phone, from another loopback address, that does the handshake frame by frame. */
    static class RawPhone implements AutoCloseable {
        private final String localAddress;
        /**
         * Writes and reads length-prefixed frames on the cmd socket; one framer serves every call.
         */
        private final LengthPrefixFramer framer = new LengthPrefixFramer();
        private Socket cmd;
        private Socket event;
        private DataInputStream in;
        private DataOutputStream out;

        RawPhone(String localAddress) {
            this.localAddress = localAddress;
        }

        private Socket open(String host, int port) throws Exception {
            Socket socket = new Socket();
            // Binding first makes the TV see this phone at localAddress, which findById later
            // looks up.
            socket.bind(new InetSocketAddress(localAddress, 0));
            socket.connect(new InetSocketAddress(host, port));
            return socket;
        }

        /**
         * Sends a request marked with source HALL, then reads frames until a response with the
         * same message id, skipping all others; it has no timeout.
         */
        private byte[] call(HallProtos.Type.Group group, int subtype, com.google.protobuf.Message body) throws Exception {
            NtvProtos.NEMessage request = NetworkTask.buildRequest(group.getNumber(), subtype, NtvProtos.SourceCode.HALL, body);
            framer.writeFrame(request.toByteArray(), out);
            while (true) {
                NtvProtos.NEMessage reply = NtvProtos.NEMessage.parseFrom(framer.readFrame(in));
                if (reply.getIsRespond() && reply.getMsgId() == request.getMsgId()) {
                    return reply.getMsgData().toByteArray();
                }
            }
        }

        void handshake(String host, int port) throws Exception {
            cmd = open(host, port);
            in = new DataInputStream(cmd.getInputStream());
            out = new DataOutputStream(cmd.getOutputStream());
            HallProtos.EventChannelInfoResult info = HallProtos.EventChannelInfoResult.parseFrom(
                    call(HallProtos.Type.Group.EVENT_CHANNEL, HallProtos.Type.SubEventChannel.GET_EVENT_CHANNEL_VALUE, null));
            // Opens the event socket at the address the TV gave, then waits until the server
            // channel has this phone's event connection before the version match.
            event = open(info.getIpAddress(), info.getPort());
            await(() -> ServerNetworkChannel.getInstance().findById(localAddress).eventConnection != null);
            // Current and latest are both 3.
            NtvProtos.VersionInfo version = NtvProtos.VersionInfo.newBuilder().setVersionCode(3).build();
            call(HallProtos.Type.Group.CONNECT, HallProtos.Type.SubConnect.VERSION_MATCH_VALUE,
                    HallProtos.VersionMatch.newBuilder().setCurVersion(version).setLatestVersion(version).build());
            call(HallProtos.Type.Group.CONNECT, HallProtos.Type.SubConnect.KEY_EXCHANGE_VALUE,
                    HallProtos.AppKey.newBuilder().setKey("key").build());
            // SERVER_HOLD_ON must answer NO_ERROR and leave a ready end point, which is what makes
            // the TV busy for the second phone.
            HallProtos.ServerHoldOnResult held = HallProtos.ServerHoldOnResult.parseFrom(
                    call(HallProtos.Type.Group.CONNECT, HallProtos.Type.SubConnect.SERVER_HOLD_ON_VALUE, null));
            assertEquals(NtvProtos.Error.Code.NO_ERROR, held.getError().getCode());
            assertNotNull(ServerNetworkChannel.getInstance().findReadyEndPoint());
        }

        @Override
        public void close() throws Exception {
            // Closing both sockets ends this phone's link.
            event.close();
            cmd.close();
        }
    }
}
