/*
 * Receives protobuf-framed messages from a channel and picks the request kind from the message's
 * group and subtype. It decodes the payload and hands the plain fields to an abstract hook that a
 * subclass implements. For request kinds that need an answer, the channel-aware overload wraps the
 * hook's result in a reply built from the original message id, group and subtype, and sends it
 * back on the same channel. Pay is the only kind that also creates a PayResultCallback, which
 * later pushes the final payment status as a separate request. Decoding failures are only logged,
 * and the peer receives no reply in that case.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.AssistProtos;
import com.netease.next.tvgame.proto.MpayProtos;
import com.netease.next.tvgame.proto.MpayProtos.HasNotificationResult;
import com.netease.next.tvgame.proto.MpayProtos.OrderInfo;
import com.netease.next.tvgame.proto.MpayProtos.ResultCode;
import com.netease.next.tvgame.proto.MpayProtos.UserInfo;
import com.netease.next.tvgame.proto.MpayProtos.UserInfoResult;
import com.netease.next.tvgame.proto.NtvProtos;
import com.netease.next.tvgame.proto.NtvProtos.NEMessage;
import com.netease.next.tvgame.proto.NtvProtos.NormalResult;
import com.netease.next.tvgame.proto.NtvProtos.ScreenSize;
import com.netease.next.tvgame.proto.NtvProtos.SourceCode;
import com.netease.next.tvgame.proto.NtvProtos.TestText;
import com.netease.next.tvgame.proto.NtvProtos.TouchMode;
import com.netease.next.tvgame.proto.NtvProtos.VersionInfo;

import java.io.IOException;

/**
 * Subclasses supply the abstract hooks. The public overloads taking a BaseChannel can also be
 * overridden to change how a request is answered, while the dispatch itself is final.
 */
public abstract class AssistResponder implements NtvMessageListener {
    /**
     * The same string is repeated literally in PayResultCallback, so both classes log under one
     * tag.
     */
    private static final String TAG = "TvGameNetworkChannel-NetworkServiceAResponder";

