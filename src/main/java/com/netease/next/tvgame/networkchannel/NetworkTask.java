/*
 * Wraps one NtvProtos.NEMessage with a respond flag and a cancel flag, and gives subclasses empty
 * onStart, onSuccess, onFailure and onReceive hooks to override. Static helpers build messages:
 * requests take a fresh id from a counter shared by every task, while responses reuse the id of
 * the request they answer, so the peer can pair them. Both kinds mark the device as ANDROID and
 * set isRespond to match their kind, and parseFrom turns received bytes back into a message.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.netease.next.tvgame.proto.NtvProtos;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkTask {
    public static final int MAX_SERVERS = 4;
    public static final int MAX_CLIENTS = 4;
    public static final int MAX_SOCKETS = 4;
    public static final int MAX_THREADS = 4;
    public static final int BUFFER_SIZE = 16;
    private static final String TAG = "TvGameNetworkChannel-AbsTask";
    /**
     * Shared by every task; incrementAndGet makes the first id 1 and stays consistent across
     * threads.
     */
    private static AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Only set by cancel(); nothing here stops work, so whatever runs a task must check
     * isCanceled.
     */
    private boolean canceled;
    protected NtvProtos.NEMessage message;
    private boolean respond;

    public NetworkTask(NtvProtos.NEMessage msg, boolean isRespond) {
        this.message = msg;
        canceled = false;
        respond = isRespond;
    }

    public int getMsgId() {
        return message.getMsgId();
    }

    public int getGroup() {
        return message.getGroup();
    }

    public int getSubtype() {
        return message.getSubtype();
    }

    public boolean isRespond() {
        return respond;
    }

    /**
     * Copies the payload into a new array on every call.
     */
    public byte[] getMsgData() { return message.getMsgData().toByteArray();}

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void onStart() {}

    public void onSuccess() {}

    public void onFailure() {}

    public void onReceive(byte data[]) {}

    public static int nextId() {
        return idCounter.incrementAndGet();
    }

    public static byte[] toBytes(NetworkTask task) {
        return task.message.toByteArray();
    }

    /**
     * Example: two calls in a row get msg ids n and n+1 from nextId. A null message leaves
     * msg_data unset; otherwise the payload is its serialized bytes.
     */
    public static NtvProtos.NEMessage buildRequest(int group, int subtype, NtvProtos.SourceCode source_type, Message message) {
        NtvProtos.NEMessage.Builder builder = NtvProtos.NEMessage.newBuilder();
        builder.setMsgId(nextId())
                .setGroup(group)
                .setSubtype(subtype)
                .setSource(source_type)
                .setDevice(NtvProtos.DeviceType.ANDROID)
                .setIsRespond(false);  // request always false
        if (message != null) {
            builder.setMsgData(message.toByteString());
            Log.e(TAG, "request task data:" + message.toString());
        }
        return builder.build();
    }

    // 构建响应包
    public static NtvProtos.NEMessage buildRespond(int msgId, int group, int subtype, NtvProtos.SourceCode source_type, Message message) {
        NtvProtos.NEMessage.Builder builder = NtvProtos.NEMessage.newBuilder();
        builder.setMsgId(msgId)  // 响应包的消息id要与请求包相同
                .setGroup(group)
                .setSubtype(subtype)
                .setSource(source_type)
                .setDevice(NtvProtos.DeviceType.ANDROID)
                .setIsRespond(true);  // respond always true
        if (message != null) {
            builder.setMsgData(message.toByteString());
            Log.e(TAG, "respond task data:" + message.toString());
        }
        return builder.build();
    }

    // 构建响应包，数据为原始字节
    public static NtvProtos.NEMessage buildRespondBytes(int msgId, int group, int subtype, NtvProtos.SourceCode source_type, byte[] message) {
        NtvProtos.NEMessage.Builder builder = NtvProtos.NEMessage.newBuilder();
        builder.setMsgId(msgId)  // 响应包的消息id要与请求包相同
                .setGroup(group)
                .setSubtype(subtype)
                .setSource(source_type)
                .setDevice(NtvProtos.DeviceType.ANDROID)
                .setIsRespond(true);  // respond always true
        if (message != null) {
            builder.setMsgData(ByteString.copyFrom(message));
        }
        return builder.build();
    }

    // 解析消息，失败时返回 null
    public static NtvProtos.NEMessage parseFrom(byte[] data) {
        NtvProtos.NEMessage msg = null;
        try {
            msg = NtvProtos.NEMessage.parseFrom(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return msg;
    }
}
