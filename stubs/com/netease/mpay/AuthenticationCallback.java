package com.netease.mpay;

/**
 * Stand-in for the payment/sign-in SDK's account callback (see MpayApi).
 */
public interface AuthenticationCallback {
    void onLoginSuccess(User user);

    void onGuestBindSuccess(User user);

    void onLogout(String uid);

    /** A login or bind dialog was closed without finishing. */
    void onDialogFinish();

    void onReceivedNotification();
}
