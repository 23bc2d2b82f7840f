package com.netease.mpay;

/**
 * Stand-in for the payment/sign-in SDK's signed-in user (see MpayApi).
 */
public class User {
    public String uid;
    public String devId;
    public String token;
    public int type;
    /** For a user who bound a guest account: the guest's uid; otherwise null. */
    public String originGuestUid;
}
