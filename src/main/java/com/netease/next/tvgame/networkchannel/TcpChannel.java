/*
 * Runs one TCP socket as a framed byte connection with two worker threads at a chosen priority.
 * isConnected wraps the socket streams and starts the threads, retrying with backoff, then reports
 * onConnected. The send thread pulls byte arrays from the ByteSource and writes each one as a
 * LengthPrefixFramer frame. The receive thread reads frames and passes each one to the
 * ByteMessageListener. close can come from outside or from the receive thread on a read error; it
 * stops both threads, closes and nulls the streams and socket, and reports onDisconnected.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.Process;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TCP socket用户层接口，内部维护了数据接收线程和数据发送线程，线程收到数据调用回调函数。
 */
public class TcpChannel implements NetworkConnection {

    private static final String TAG =
        "TvGameNetworkChannel-" + TcpChannel.class.getSimpleName();
    private DataInputStream inputStream;
    private DataOutputStream outputStream;
    private TcpSendThread sendThread;
    private TcpRecvThread recvThread;
    /**
     * Set to null by close, and both the retry loop and close check it to tell that the channel is
     * already closed.
     */
    Socket socket;
    // 控制发送和接受线程的优先级，默认设置为THREAD_PRIORITY_BACKGROUND
    private int threadPriority;
    /**
     * Shared by both threads: the receive thread only reads frames and the send thread only writes
     * them.
     */
    private LengthPrefixFramer codec;
    private ConnectionListener connectListener;
    /**
     * Polled in a loop by the send thread, which skips a null return, so the pacing between
     * messages depends on getBytes.
     */
    ByteSource sendDataSource;
    ByteMessageListener receiveListener;

    private TcpChannel(
        Socket socket, int threadProrityLevel,
        ConnectionListener connectionListener,
        ByteSource sendDataSource, ByteMessageListener receiveDataListener) {
        threadPriority = threadProrityLevel;
        this.socket = socket;
        codec = new LengthPrefixFramer();
        connectListener = connectionListener;
        this.sendDataSource = sendDataSource;
        receiveListener = receiveDataListener;
        Log.i(TAG, "Local Socket:" + this.socket.getLocalSocketAddress().toString());
        Log.i(TAG, "Peer  Socket:" + this.socket.getRemoteSocketAddress().toString());
    }

    public static TcpChannel create(
        Socket socket,
        ConnectionListener connectionListener,
        ByteSource sendDataSource, ByteMessageListener receiveDataListener) {
        // The short form gives both workers Android's background thread priority.
        return new TcpChannel(socket, Process.THREAD_PRIORITY_BACKGROUND,
            connectionListener, sendDataSource, receiveDataListener);
    }

    public static TcpChannel create(
        Socket socket, int threadPriority,
        ConnectionListener connectionListener,
        ByteSource sendDataSource, ByteMessageListener receiveDataListener) {
        return new TcpChannel(socket, threadPriority, connectionListener,
            sendDataSource, receiveDataListener);
    }

    /**
     * 将socket的输入输出流包装起来，并启动发送线程和接收线程。
     */
    private boolean setupConnection() {
        Log.e(TAG, "setupConnectWithClient");
        boolean res = true;
        try {
            // Streams are created before the threads start because both loops read these fields.
            // If getting a stream fails, close() releases whatever exists and this try reports
            // false.
            outputStream = new DataOutputStream(socket.getOutputStream());
            inputStream = new DataInputStream(socket.getInputStream());

            sendThread = new TcpSendThread();
            recvThread = new TcpRecvThread();
            sendThread.start();
            recvThread.start();
        } catch (IOException e) {
            Log.e(TAG, "setupConnectWithClient", e);
            close();
            res = false;
        }
        return res;
    }

