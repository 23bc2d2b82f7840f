package com.netease.mpay;

/**
 * Stand-in for the payment/sign-in SDK's settings (see MpayApi).
 */
public class MpayConfig {
    int screenOrientation;

    public void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }
}
