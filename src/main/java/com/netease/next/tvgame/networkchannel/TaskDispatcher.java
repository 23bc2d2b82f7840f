/*
 * Moves protocol tasks between three queues shared by callers, the connection and one background
 * worker thread. postTask fills sendQueue. The connection's getBytes takes tasks from it, moves
 * those expecting a reply to recvQueue and serializes them. Received bytes are parsed into
 * messages on packageQueue, where PackageWorker matches each reply to its recvQueue task by
 * message id, group and subtype and passes other messages to the NtvMessageHandler. Each list is
 * also the monitor that guards it and that waiting threads block on.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.netease.next.tvgame.proto.NtvProtos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

class TaskDispatcher implements NetworkConnection.ByteMessageListener, NetworkConnection.ByteSource {
    private PackageWorker worker;
    /**
     * Raw lists: sendQueue and recvQueue hold NetworkTask, and packageQueue holds
     * NtvProtos.NEMessage.
     */
    private ArrayList sendQueue;
    private ArrayList recvQueue;
    private ArrayList packageQueue;
    private NtvMessageHandler processor;
    private static final String TAG = "TvGameNetworkChannel-" + TaskDispatcher.class.getSimpleName();

    private TaskDispatcher(NtvMessageHandler processor) {
        this.processor = processor;
        this.sendQueue = new ArrayList();
        this.recvQueue = new ArrayList();
        this.packageQueue = new ArrayList();
        worker = new PackageWorker();
        // The worker starts at construction and runs until stop().
        worker.start();
    }

    public static TaskDispatcher create(NtvMessageHandler processor) {
        return new TaskDispatcher(processor);
    }

    /**
     * task.message must be non-null because it is logged before queuing; notify wakes a thread
     * blocked in takeTaskForSend.
     */
    public void postTask(NetworkTask task) {
        Log.i(TAG, "Post task in the TO SEND queue with TaskPackge:" + task.message.toString());

        synchronized (sendQueue) {
            sendQueue.add(task);
            sendQueue.notify();
        }
    }

    /**
     * 等待所有的Task执行完毕
     * 如果需要保持Client端和Server端的时序逻辑, 就必须
     * 等到上一个动作执行完毕之后, 再执行下一个动作
     */
    public void waitIdle() {
        // Wait the dispatch to be idle
        while(worker.running.get()) {
            // Idle means that packageQueue and sendQueue are empty; tasks in recvQueue wait for a
            // reply the peer may never send, so they do not delay the return. The 400 ms sleep,
            // taken with no lock held, lets the last task taken be written. If the worker has
            // stopped, this returns at once.
            boolean idle;
            synchronized (packageQueue) {
                idle = packageQueue.isEmpty();
            }
            synchronized (sendQueue) {
                idle = idle && sendQueue.isEmpty();
            }
            if (idle) {
                // Empty means idle
                try {
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                // While work remains, the queues are polled every 200 ms.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches on message id only. A task still in sendQueue is only marked canceled and stays
     * queued for getBytes to drop. A task already in recvQueue is marked canceled, and a copy of
     * task.message with isRespond set and empty data is posted as a reply, so the worker handles
     * it like one and calls onStart. Returns false if no queue holds the id.
     */
    public boolean cancelTask(NetworkTask task) {
        Log.i(TAG, "cancelTask Task: " + (task.message != null ? task.message.toString() : "null"));
        synchronized (sendQueue) {
            for (Iterator it = sendQueue.iterator(); it.hasNext();) {
                NetworkTask t = (NetworkTask) it.next();
                if (t.getMsgId() == task.getMsgId()) {
                    t.cancel();
                    return true;
                }
            }
        }
        synchronized (recvQueue) {
            for (Iterator it = recvQueue.iterator(); it.hasNext();) {
                NetworkTask t = (NetworkTask) it.next();
                if (t.getMsgId() == task.getMsgId()) {
                    t.cancel();
                    Log.d(TAG, "Post task in the package queue Artificially type 2 ...");
                    NtvProtos.NEMessage.Builder builder = NtvProtos.NEMessage.newBuilder(task.message);
                    builder.setIsRespond(true)
                            .setMsgData(ByteString.EMPTY);
                    postPackage(builder.build());
                    return true;
                }
            }
            
            return false;
        }
    }

    /**
     * Waits for a notify when the queue is empty, then returns the oldest task; an interrupt while
     * waiting is logged and gives null.
     */
    private NetworkTask takeTaskForSend() {
        Log.i(TAG, "get Task for send");

        synchronized (sendQueue) {
            if (sendQueue.isEmpty()) {
                try {
                    sendQueue.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "Main run loop exception", e);
                    return null;
                }
            }

            return (NetworkTask)sendQueue.remove(0);
        }
    }

    private void moveToRecvQueue(NetworkTask task) {
        Log.i(TAG, "Transfer task to the TO_RECV queue");
        synchronized (recvQueue) {
            recvQueue.add(task);
            recvQueue.notify();
        }
    }

    /**
     * Called by the connection to get the next bytes to write; it blocks until a task is posted.
     * onSuccess and then onFailure run on every task taken, before the cancel check. A canceled
     * task gets onStart and yields null, so nothing is written for it. A task expecting a reply
     * enters recvQueue before it is serialized, so it is already waiting there before its bytes
     * can leave.
     */
    @Override
    public byte[] getBytes() {
        byte[] ret = null;
        final NetworkTask task = takeTaskForSend();
        if (task != null) {
            Log.i(TAG, "ToSendTask task: " +task.message.toString());
            task.onSuccess();
            task.onFailure();
            if (task.isCanceled()) {
                task.onStart();
                Log.d(TAG, "Task canceled return null directly");
                return ret;
            }
            if (task.isRespond()) {
                moveToRecvQueue(task);
            }
            ret = NetworkTask.toBytes(task);
        }
        return ret;
    }

    private void postPackage(NtvProtos.NEMessage message) {
        Log.i(TAG, "Post task in the package queue: " + message.toString());
        synchronized (packageQueue) {
            packageQueue.add(message);
            packageQueue.notify();
        }
    }

    /**
     * Parsing happens on the calling thread; dispatch happens later on the worker.
     */
    private void enqueueReceived(byte[] data) {
        NtvProtos.NEMessage taskPackage = NetworkTask.parseFrom(data);
        postPackage(taskPackage);
    }

    @Override
    public void onBytesReceived(byte[] bytes) {
        if(bytes != null)
            enqueueReceived(bytes);
    }

    /**
     * quit() clears the flag, and interrupt() wakes the worker if it is waiting on packageQueue,
     * so it exits after at most one more message.
     */
    public void stop() {
        worker.quit();
        worker.interrupt();
    }

    private class PackageWorker extends Thread {
        /**
         * Cleared by quit() and read from other threads by waitIdle.
         */
        private AtomicBoolean running = new AtomicBoolean(true);

        public PackageWorker() {
            super("WorkThread");
        }

        public void quit() {
            running.set(false);
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            while (running.get()) {
                NtvProtos.NEMessage taskPackage = null;
                synchronized (packageQueue) {
                    // A single wait rather than a loop; the emptiness check below covers a wakeup
                    // by interrupt with nothing queued, and the outer loop then rechecks running.
                    if (packageQueue.isEmpty()) {
                        try {
                            packageQueue.wait();
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Main run loop exception", e);
                        }
                    }

                    if (!packageQueue.isEmpty()) {
                        taskPackage = (NtvProtos.NEMessage) packageQueue.remove(0);
                    }
                }

                if (taskPackage != null) {
                    dispatchMessage(taskPackage);
                }
            }
        }

        /**
         * A reply is matched to recvQueue tasks with the same message id, group and subtype. A
         * canceled match gets onStart; otherwise it gets onReceive with the reply's data. The
         * matched task is then removed. Callbacks run on the worker while it holds the recvQueue
         * lock, so getBytes and cancelTask wait for them. A reply with no match is dropped, and
         * non-reply messages go to the processor.
         */
        private void dispatchMessage(NtvProtos.NEMessage taskPackage) {
            if (taskPackage.getIsRespond()) {
                Log.i(TAG, "processPackage processRecvTask: get respond package: " + taskPackage);
                NetworkTask task = null;
                synchronized (recvQueue) {
                    for (int i = 0; i < recvQueue.size(); i++) {
                        NetworkTask t = (NetworkTask) recvQueue.get(i);
                        if (t.getMsgId() == taskPackage.getMsgId()
                                && t.getGroup() == taskPackage.getGroup()
                                && t.getSubtype() == taskPackage.getSubtype()) {
                            task = t;
                            Log.i(TAG, "hit task in recv queue");
                            if (task.isCanceled()) {
                                task.onStart();
                            } else {
                                task.onReceive(taskPackage.getMsgData().toByteArray());
                            }
                            recvQueue.remove(i);
                        }
                    }
                }
            } else {
                if (processor != null) {
                    processor.onNtvMessageReceived(taskPackage);
                } else {
                    Log.e(TAG, "Oops, mTaskPackageProcessor is null... Shit");
                }
            }
        }
    }
}
