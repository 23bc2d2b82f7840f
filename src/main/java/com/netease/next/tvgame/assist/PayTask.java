/*
 * Starts one MPay payment on the UI thread for a queued pay request. It resets the session's
 * payment state first and attaches a PayFinishCallback that reports the outcome.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

import com.netease.next.tvgame.networkchannel.MessageCallback;
import com.netease.next.tvgame.proto.MpayProtos;

class PayTask implements Runnable {
    final DataControlResponder outer;
    private final AppStateInfo state;
    private final MpayProtos.OrderInfo orderInfo;
    private final String uid;
    private final MessageCallback callback;

    PayTask(DataControlResponder responder, AppStateInfo stateInfo, MpayProtos.OrderInfo info, String uid, MessageCallback callback) {
        outer = responder;
        state = stateInfo;
        orderInfo = info;
        this.uid = uid;
        this.callback = callback;
    }

    /**
     * 发起支付
     */
    @Override
    public void run() {
        // payResult is reset to 1 and the cancel flag is cleared before paying. This keeps values
        // from an earlier payment from being read as this one's until onFinish overwrites
        // payResult.
        state.payResult = 1;
        state.payCancelled = false;
        Log.d("DataControlManager", "orderId: " + orderInfo.getOrderId() + ", uid " + uid);
        state.mpayApi.pay(orderInfo.getOrderId(), uid,
                          100,
                          new PayFinishCallback(this, state, callback));
    }
}
