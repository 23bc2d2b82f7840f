/*
 * Runs one DatagramSocket as a byte-message connection with a send thread and a receive thread at
 * a chosen priority. Each outgoing byte array is prefixed with its length as a 4-byte big-endian
 * int and sent as one datagram, to the multicast address when multicast is set. Each received
 * datagram is checked against that prefix, and its payload goes to the ByteMessageListener.
 * isConnected starts the threads with retries and reports onConnected. close leaves the multicast
 * group, closes the socket, stops the threads and reports onDisconnected.
 */
package com.netease.next.tvgame.networkchannel;

import android.net.wifi.WifiManager;
import android.os.Process;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public class UdpChannel implements NetworkConnection {

    private static final boolean ENABLED = true;
    private static final String TAG =
        "TvGameNetworkChannel-" + UdpChannel.class.getSimpleName();
    DatagramSocket socket;
    // 控制发送和接受线程的优先级，默认设置为THREAD_PRIORITY_BACKGROUND
    private int threadPriority;
    private ConnectionListener connectListener;
    private UdpSendThread sendThread;
    private UdpRecvThread recvThread;
    ByteSource sendDataSource;
    ByteMessageListener receiveListener;
    /**
     * Created once by acquireMulticastLock and used around sends and receives only when multicast
     * is true.
     */
    private WifiManager.MulticastLock multicastLock;

    /**
     * DatagramSocket.receive cuts a longer datagram to this buffer. The length check then rejects
     * it if its prefix claims more bytes than arrived.
     */
    private final int BUFFER_SIZE = 4096;
    /**
     * When true, close casts the socket to MulticastSocket, and every send is addressed to
     * broadcastAddress.
     */
    private boolean multicast;
    // 表明目标广播地址
    InetSocketAddress broadcastAddress;

    private UdpChannel(
        DatagramSocket socket, boolean multicast, int threadProrityLevel,
        ConnectionListener connectionListener,
        ByteSource sendDataSource,
        ByteMessageListener receiveDataListener) {
        threadPriority = threadProrityLevel;
        this.socket = socket;
        connectListener = connectionListener;
        this.sendDataSource = sendDataSource;
        receiveListener = receiveDataListener;
        this.multicast = multicast;
        // The multicast destination reuses this socket's local port, so a sent datagram targets
        // the same port number the channel receives on.
        broadcastAddress = new InetSocketAddress(BaseNetworkManager.MULTICAST_ADDRESS, this.socket.getLocalPort());
    }

    public static UdpChannel create(
        DatagramSocket socket, boolean multicast,
        ConnectionListener connectionListener,
        ByteSource sendDataSource, ByteMessageListener receiveDataListener) {
        return new UdpChannel(socket, multicast, Process.THREAD_PRIORITY_BACKGROUND,
            connectionListener, sendDataSource, receiveDataListener);
    }

    public static UdpChannel create(
        DatagramSocket socket, boolean multicast, int threadPriority,
        ConnectionListener connectionListener,
        ByteSource sendDataSource, ByteMessageListener receiveDataListener) {
        return new UdpChannel(socket, multicast, threadPriority,
            connectionListener, sendDataSource, receiveDataListener);
    }

    public void acquireMulticastLock(WifiManager wifiMgr) {
        // Only the first call creates the lock; later calls keep that lock, even when a different
        // WifiManager is passed.
        if (multicastLock == null) {
            multicastLock = wifiMgr.createMulticastLock("ntv multicast lock");
            // Reference counting pairs each acquire with its own release, so a send and a receive
            // on two threads can overlap without one dropping the other's hold.
            multicastLock.setReferenceCounted(true);
        }
    }

    private boolean setupConnection() {
        Log.e(TAG, "setupConnectWithClient");
        boolean res = true;
        try {
            // Unlike TcpChannel's setup, a repeated try first stops any threads already running,
            // so at most one pair is left running.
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
            sendThread = new UdpSendThread();
            recvThread = new UdpRecvThread();
            sendThread.start();
            recvThread.start();
        } catch (Exception e) {
            Log.e(TAG, "setupConnectWithClient", e);
            close();
            res = false;
        }
        return res;
    }

    @Override
    public synchronized boolean isConnected() {
        int retryConnectTimes = 3;
        long sleepIntervalMs = 500;
        boolean connected = false;
        for (int i = 0; i < retryConnectTimes; i++) {
            if (setupConnection()) {
                connected = true;
                break;
            }

            try {
                Thread.sleep(sleepIntervalMs);
            } catch (InterruptedException e) {
                // An interrupt during the wait is only printed; the retries go on and the
                // interrupt flag stays cleared.
                e.printStackTrace();
            }
            sleepIntervalMs *= 2;
        }

        if (connected) {
            if (connectListener != null) {
                connectListener.onConnected(this);
            }
        } else {
            // If a failed setup already closed the channel, this close returns at once, so
            // onDisconnected is reported once.
            close();
        }

        return connected;
    }

    /**
     * Stops both threads but leaves the socket open and tells the listener nothing.
     */
    protected void stopThreads() {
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
    }

    @Override
    public synchronized void close() {
        if (socket == null) {
            return;
        }

        try {
            // Leaving the group needs the socket still open, so it comes before socket.close. The
            // cast requires a multicast channel to be built with a MulticastSocket, and any
            // failure here is only logged.
            if (multicast) {
                BaseNetworkManager.leaveMulticastGroup((MulticastSocket) socket);
            }
            socket.close();
        } catch (Exception e) {
            Log.e(TAG, "tearDownConnection", e);
        }
        socket = null;

        // Threads are stopped after the socket closes, so a receive thread blocked in receive
        // wakes on the socket error. Its own close call then waits for this one and finds the
        // socket already null.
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

        if (connectListener != null) {
            connectListener.onDisconnected(this);
        }
    }

    /**
     * 接受数据的线程，负责从socket中接收数据，调用数据监听的回调函数。
     */
    private class UdpRecvThread extends Thread {

        private AtomicBoolean running = new AtomicBoolean(true);
        /**
         * One buffer is reused for every datagram, so each payload is copied out before it is
         * passed on.
         */
        private final byte[] buffer = new byte[BUFFER_SIZE];
        private DatagramPacket packet;

        public UdpRecvThread() {
            super("RecvWorkThread");
            packet = new DatagramPacket(buffer, buffer.length);
        }

        public void stopRunning() {
            running.set(false);
        }

        private byte[] receiveData() {
            byte[] rsp = null;
            try {
                // setData resets the packet's offset and length to cover the whole buffer before
                // each receive.
                packet.setData(buffer);

                // The lock can be set while this thread waits in receive, so only a lock taken here
                // is released here.
                WifiManager.MulticastLock lock = multicast ? multicastLock : null;
                // close() on another thread may have dropped the socket already.
                DatagramSocket socket = UdpChannel.this.socket;
                if (socket == null) {
                    return null;
                }
                if (lock != null) {
                    lock.acquire();
                }

                try {
                    socket.receive(packet);
                } finally {
                    if (lock != null) {
                        lock.release();
                    }
                }

                // getData returns the shared buffer, so its first 4 bytes are the length prefix of
                // the datagram just received.
                byte[] data = packet.getData();
                if (data != null) {
                    ByteBuffer byteBuffer =
                        java.nio.ByteBuffer.wrap(data, 0, 4); // Int 4 bytes
                    byteBuffer.order(ByteOrder.BIG_ENDIAN);
                    // Example: a 10-byte datagram whose prefix is 6 allows 10 - 4 = 6 bytes, so 6
                    // payload bytes are copied, while a prefix of 7 is rejected. A datagram under
                    // 4 bytes gives a negative limit, which rejects every prefix.
                    int dataLen = byteBuffer.getInt();
                    // 长度字段之后的数据不能超出收到的包
                    if (dataLen < 0 || dataLen > packet.getLength() - 4) {
                        Log.e(TAG, "recvData Received error data");
                    } else {
                        rsp = new byte[dataLen];
                        System.arraycopy(data, 4, rsp, 0, dataLen);
                        // The payload is decoded with the platform charset only for the debug log.
                        final String s = new String(rsp);
                        Log.d(TAG, "recvData length: " + dataLen + ", " + s);
                    }
                } else {
                    Log.d(TAG, "recvData Received: null");
                }
            } catch (EOFException e) {
                Log.e(TAG, "recvData eof", e);
                // A receive error closes the channel. If close is already running on another
                // thread, this call waits for it and then returns, because the socket is null by
                // then.
                close();
            } catch (IOException e) {
                Log.e(TAG, "recvData", e);
                close();
            }
            return rsp;
        }

        @Override
        public void run() {
            Process.setThreadPriority(threadPriority);
            Log.i(TAG, "start of RecvWorkThread " + this.hashCode());
            while (running.get()) {
                byte[] responseData = receiveData();
                // Rejected or missing datagrams yield null and are skipped. The listener runs on
                // this thread, one payload at a time.
                if (null != responseData && null != receiveListener) {
                    receiveListener.onBytesReceived(responseData);
                }
            }
            Log.i(TAG, "End of RecvWorkThread " + this.hashCode());
        }
    }

    /**
     * 发送数据的线程，负责根据数据源获取要发送的数据，然后通过socket发送。
     */
    private class UdpSendThread extends Thread {

        private AtomicBoolean running = new AtomicBoolean(true);
        private byte[] buffer = new byte[BUFFER_SIZE];
        private DatagramPacket packet;

        public UdpSendThread() {
            super("SendWorkThread");
            packet = new DatagramPacket(buffer, buffer.length);
        }

        public void stopRunning() {
            running.set(false);
        }

        private void sendData(byte[] data) {
            if (data == null) {
                Log.d(TAG, "Send Data is null");
                return;
            }

            final String s = new String(data);
            Log.d(TAG, "sendData length: " + data.length + ", " + s);

            // close() on another thread may have dropped the socket already.
            DatagramSocket socket = UdpChannel.this.socket;
            if (socket == null) {
                return;
            }
            try {
                // Example: a 5-byte payload becomes a 9-byte datagram whose first 4 bytes hold 5
                // in big-endian order, which is the format the receive thread parses.
                byte[] buf = new byte[data.length + 4]; // Int 4 bytes
                ByteBuffer byteBuffer =
                    java.nio.ByteBuffer.wrap(buf);
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                byteBuffer.putInt(data.length);
                byteBuffer.put(data);

                packet.setData(buf);
                // Without multicast, no address is set on the packet here, so the send relies on
                // the socket being connected.
                if (multicast) {
                    Log.i(TAG, "Add broadcast dest address for send: " + broadcastAddress.toString());
                    packet.setSocketAddress(broadcastAddress);
                }

                Log.d(TAG, "sendData: " + socket.getLocalSocketAddress().toString());
                Log.d(TAG, (socket.getRemoteSocketAddress() != null) ?
                    socket.getRemoteSocketAddress().toString() : "RemoteAddress is null");

                // The lock is read once, so the acquire and release below always act on the same
                // object.
                WifiManager.MulticastLock lock = multicast ? multicastLock : null;
                if (lock != null) {
                    lock.acquire();
                }

                try {
                    socket.send(packet);
                } finally {
                    if (lock != null) {
                        lock.release();
                    }
                }
            } catch (IOException e) {
                // Send errors are only logged; the channel stays open and the loop goes on.
                Log.e(TAG, "sendData", e);
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(threadPriority);
            Log.i(TAG, "start of SendWorkThread " + this.hashCode());
            while (running.get()) {
                if (null != sendDataSource) {
                    byte[] data = sendDataSource.getBytes();
                    sendData(data);
                } else {
                    Log.e(TAG, "mSendDataListener is null");
                }
            }
            Log.i(TAG, "End of SendWorkThread " + this.hashCode());
        }

    }
}