    /**
     * Tests the (group, subtype) pair against each known request in turn. The first match wins, so
     * at most one handler runs per message, and a pair that matches no branch is dropped with no
     * log and no reply.
     */
    @Override
    public final void onNtvMessage(BaseChannel channel, NEMessage msg) {
        // Group and subtype arrive as raw ints and are compared with the protobuf enum numbers.
        // Each branch checks both fields, so a subtype is only matched within its own group.
        if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.INIT_API.getNumber()) {

            try {
                // The message body is copied to a byte array and decoded as the type this branch
                // expects. A malformed body makes parseFrom throw InvalidProtocolBufferException,
                // which is an IOException and lands in the catch below.
                MpayProtos.InitApi message = MpayProtos.InitApi.parseFrom(msg.getMsgData().toByteArray());
                initApi(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(),
                        message.getPackageName(), message.getGameId());
            } catch (IOException e) {
                // After a failed decode the handler is never called and no reply is sent, so a
                // peer waiting on this msgId gets no answer from here.
                Log.e(TAG, "prase InitApi failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.LOGIN.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_LOGIN request");
            try {
                MpayProtos.Login message = MpayProtos.Login.parseFrom(msg.getMsgData().toByteArray());
                login(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(),
                        message.getPackageName(), message.getGameId());
            } catch (IOException e) {
                Log.e(TAG, "prase Login failed", e);
            }
        }else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.CANCEL_LOGIN.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_CANCLE_LOGIN request");
            try {
                MpayProtos.CancelLogin message = MpayProtos.CancelLogin.parseFrom(msg.getMsgData().toByteArray());
                cancelLogin(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase CancelBindGuest failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.BIND_GUEST.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_BIND_GUEST request");
            try {
                MpayProtos.BindGuest message = MpayProtos.BindGuest.parseFrom(msg.getMsgData().toByteArray());
                bindGuest(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase BindGuest failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.CANCEL_BIND_GUEST.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_CANCEL_BIND request");
            try {
                MpayProtos.CancelBindGuest message = MpayProtos.CancelBindGuest.parseFrom(msg.getMsgData().toByteArray());
                cancelBindGuest(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase CancelBindGuest failed", e);

            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.GET_AUTH_USER.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_GET_AUTH_USER request");
            try {
                MpayProtos.GetAuthUser message = MpayProtos.GetAuthUser.parseFrom(msg.getMsgData().toByteArray());

                getAuthUser(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase GetAuthUser failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.PAY.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_PAY request");
            try {
                MpayProtos.Pay message = MpayProtos.Pay.parseFrom(msg.getMsgData().toByteArray());

                pay(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName(), message.getUid(), message.getInfo());
            } catch (IOException e) {
                Log.e(TAG, "prase Pay failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.CANCEL_PAY.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_CANCEL_PAY request");
            try {
                MpayProtos.CancelPay message = MpayProtos.CancelPay.parseFrom(msg.getMsgData().toByteArray());

                cancelPay(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase CancelPay failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.CMD.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubCmd.ENTER_GAME.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_ENTER_GAME request");
            try {
                AssistProtos.EnterGame message = AssistProtos.EnterGame.parseFrom(msg.getMsgData().toByteArray());

                enterGame(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase EnterGame failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.SHOW_USER.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_SHOW_USER request");
            try {
                MpayProtos.ShowUser message = MpayProtos.ShowUser.parseFrom(msg.getMsgData().toByteArray());

                showUser(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase ShowUser failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.CANCEL_SHOW_USER.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_CANCEL_SHOW_USER request");
            try {
                MpayProtos.CancelShowUser message = MpayProtos.CancelShowUser.parseFrom(msg.getMsgData().toByteArray());

                cancelShowUser(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase CancelShowUser failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.HAS_NOTIFICATION.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_HAS_NOTIFICATION request");
            try {
                MpayProtos.HasNotification message = MpayProtos.HasNotification.parseFrom(msg.getMsgData().toByteArray());

                hasNotification(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase HasNotification failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.PREPAY_NETEASE_COIN.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_PREPAY_NETEASE_COIN request");
            try {
                MpayProtos.PrepayNeteaseCoin message = MpayProtos.PrepayNeteaseCoin.parseFrom(msg.getMsgData().toByteArray());

                prepayNeteaseCoin(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase PrepayNeteaseCoin failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.CANCEL_PREPAY_NETEASE_COIN.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_CANCEL_SHOW_USER request");
            try {
                MpayProtos.CancelPrepayNeteaseCoin message = MpayProtos.CancelPrepayNeteaseCoin.parseFrom(msg.getMsgData().toByteArray());

                cancelPrepayNeteaseCoin(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase CancelPrepayNeteaseCoin failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.CMD.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubCmd.SET_TOUCH_MODE.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_SET_TOUCH_MODE request");
            try {
                NtvProtos.SetTouchMode message = NtvProtos.SetTouchMode.parseFrom(msg.getMsgData().toByteArray());

                setTouchMode(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getTouchMode());
            } catch (IOException e) {
                Log.e(TAG, "prase SetTouchMode failed", e);
            }
        } else if (msg.getGroup() == AssistProtos.Type.Group.CMD.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubCmd.GET_SCREEN_WH.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_GET_A_SCREEN_WH request");
            // This branch reads no payload; only the header fields are passed on, and the reply
            // body comes from getScreenSize.
            replyScreenSize(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype());
        } else if (msg.getGroup() == AssistProtos.Type.Group.CMD.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubCmd.GET_VERSION.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_GET_VERSION request");
            // This branch also reads no payload; the reply body comes from getVersionInfo.
            replyVersion(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype());
        } else if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                msg.getSubtype() == AssistProtos.Type.SubMPay.EXIT_GAME.getNumber()) {
            Log.e(TAG, "processRecvTask: get A_EXIT_GAME request");
            try {
                MpayProtos.ExitGame message = MpayProtos.ExitGame.parseFrom(msg.getMsgData().toByteArray());

                exitGame(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
            } catch (IOException e) {
                Log.e(TAG, "prase EXIT_GAME failed", e);
            }
        } else {
            // Logout and the test text are checked by two separate ifs inside the final else.
            // Their groups differ, so at most one of them can match, and a message that matches
            // neither ends here silently.
            if (msg.getGroup() == AssistProtos.Type.Group.MPAY.getNumber() &&
                    msg.getSubtype() == AssistProtos.Type.SubMPay.LOGOUT.getNumber()) {
                Log.e(TAG, "processRecvTask: get A_LOGOUT request");
                try {
                    MpayProtos.Logout message = MpayProtos.Logout.parseFrom(msg.getMsgData().toByteArray());

                    logout(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getPackageName());
                } catch (IOException e) {
                    Log.e(TAG, "prase Logout failed", e);
                }
            }
            if (msg.getGroup() == AssistProtos.Type.Group.TEST.getNumber() &&
                    msg.getSubtype() == AssistProtos.Type.SubTest.SEND_TEXT.getNumber()) {
                Log.e(TAG, "processRecvTask: get A_TEST request");
                try {
                    NtvProtos.TestText message = NtvProtos.TestText.parseFrom(msg.getMsgData().toByteArray());

                    // The incoming text is passed to test, which logs it; the reply built there
                    // does not depend on it.
                    test(channel, msg.getMsgId(), msg.getGroup(), msg.getSubtype(), message.getText());
                } catch (IOException e) {
                    Log.e(TAG, "prase Logout failed", e);
                }
            }
        }
    }

    /**
     * Supplies the body of the version reply, which replyVersion sends as returned.
     */
    public abstract VersionInfo getVersionInfo();

    /**
     * Hook for the set-touch-mode request; the channel overload sends no reply after calling it.
     */
    public abstract void setTouchMode(TouchMode mode);

    /**
     * Returns whether the user view was shown. True becomes NormalResult OK in the reply and false
     * becomes ERROR_UNKONWN.
     */
    public abstract boolean showUser(String packageName);

    /**
     * Supplies the body of the screen-size reply sent by replyScreenSize.
     */
    public abstract ScreenSize getScreenSize();

    public abstract void cancelShowUser(String packageName);

    /**
     * The result maps to the reply code in the same way as for showUser.
     */
    public abstract boolean prepayNeteaseCoin(String packageName);

    public abstract void cancelPrepayNeteaseCoin(String packageName);

    public abstract void cancelPay(String packageName);

    /**
     * Hook for EXIT_GAME; no reply is sent after it runs.
     */
    public abstract void exitGame(String packageName);

    /**
     * Echoes the request's msgId, group and subtype in the response so the peer can pair the reply
     * with its request, and tags the source as ASSIST.
     */
    public void replyVersion(BaseChannel channel, int msgId, int group, int subType) {
        VersionInfo info = getVersionInfo();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, info);
        channel.sendMessage(msg, false);
    }

    public void replyScreenSize(BaseChannel channel, int msgId, int group, int subType) {
        ScreenSize ss = getScreenSize();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, ss);
        channel.sendMessage(msg, false);
    }

    /**
     * Only calls the hook and leaves msgId unused, so the peer gets no response to this request.
     */
    public void setTouchMode(BaseChannel channel, int msgId, int group, int subType, TouchMode mode) {
        setTouchMode(mode);
    }

    /**
     * Like setTouchMode, this only forwards the package name to the hook and sends nothing back.
     */
    public void enterGame(BaseChannel channel, int msgId, int group, int subType, String pkgName) {
        enterGame(pkgName);
    }

    public abstract void enterGame(String pkgName);

    /**
     * Forwards both decoded fields to the hook without replying.
     */
    public void initApi(BaseChannel channel, int msgId, int group, int subType, String pkg_name, String gameId) {
        initApi(pkg_name, gameId);
    }

    public abstract void initApi(String pkg_name, String gameId);

    /**
     * Waits for the hook's boolean, turns it into a NormalResult and replies on the same channel.
     * The reply says only success or failure: false yields ERROR_UNKONWN with no further detail.
     * Because the call runs inside onNtvMessage, a slow hook delays both the reply and the
     * caller's return.
     */
    public void login(BaseChannel channel, int msgId, int group, int subType, String packageName, String gameId) {
        Log.d(TAG, "login: " + packageName + ", " + gameId);
        boolean isSuccess = login(packageName, gameId);
        NormalResult result = NormalResult.newBuilder()
                .setResult(isSuccess ? NormalResult.Code.OK : NormalResult.Code.ERROR_UNKONWN)
                .build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    /**
     * Cancel requests such as this one send no reply; only the hook runs.
     */
    public void cancelLogin(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        cancelLogin(packageName);
    }

    public abstract void cancelLogin(String packageName);

    /**
     * Returns whether the login was accepted; this boolean is all that is reported back to the
     * peer.
     */
    public abstract boolean login(String packageName, String gameId);

    /**
     * Uses the same boolean-to-NormalResult reply as login, here for the guest binding request.
     */
    public void bindGuest(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        boolean isSuccess = bindGuest(packageName);
        NormalResult result = NormalResult.newBuilder()
                .setResult(isSuccess ? NormalResult.Code.OK : NormalResult.Code.ERROR_UNKONWN)
                .build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    public abstract boolean bindGuest(String packageName);

    public void cancelBindGuest(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        cancelBindGuest(packageName);
    }

    public abstract void cancelBindGuest(String packageName);

    /**
     * The code starts at NO_ERROR and changes to UNKNOWN_EROOR only when the hook returns null. In
     * that case no info field is set, so a peer must check the code before reading the user info.
     */
    public void getAuthUser(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        ResultCode code = ResultCode.NO_ERROR;
        UserInfo userInfo = getAuthUser(packageName);
        UserInfoResult.Builder resBuilder = UserInfoResult.newBuilder();
        if (userInfo == null) {
            code = ResultCode.UNKNOWN_EROOR;
        } else {
            resBuilder.setInfo(userInfo);
        }

        resBuilder.setCode(code);
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, resBuilder.build());
        channel.sendMessage(msg, false);
    }

    /**
     * Returning null signals failure in the getAuthUser reply; any non-null UserInfo is sent as
     * returned.
     */
    public abstract UserInfo getAuthUser(String packageName);

    public void showUser(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        boolean isSuccess = showUser(packageName);
        NormalResult result = NormalResult.newBuilder()
                .setResult(isSuccess ? NormalResult.Code.OK : NormalResult.Code.ERROR_UNKONWN)
                .build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    public void cancelShowUser(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        cancelShowUser(packageName);
    }

    /**
     * Unlike the other replies, this one is a HasNotificationResult carrying the raw boolean
     * rather than an OK or error code.
     */
    public void hasNotification(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        boolean hasNotification = hasNotification(packageName);
        HasNotificationResult result = HasNotificationResult.newBuilder()
                .setResult(hasNotification).build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    public abstract boolean hasNotification(String packageName);

    /**
     * Uses the same reply pattern as showUser.
     */
    public void prepayNeteaseCoin(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        boolean isSuccess = prepayNeteaseCoin(packageName);
        NormalResult result = NormalResult.newBuilder()
                .setResult(isSuccess ? NormalResult.Code.OK : NormalResult.Code.ERROR_UNKONWN)
                .build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    public void cancelPrepayNeteaseCoin(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        cancelPrepayNeteaseCoin(packageName);
    }

    /**
     * A pay request produces two messages. The first is this immediate reply, which says only
     * whether the hook accepted the order. The second is a later NOTIFY_PAY request, sent by the
     * PayResultCallback built here once the implementation reports a status. The callback captures
     * the channel, featSet and package name, so it sends on the channel the request came from.
     */
    public void pay(BaseChannel channel, int msgId, int group, int subType, String packageName, String uid, OrderInfo featSet) {
        boolean isSuccess = pay(packageName, uid, featSet, new PayResultCallback(this, featSet, packageName, channel));

        NormalResult result = NormalResult.newBuilder()
                .setResult(isSuccess ? NormalResult.Code.OK : NormalResult.Code.ERROR_UNKONWN)
                .build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST, result);
        channel.sendMessage(msg, false);
    }

    /**
     * PayResultCallback casts whatever object is passed to handle to Integer, so the callback must
     * be invoked with an Integer status.
     */
    public abstract boolean pay(String packageName, String uid, OrderInfo orderInfo, MessageCallback callback);

    public void cancelPay(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        cancelPay(packageName);
    }

    /**
     * Like the other void hooks, logout sends no reply.
     */
    public void logout(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        logout(packageName);
    }

    public void exitGame(BaseChannel channel, int msgId, int group, int subType, String packageName) {
        exitGame(packageName);
    }

    public abstract void logout(String packageName);

    /**
     * Logs the incoming text, then answers with a TestText whose text is the fixed literal AABBCC,
     * whatever the request contained.
     */
    public void test(BaseChannel channel, int msgId, int group, int subType, String text) {
        Log.i(TAG, "test(), content = " + text);
        getTestText();

        TestText testText =
                TestText.newBuilder().setText("AABBCC").build();
        NEMessage msg = NetworkTask.buildRespond(msgId, group, subType, SourceCode.ASSIST,
                testText);
        channel.sendMessage(msg, false);
    }

    public abstract String getTestText();
}
