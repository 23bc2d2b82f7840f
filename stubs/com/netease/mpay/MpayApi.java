package com.netease.mpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the payment/sign-in SDK, which is not part of this project and is not rebuilt. Its
 * dialogs are one plain screen (MpayDialogActivity) started for the caller's request code: login
 * and guest bind make a user from the account name typed there; closing a dialog is a cancel
 * (RESULT_CANCELED to the caller, and onDialogFinish for login and bind). Payment always answers
 * unpaid; only a test's own call to answerPaidForTest changes that. There are never
 * notifications.
 */
public class MpayApi {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_UNPAID = 1;
    static final int BIND_REQUEST_CODE = 1001;
    private static final String TAG = "MpayApi(stand-in)";
    private static boolean paidForTest;
    static MpayApi current;

    final Activity activity;
    final String gameId;
    final MpayConfig config;
    AuthenticationCallback callback;
    private User user;

    public MpayApi(Activity activity, String gameId, String environment, MpayConfig config) {
        this.activity = activity;
        this.gameId = gameId;
        this.config = config;
    }

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "debug mode " + debug);
    }

    /** For tests only: make payments answer paid (true) or unpaid (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void setAuthenticationCallback(AuthenticationCallback callback) {
        this.callback = callback;
    }

    public void authenticateUser(int requestCode) {
        openDialog(requestCode);
    }

    /** Opens the bind dialog when the signed-in user is a guest. */
    public boolean bindGuestUser() {
        if (user == null || user.type != 0) {
            return false;
        }
        openDialog(BIND_REQUEST_CODE);
        return true;
    }

    public void showUserDialog(int requestCode) {
        openDialog(requestCode);
    }

    public boolean prepayNeteaseCoin(int requestCode) {
        if (user == null) {
            return false;
        }
        openDialog(requestCode);
        return true;
    }

    public User getAuthenticatedUser() {
        return user;
    }

    public boolean hasNotification() {
        return false;
    }

    public void logoutAuthenticatedTVUser() {
        User old = user;
        user = null;
        if (old != null && callback != null) {
            callback.onLogout(old.uid);
        }
    }

    public void pay(String orderId, String uid, int requestCode, PaymentCallback paymentCallback) {
        Log.d(TAG, "pay " + orderId + " for " + uid);
        paymentCallback.onFinish(paidForTest ? PAY_SUCCESS : PAY_UNPAID);
    }

    private void openDialog(int requestCode) {
        current = this;
        Intent intent = new Intent(activity, MpayDialogActivity.class);
        intent.putExtra(MpayDialogActivity.EXTRA_REQUEST, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The dialog for requestCode was confirmed with an account name. */
    void onConfirmed(int requestCode, String account) {
        if (requestCode == BIND_REQUEST_CODE) {
            User bound = newUser(account, 1);
            bound.originGuestUid = user.uid;
            user = bound;
            callback.onGuestBindSuccess(bound);
        } else if (requestCode == 1000) {
            user = newUser(account, account.isEmpty() ? 0 : 1);
            callback.onLoginSuccess(user);
        }
    }

    /** The dialog for requestCode was closed. */
    void onCancelled(int requestCode) {
        if ((requestCode == 1000 || requestCode == BIND_REQUEST_CODE) && callback != null) {
            callback.onDialogFinish();
        }
    }

    /** type 0 is a guest (no account name given), 1 an account. */
    private User newUser(String account, int type) {
        User u = new User();
        u.type = type;
        u.uid = type == 0 ? "guest-" + gameId + "-" + UUID.randomUUID() : account;
        u.devId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (u.devId == null) {
            u.devId = Build.MODEL;
        }
        u.token = UUID.randomUUID().toString();
        return u;
    }
}
