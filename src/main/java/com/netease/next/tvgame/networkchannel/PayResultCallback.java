/*
 * Holds one pay request's context until the payment finishes. It then turns the reported status
 * into a PayStatus and pushes it to the peer as a new NOTIFY_PAY request on the channel the pay
 * request came from.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.MpayProtos;
import com.netease.next.tvgame.proto.NtvProtos;

class PayResultCallback implements MessageCallback {
    final AssistResponder responder;
    private final MpayProtos.OrderInfo orderInfo;
    private final String packageName;
    private final BaseChannel channel;

    PayResultCallback(AssistResponder responder, MpayProtos.OrderInfo orderInfo, String packageName, BaseChannel channel) {
        this.responder = responder;
        this.orderInfo = orderInfo;
        this.packageName = packageName;
        this.channel = channel;
    }

    @Override
    public void handle(Object object) {
        // The status must arrive as an Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing; in both cases no notification is sent.
        int status = (Integer) object;
        Log.i("TvGameNetworkChannel-NetworkServiceAResponder", "payment status:" + status);
        MpayProtos.PayStatus payStatus = MpayProtos.PayStatus.newBuilder().
                setOrderInfo(orderInfo).
                setPackageName(packageName).
                setStatus(status).
                build();
        // This uses buildRequest, not buildRespond: the message is a new request under the hall
        // MPAY group with source HALL, not an answer tied to the original message id.
        NtvProtos.NEMessage msg = NetworkTask.buildRequest(
                HallProtos.Type.Group.MPAY.getNumber(),
                HallProtos.Type.SubMPay.NOTIFY_PAY.getNumber(),
                NtvProtos.SourceCode.HALL, payStatus);
        channel.sendMessage(msg, false);
    }
}
