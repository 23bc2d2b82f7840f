/*
 * Relays one game session's account events to the connected peer as protobuf messages. Each
 * sending callback builds a status message carrying the session's package name and wraps it with
 * NetworkTask.buildRequest under the MPAY group and a matching notify subtype. It then sends the
 * message on session.channel. It also clears the session flags that onDialogFinish reads, so a
 * dialog that closes after a success is not reported as a cancel.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.mpay.AuthenticationCallback;
import com.netease.mpay.User;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.MpayProtos;
import com.netease.next.tvgame.proto.NtvProtos;
import com.netease.next.tvgame.networkchannel.NetworkTask;

/**
 * An authentication callback implementation.
 */
class MpayAuthCallback implements AuthenticationCallback {
    /**
     * This is the record the callback reads its package name and channel from and whose flags it
     * updates. It is the same object held in GameSessionManager's list.
     */
    final AppStateInfo session;
    MpayAuthCallback(AppStateInfo session) {
        this.session = session;
    }

    @Override
    public void onLoginSuccess(User user) {
        Log.d(AppStateInfo.TAG, "onLoginSuccess");
        MpayProtos.UserInfo.Builder builder = MpayProtos.UserInfo.newBuilder()
                .setUid(user.uid)
                .setDevId(user.devId)
                .setToken(user.token)
                .setType(user.type);
        // Protobuf builder setters reject null with NullPointerException, so the optional guest
        // uid is set only when present.
        if (user.originGuestUid != null) {
            builder.setOriginGuestUid(user.originGuestUid);
        }
        MpayProtos.LoginStatus loginStatus = MpayProtos.LoginStatus.newBuilder()
                .setCode(MpayProtos.ResultCode.NO_ERROR)
                .setPackageName(session.packageName)
                .setUserInfo(builder)
                .build();
        // buildRequest takes the MPAY group number, a notify subtype and HALL as the source. Every
        // sending callback here follows this pattern, changing only the subtype and payload.
        NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                HallProtos.Type.SubMPay.NOTIFY_LOGIN.getNumber(), NtvProtos.SourceCode.HALL, loginStatus);
        session.channel.sendMessage(msg, false);
        // Clearing loginInProgress after the success message stops a later onDialogFinish from
        // also sending a USER_CANCEL login status.
        session.loginInProgress = false;
    }

    @Override
    public void onGuestBindSuccess(User user) {
        Log.d(AppStateInfo.TAG, "onGuestBindSuccess");
        MpayProtos.UserInfo userInfo = MpayProtos.UserInfo.newBuilder()
                .setUid(user.uid)
                .setDevId(user.devId)
                .setToken(user.token)
                .setType(user.type)
                .setOriginGuestUid(user.originGuestUid)
                .build();

        MpayProtos.BindStatus bindStatus = MpayProtos.BindStatus.newBuilder()
                .setCode(MpayProtos.ResultCode.NO_ERROR)
                .setPackageName(session.packageName)
                .setUserInfo(userInfo)
                .build();
        NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                HallProtos.Type.SubMPay.NOTIFY_BIND.getNumber(), NtvProtos.SourceCode.HALL, bindStatus);
        session.channel.sendMessage(msg, false);
        // Clearing bindGuestActive likewise stops onDialogFinish from reporting this bind as
        // cancelled.
        session.bindGuestActive = false;
    }

    @Override
    public void onLogout(String uid) {
        Log.d(AppStateInfo.TAG, "onLogout");
        // Logout changes no session flags; it only forwards the uid that logged out.
        MpayProtos.LogoutStatus logoutStatus = MpayProtos.LogoutStatus.newBuilder()
                .setCode(MpayProtos.ResultCode.NO_ERROR)
                .setPackageName(session.packageName)
                .setUid(uid)
                .build();
        NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                HallProtos.Type.SubMPay.NOTIFY_LOGOUT.getNumber(), NtvProtos.SourceCode.HALL, logoutStatus);
        session.channel.sendMessage(msg, false);
    }

    @Override
    public void onDialogFinish() {
        Log.d(AppStateInfo.TAG, "onDialogFinish");
        // Only the first pending flow in this order gets a reply: login, guest bind, show user,
        // then prepay. Each branch clears its flags and sends USER_CANCEL without user info, and
        // nothing is sent if no flag is set. For example, if loginInProgress and showUserActive
        // are both true, only a login cancel goes out and showUserActive stays true.
        if (session.loginInProgress) {
            session.loginInProgress = false;
            session.loginStarted = false;
            MpayProtos.LoginStatus loginStatus = MpayProtos.LoginStatus.newBuilder()
                    .setCode(MpayProtos.ResultCode.USER_CANCEL)
                    .setPackageName(session.packageName)
                    .build();
            NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                    HallProtos.Type.SubMPay.NOTIFY_LOGIN.getNumber(), NtvProtos.SourceCode.HALL, loginStatus);
            session.channel.sendMessage(msg, false);
        } else if (session.bindGuestActive) {
            session.bindGuestActive = false;
            session.guestBindStarted = false;
            MpayProtos.BindStatus bindStatus = MpayProtos.BindStatus.newBuilder()
                    .setCode(MpayProtos.ResultCode.USER_CANCEL)
                    .setPackageName(session.packageName)
                    .build();
            NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                    HallProtos.Type.SubMPay.NOTIFY_BIND.getNumber(), NtvProtos.SourceCode.HALL, bindStatus);
            session.channel.sendMessage(msg, false);
        } else if (session.showUserActive) {
            session.showUserActive = false;
            session.showUserStarted = false;
            MpayProtos.ShowUserStatus showUserStatus = MpayProtos.ShowUserStatus.newBuilder()
                    .setCode(MpayProtos.ResultCode.USER_CANCEL)
                    .setPackageName(session.packageName)
                    .build();
            NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                    HallProtos.Type.SubMPay.NOTIFY_SHOW_USER.getNumber(), NtvProtos.SourceCode.HALL, showUserStatus);
            session.channel.sendMessage(msg, false);
        } else if (session.prepayStarted) {
            session.prepayStarted = false;
            session.prepayStarted = false;
            MpayProtos.PrepayStatus prepayStatus = MpayProtos.PrepayStatus.newBuilder()
                    .setCode(MpayProtos.ResultCode.USER_CANCEL)
                    .setPackageName(session.packageName)
                    .build();
            NtvProtos.NEMessage msg = NetworkTask.buildRequest(HallProtos.Type.Group.MPAY.getNumber(),
                    HallProtos.Type.SubMPay.NOTIFY_PREPAY_NETEASE_COIN.getNumber(), NtvProtos.SourceCode.HALL, prepayStatus);
            session.channel.sendMessage(msg, false);
        }
    }

    @Override
    public void onReceivedNotification() {
        // Notifications are only logged; nothing is sent to the peer.
        Log.d(AppStateInfo.TAG, "onReceivedNotification");
    }
}