    @Override
    public synchronized boolean isConnected() {
        // Despite the name, this sets up the connection. It tries up to 3 times and sleeps 500,
        // 1000, then 2000 ms after each failed try, so the worst case is 3500 ms. A failed try
        // that closed the socket, or an interrupt, ends the retries.
        int retryConnectTimes = 3;
        long sleepIntervalMs = 500;
        boolean connected = false;
        for (int i = 0; i < retryConnectTimes && socket != null; i++) {
            if (setupConnection()) {
                connected = true;
                break;
            }

            try {
                Thread.sleep(sleepIntervalMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restoring the interrupt flag lets the caller still see the interrupt after the
                // retries stop.
                Thread.currentThread().interrupt();
                break;
            }
            sleepIntervalMs *= 2;
        }

        if (connected) {
            if (connectListener != null) {
                connectListener.onConnected(this);
            }
        } else {
            // If a failed setup already closed the channel, this close returns at once, so
            // onDisconnected is reported only once.
            close();
        }

        return connected;
    }

    /**
     * 关闭创建的socket连接
     */
    @Override
    public synchronized void close() {
        if (socket == null) {
            return;
        }

        // Each thread is stopped before the streams close: the flag ends its loop after the
        // current pass, and interrupt wakes a sleeping or waiting thread. A receive thread blocked
        // in a socket read is woken instead by the socket close further down.
        if (sendThread != null) {
            sendThread.interrupt();
            sendThread.stopRunning();
            sendThread = null;
        }
        if (recvThread != null) {
            recvThread.interrupt();
            recvThread.stopRunning();
            recvThread = null;
        }

        try {
            if (outputStream != null) {
                // Flushing first pushes out any frame still buffered in the data stream before the
                // stream closes.
                outputStream.flush();
                outputStream.close();
                outputStream = null;
            }
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
        } catch (IOException e1) {
            Log.e(TAG, "tearDownConnection", e1);
        }

        try {
            socket.close();
        } catch (IOException e) {
            Log.e(TAG, "tearDownConnection", e);
        }
        // A null socket marks the channel closed, so any later close call returns at once.
        socket = null;

        if (connectListener != null) {
            connectListener.onDisconnected(this);
        }

    }

    /**
     * 接受数据的线程，负责从输入流中读取数据，调用数据监听的回调函数。
     */
    private class TcpRecvThread extends Thread {

        private AtomicBoolean running = new AtomicBoolean(true);

        public TcpRecvThread() {
            super("RecvWorkThread");
        }

        public void stopRunning() {
            running.set(false);
        }

        private byte[] receiveData() {
            byte[] response = null;
            try {
                // close() on another thread may have dropped the stream already.
                DataInputStream in = inputStream;
                // A missing stream or a null frame from the codec yields null, and the loop simply
                // tries again.
                response = in == null ? null : codec.readFrame(in);
                if (response == null) {
                    Log.i(TAG, "recvData Received: null");
                }
            } catch (EOFException e) {
                Log.e(TAG, "recvData eof", e);
                // Any read error closes the whole channel. If another thread is already closing,
                // this call waits on the lock and then returns, because the socket is null by
                // then.
                close();
            } catch (IOException e) {
                Log.e(TAG, "recvData", e);
                close();
            }
            return response;
        }

        @Override
        public void run() {
            // Priority is set from inside the thread because Process.setThreadPriority applies to
            // the calling thread.
            Process.setThreadPriority(threadPriority);
            while (running.get()) {
                byte[] responseData = receiveData();
                if (responseData == null) {
                    Log.w(TAG, "RecvWork: data is null");
                } else if (null != receiveListener) {
                    // The listener runs on this receive thread, so a slow listener delays the read
                    // of the next frame.
                    receiveListener.onBytesReceived(responseData);
                }
            }
            Log.i(TAG, "End of RecvWorkThread");
        }
    }

    /**
     * 发送数据的线程，负责根据数据源获取要发送的数据，然后写到输出流中。
     */
    private class TcpSendThread extends Thread {

        private AtomicBoolean running = new AtomicBoolean(true);

        public TcpSendThread() {
            super("SendWorkThread");
        }

        public void stopRunning() {
            running.set(false);
        }

        private void sendData(byte[] data) {
            try {
                // Write errors are only logged. The connection stays open and the loop keeps
                // asking for data. A stream that close() has already dropped takes nothing.
                DataOutputStream out = outputStream;
                if (out != null) {
                    codec.writeFrame(data, out);
                }
            } catch (IOException e) {
                Log.e(TAG, "sendData", e);
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(threadPriority);

            while (running.get()) {
                if (null != sendDataSource) {
                    byte[] data = sendDataSource.getBytes();
                    // Data taken after an interrupt is dropped rather than written during
                    // shutdown.
                    if (data != null && !isInterrupted()) {
                        sendData(data);
                    }
                } else {
                    // The loop keeps running while the source is null; only stopRunning ends it.
                    Log.e(TAG, "mSendDataListener is null, exit loop");
                }
            }
            Log.i(TAG, "End of SendWorkThread");
        }

    }
}
