/*
 * Accepts assist connections through the shared ServerNetworkChannel and answers the CONNECT-group
 * handshake on each one: version match, key exchange, then server hold-on. The constructor
 * registers this singleton as the server's connect listener, and onConnect installs the shared
 * MessageHandler as each new channel's listener. The handler replies to each request first and
 * then calls ConnectResultCallback, which either reports the failure and tears the channel down
 * or, after a successful hold-on, reports the connection as opened. Every other message is passed
 * on to messageListener. connect must run before any VERSION_MATCH arrives, because that check
 * reads the versionCodes it stores.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;

public class AssistChannel extends BaseHallChannel implements BaseNetworkChannel.HoldOnProvider {

    private static final String TAG = ChannelConstants.LOG_PREFIX + AssistChannel.class.getSimpleName();

    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static AssistChannel instance;

    /**
     * One handler instance serves every channel that connects, so it keeps no per-channel state
     * apart from its callback.
     */
    private AssistChannel.MessageHandler messageHandler;

    /**
     * Used here only by stopKeepAlive, which sends the offline notice.
     */
    private TvDeviceBroadcaster keepAlive;

    /**
     * Registering here means onConnect, onError and onDisconnect from the server reach this object
     * from the first accepted socket onward.
     */
    private AssistChannel() {
        connection = ServerNetworkChannel.getInstance();
        connection.addConnectListener(this);
        messageHandler = new AssistChannel.MessageHandler();
        keepAlive = TvDeviceBroadcaster.getInstance();
    }

    public static AssistChannel getInstance() {
        if (null == instance) {
            instance = new AssistChannel();
        }
        return instance;
    }

    /**
     * A null versionCodes throws at once instead of failing later, when the first VERSION_MATCH
     * request dereferences it; the cast holds because the constructor always assigns a
     * ServerNetworkChannel to connection.
     */
    public void connect(String localName, VersionCodes versionCodes) {
        if (versionCodes == null) {
            throw new RuntimeException("getVersionCodes must not be null");
        }
        this.versionCodes = versionCodes;
        ((ServerNetworkChannel) connection).listen(localName);
    }

    @Override
    public void onConnect(BaseChannel channel) {
        // From this point every message on the channel goes to messageHandler, which deals with
        // the handshake itself and forwards everything else.
        channel.setListener(messageHandler);
    }

    @Override
    public void onError(BaseChannel channel, String desc) {
        // The failure is reported first, while the channel still holds its names, and only then
        // are its links closed.
        notifyConnectionFailed(channel, IEndPointNetworkConnectListener.EndPointErrorCode.ERROR_NETWORK, desc);
        channel.teardown();
    }

    @Override
    public void onDisconnect(BaseChannel channel) {
        // Removing the listener before notifying stops late messages from reaching the handler for
        // a channel already reported as closed.
        channel.setListener(null);
        notifyConnectionClosed(channel);
    }

    @Override
    public HallProtos.ServerHoldOnResult getHoldOnResult(BaseChannel channel) {
        HallProtos.ServerHoldOnResult result;
        if (connection.tryAttach(channel)) {
            NtvProtos.Error error = NtvProtos.Error.newBuilder()
                    .setCode(NtvProtos.Error.Code.NO_ERROR).build();
            result = HallProtos.ServerHoldOnResult.newBuilder().setError(error).build();
        } else {
            BaseChannel readyChannel = connection.findReadyEndPoint();
            // If no ready endpoint can be found, the refusal still names something, so the busy
            // message is never null.
            String assistName = readyChannel != null ? readyChannel.getRemoteName() : "Unknown";
            NtvProtos.Error error = NtvProtos.Error.newBuilder()
                    .setCode(NtvProtos.Error.Code.ERROR_BUSY)
                    .setMessage(assistName).build();
            result = HallProtos.ServerHoldOnResult.newBuilder().setError(error).build();
        }
        return result;
    }

    public void stopKeepAlive() {
        keepAlive.sendOffline();
    }

    /**
     * Runs the handshake steps for each channel in the order the peer sends them; the success
     * callbacks only wait, and the connection is reported open after hold-on succeeds.
     */
    class MessageHandler implements NtvMessageListener {

        private HandshakeListener callback;

        public MessageHandler() {
            callback = new ConnectResultCallback(AssistChannel.this);
        }

        @Override
        public void onNtvMessage(BaseChannel channel, NtvProtos.NEMessage message) {
            if (null == message) {
                return;
            }
            // Heartbeats fall through to the else branch and reach messageListener, as do all
            // groups other than CONNECT. A CONNECT subtype other than the three handled below gets
            // no reply and no callback.
            if (message.getGroup() == HallProtos.Type.Group.CONNECT.getNumber()
                    && message.getSubtype() != HallProtos.Type.SubConnect.HEART_BEAT.getNumber()) {

                if (message.getSubtype() == HallProtos.Type.SubConnect.VERSION_MATCH.getNumber()) {
                    HallProtos.VersionMatch versionMatch;
                    try {
                        // An unparsable payload is logged and dropped with no reply, so the peer
                        // learns nothing from this request.
                        versionMatch = HallProtos.VersionMatch.parseFrom(message.getMsgData().toByteArray());
                    } catch (IOException e) {
                        Log.e(TAG, "prase VersionMatch failed,", e);
                        return;
                    }
                    int assistRunningVersionCodeFromPeer = versionMatch.getCurVersion().getVersionCode();
                    int assistLatestVersionCodeFromPeer = versionMatch.getLatestVersion().getVersionCode();

                    NtvProtos.Error.Code errorCode = NtvProtos.Error.Code.NO_ERROR;
                    HallProtos.VersionMatchResult.Code resultCode = HallProtos.VersionMatchResult.Code.MATCH_OK;

                    // The peer's own upgrade need is checked first and takes precedence. With a
                    // running version of 5 and a latest of 7, the result is UPGRADE_CLIENT, and
                    // the hall versions are never looked at.
                    if (assistLatestVersionCodeFromPeer > assistRunningVersionCodeFromPeer) {
                        // upgrade necessary
                        resultCode = HallProtos.VersionMatchResult.Code.UPGRADE_CLIENT;
                        errorCode = NtvProtos.Error.Code.ERROR_VERSION_MISMATCH;
                    } else {
                        // check hall version
                        if (assistLatestVersionCodeFromPeer < assistRunningVersionCodeFromPeer) {
                            Log.e(TAG, "assistLatestVersionCodeFromPeer < assistRunningVersionCodeFromPeer: "
                                + assistLatestVersionCodeFromPeer + "<" + assistRunningVersionCodeFromPeer);
                        }
                        int hallRunningVersionCodeFromTv = versionCodes.getRunningVersionCode();
                        int hallLatestVersionCodeFromTv = versionCodes.getLatestVersionCode();
                        // This is reached only when the peer is current. With a hall running
                        // version of 3 and a latest of 4, the result is UPGRADE_SERVER with
                        // ERROR_VERSION_MISMATCH; equal values leave MATCH_OK.
                        if (hallLatestVersionCodeFromTv > hallRunningVersionCodeFromTv) {
                            // upgrade necessary
                            resultCode = HallProtos.VersionMatchResult.Code.UPGRADE_SERVER;
                            errorCode = NtvProtos.Error.Code.ERROR_VERSION_MISMATCH;
                        } else {
                            if (hallLatestVersionCodeFromTv < hallRunningVersionCodeFromTv) {
                                Log.e(TAG, "hallLatestVersionCode < hallRunningVersionCode: "
                                    + hallLatestVersionCodeFromTv + "<" + hallRunningVersionCodeFromTv);
                            }
                        }
                    }
                    // The reply is queued before the callback runs, so a mismatch answer still
                    // reaches the peer: teardown waits for the dispatcher to go idle before it
                    // closes the links.
                    sendVersionMatchResult(channel, message.getMsgId(), errorCode, resultCode);
                    if (errorCode == NtvProtos.Error.Code.NO_ERROR) {
                        callback.onVersionMatched(channel);
                    } else {
                        callback.onVersionMismatch(channel, resultCode);
                    }
                } else if (message.getSubtype() == HallProtos.Type.SubConnect.KEY_EXCHANGE.getNumber()) {
                    HallProtos.AppKey appKey;
                    try {
                        // The key is parsed but not inspected, so any AppKey that parses is
                        // answered with NO_ERROR, and one that does not parse gets no reply.
                        appKey = HallProtos.AppKey.parseFrom(message.getMsgData().toByteArray());
                    } catch (IOException e) {
                        Log.e(TAG, "prase AppKey failed,", e);
                        return;
                    }
                    Log.i(TAG, "Assist Key received");
                    NtvProtos.Error.Code errorCode = NtvProtos.Error.Code.NO_ERROR;
                    // ignore key details
                    sendKeyExchangeResult(channel, message.getMsgId(), errorCode);
                    if (errorCode == NtvProtos.Error.Code.NO_ERROR) {
                        callback.onKeyExchanged(channel);
                    } else {
                        callback.onKeyExchangeFailed(channel);
                    }
                } else if (message.getSubtype() == HallProtos.Type.SubConnect.SERVER_HOLD_ON.getNumber()) {
                    // A single hold-on result both builds the reply and picks the callback, so
                    // what the peer is told and what the local side reports always agree.
                    HallProtos.ServerHoldOnResult result = getHoldOnResult(channel);
                    sendServerHoldOnResult(channel, message.getMsgId(), result);
                    // notify server connect result
                    if (result.getError().getCode() == NtvProtos.Error.Code.NO_ERROR) {
                        callback.onServerReady(channel);
                    } else {
                        callback.onServerBusy(channel, result.getError().getMessage());
                    }
                }
            } else if (null != messageListener) {
                messageListener.onNtvMessage(channel, message);
            }
        }

        /**
         * Each response reuses the request's msgId so the peer can pair it with its request, and
         * it is sent without asking for an ack.
         */
        private void sendVersionMatchResult(BaseChannel channel, int msgId, NtvProtos.Error.Code errCode, HallProtos.VersionMatchResult.Code resCode) {
            NtvProtos.Error error = NtvProtos.Error.newBuilder()
                    .setCode(errCode)
                    .build();
            HallProtos.VersionMatchResult result = HallProtos.VersionMatchResult.newBuilder()
                    .setError(error).setResult(resCode).build();
            channel.sendMessage(NetworkTask.buildRespond(msgId,
                    HallProtos.Type.Group.CONNECT.getNumber(),
                    HallProtos.Type.SubConnect.VERSION_MATCH.getNumber(),
                    NtvProtos.SourceCode.HALL, result), false);
        }

        private void sendKeyExchangeResult(BaseChannel channel, int msgId, NtvProtos.Error.Code errCode) {
            NtvProtos.Error error = NtvProtos.Error.newBuilder().setCode(errCode).build();
            HallProtos.KeyExchangeResult result = HallProtos.KeyExchangeResult.newBuilder().setError(error).build();
            NtvProtos.NEMessage netMsg = NetworkTask.buildRespond(msgId,
                    HallProtos.Type.Group.CONNECT.getNumber(),
                    HallProtos.Type.SubConnect.KEY_EXCHANGE.getNumber(),
                    NtvProtos.SourceCode.HALL, result);
            channel.sendMessage(netMsg, false);
        }

        private void sendServerHoldOnResult(BaseChannel channel, int msgId, HallProtos.ServerHoldOnResult result) {
            NtvProtos.NEMessage netMsg = NetworkTask.buildRespond(msgId,
                    HallProtos.Type.Group.CONNECT.getNumber(),
                    HallProtos.Type.SubConnect.SERVER_HOLD_ON.getNumber(),
                    NtvProtos.SourceCode.HALL, result);
            channel.sendMessage(netMsg, false);
        }
    }
}
