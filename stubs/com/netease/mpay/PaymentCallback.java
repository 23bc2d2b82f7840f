package com.netease.mpay;

/**
 * Stand-in for the payment/sign-in SDK's payment callback (see MpayApi).
 */
public interface PaymentCallback {
    /** MpayApi.PAY_SUCCESS or MpayApi.PAY_UNPAID. */
    void onFinish(int result);
}
