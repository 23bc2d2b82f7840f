/*
 * Queues outgoing tasks, turns them into bytes when the connection asks for them, and splits
 * incoming bytes into responses for a ResponseHandler. Producers call postTask, which wakes a
 * thread blocked in getBytes. getBytes then encodes either every queued task into one
 * NEMessagePack or only the oldest task, depending on batchMode. Received bytes arrive through
 * onBytesReceived and are split under the same mode, so both ends must agree on it. The tasks list
 * is both the lock and the wait/notify monitor for postTask and the takers.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.netease.next.tvgame.proto.EventProtos;

import java.io.IOException;
import java.util.ArrayList;

public class EventChannel implements NetworkConnection.ByteMessageListener, NetworkConnection.ByteSource {
    private ArrayList<EncodableTask> tasks;
    private ArrayList<ByteString> packedMessages;
    private ArrayList<ByteString> receivedMessages;

    private ResponseHandler responder;
    /**
     * Fixed at construction; it controls framing in both directions.
     */
    private final boolean batchMode;

    private static final String TAG = "TvGameNetworkChannel-" + EventChannel.class.getSimpleName();

    private EventChannel(ResponseHandler responder, boolean batchMode) {
        this.tasks = new ArrayList<EncodableTask>();
        this.packedMessages = new ArrayList<ByteString>();
        this.receivedMessages = new ArrayList<ByteString>();

        this.responder = responder;
        this.batchMode = batchMode;
    }

    public static EventChannel create(ResponseHandler responder) {
        // Batching is on unless the two-argument factory is given false.
        return new EventChannel(responder, true/*enable messages packages by default*/);
    }

    public static EventChannel create(ResponseHandler responder, boolean enablePackages) {
        return new EventChannel(responder, enablePackages);
    }

    public void postTask(EncodableTask task) {
        synchronized (tasks) {
            tasks.add(task);
            // Wakes one thread waiting in packAllTasks or takeTask.
            tasks.notify();
        }
    }

    /**
     * Blocks until a task is queued and removes the oldest; an interrupt while waiting is logged
     * and yields null.
     */
    private EncodableTask takeTask() {
        synchronized (tasks) {
            while (tasks.isEmpty()) {
                try {
                    tasks.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Main run loop exception", e);
                    return null;
                }
            }
            return tasks.remove(0);
        }
    }

    @Override
    public byte[] getBytes() {
        return packAllTasks();
    }

    /**
     * Blocks while the queue is empty, rechecking after each wakeup, and returns null if
     * interrupted. Encoding runs under the tasks lock, so postTask waits until the batch is built.
     */
    public byte[] packAllTasks() {
        synchronized (tasks) {
            while (tasks.isEmpty()) {
                try {
                    tasks.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Main run loop exception", e);
                    return null;
                }
            }
            if (batchMode) {
                // Pack and serialize here
                packedMessages.clear();
                // With three queued tasks this builds one pack of three messages in queue order
                // and leaves the queue empty.
                for (EncodableTask task : tasks) {
                    byte[] encoded = task.encode();
                    ByteString message = ByteString.copyFrom(encoded);
                    packedMessages.add(message);
                }
                // Cleared only after every encode() has returned; if one throws, the exception
                // leaves all tasks still queued.
                tasks.clear();
                EventProtos.NEMessagePack pack = EventProtos.NEMessagePack.newBuilder().addAllMessages(packedMessages)
                        .build();
                return pack.toByteArray();
            } else {
                // Without batching each call sends only the oldest task; the rest wait for later
                // calls.
                EncodableTask task = tasks.remove(0);
                return task.encode();
            }
        }
    }

    /**
     * receivedMessages is reused across calls and is cleared first. A null responder or an
     * unparsable pack drops the whole buffer after logging, and no handler is called.
     */
    private void dispatchResponse(byte[] bytes) {
        receivedMessages.clear();
        if (responder == null) {
            Log.e(TAG, "mEventBaseResponder is null");
        } else {
            if (batchMode) {
                // Parse and deserialize here
                EventProtos.NEMessagePack pack;
                try {
                    pack = EventProtos.NEMessagePack.parseFrom(bytes);
                } catch (IOException e) {
                    Log.e(TAG, "parse NEMessagePack failed:", e);
                    return;
                }
                receivedMessages.addAll(pack.getMessagesList());
                for (ByteString message : receivedMessages) {
                    responder.handleResponse(message.toByteArray());
                }
            } else {
                responder.handleResponse(bytes);
            }
        }
    }

    @Override
    public void onBytesReceived(byte[] bytes) {
        dispatchResponse(bytes);
    }
}
