/*
 * Receives the MPay payment outcome, stores the result code in the session's payResult, then
 * forwards the same code to the MessageCallback given to pay.
 */
package com.netease.next.tvgame.assist;

import com.netease.mpay.PaymentCallback;
import com.netease.next.tvgame.networkchannel.MessageCallback;

class PayFinishCallback implements PaymentCallback {
    final PayTask payTask;
    private final AppStateInfo state;
    private final MessageCallback callback;

    PayFinishCallback(PayTask payTask, AppStateInfo stateInfo, MessageCallback callback) {
        this.payTask = payTask;
        state = stateInfo;
        this.callback = callback;
    }

    /**
     * 记录支付结果并通知回调
     */
    @Override
    public void onFinish(int result) {
        state.payResult = result;
        callback.handle(result);
    }
}
