/*
 * Runs socket setup jobs one at a time on a single named worker thread per manager. A caller
 * builds a task and either submits it or calls awaitSocket, which queues the task and blocks on
 * the task's own monitor until execute reports its outcome through onTaskFinish. The task types
 * open a multicast socket joined to a fixed group, a TCP client connection, a UDP socket bound on
 * the first free port of a range, or a connected UDP socket. Results go to an optional listener
 * and also to the value awaitSocket returns. The task queue is the state shared between caller
 * threads and the worker, and each access to it in this class holds the queue's lock.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each subclass instance has its own worker and queue, so tasks given to different managers run in
 * parallel, while tasks given to one manager run in order.
 */
abstract class BaseNetworkManager {

    private static final String TAG = "TvGameNetworkChannel-" + BaseNetworkManager.class
            .getSimpleName();

    /**
     * Inclusive port range that BindTask tries in order: 21 ports, from 30010 to 30030.
     */
    protected static final int PORT_START = 30010;
    protected static final int PORT_END = 30030;
    protected static final int CONTROL_PORT = 30055;
    /**
     * Used in milliseconds both as the TCP connect timeout in ConnectTask and as the receive
     * timeout on sockets from BindTask.
     */
    protected static final int CONNECT_TIMEOUT_MS = 3000;
    /**
     * Created and started by the constructor. The worker sets it to null when its loop ends, and
     * after that stop skips its body.
     */
    private WorkThread workThread;

    /**
     * Group that every MulticastTask socket joins. It stays null if getByName throws in the static
     * block below.
     */
    static InetAddress MULTICAST_ADDRESS;
    static {
        try {
            MULTICAST_ADDRESS = InetAddress.getByName("224.99.99.1");
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names the network interface that multicast sockets send and join on, e.g. "lo" to keep
     * discovery on this machine. Unset, the system's default interface is used.
     */
    public static final String MULTICAST_INTERFACE_PROPERTY = "tvgame.multicast.interface";

    /**
     * With the property unset, this joins on the default interface. Otherwise it first makes that
     * interface the socket's outgoing one, so sends and group membership use the same interface.
     */
    static void joinMulticastGroup(MulticastSocket socket) throws IOException {
        NetworkInterface ni = multicastInterface();
        if (ni == null) {
            socket.joinGroup(MULTICAST_ADDRESS);
        } else {
            socket.setNetworkInterface(ni);
            socket.joinGroup(new InetSocketAddress(MULTICAST_ADDRESS, 0), ni);
        }
    }

    /**
     * Reads the property again rather than remembering the join, so it targets the interface that
     * was joined only while the property is unchanged.
     */
    static void leaveMulticastGroup(MulticastSocket socket) throws IOException {
        NetworkInterface ni = multicastInterface();
        if (ni == null) {
            socket.leaveGroup(MULTICAST_ADDRESS);
        } else {
            socket.leaveGroup(new InetSocketAddress(MULTICAST_ADDRESS, 0), ni);
        }
    }

    /**
     * Returns null when the property is unset and also when it names no existing interface,
     * because NetworkInterface.getByName returns null for an unknown name; the callers then use
     * the default interface.
     */
    private static NetworkInterface multicastInterface() throws SocketException {
        String name = System.getProperty(MULTICAST_INTERFACE_PROPERTY);
        return name == null ? null : NetworkInterface.getByName(name);
    }

    /**
     * The worker starts at once and waits on the empty queue, so tasks can be added right after
     * construction.
     */
    protected BaseNetworkManager(String workThreadName) {
        workThread = new WorkThread(workThreadName);
        workThread.start();
    }

    /**
     * Cancels and drops every queued task while holding the queue lock; each one finishes with
     * false, so a caller waiting in awaitSocket gets null. A task the worker has already taken is
     * no longer in the queue, so it keeps running to its end.
     */
    public void stopAllTasks() {
        synchronized (workThread.mTaskQueue) {
            // The queue is a raw list, so it is cast here; addTask is the only place that adds to
            // it, and it adds only SocketTask objects.
            for (SocketTask task : (ArrayList<SocketTask>) workThread.mTaskQueue) {
                task.cancel();
                task.onTaskFinish(false);
            }
            workThread.mTaskQueue.clear();
        }
    }

    /**
     * notify wakes the worker if it is waiting on an empty queue. A task added while the worker is
     * busy is picked up later, because the worker checks the queue again before it waits.
     */
    void addTask(SocketTask task) {
        synchronized (workThread.mTaskQueue) {
            workThread.mTaskQueue.add(task);
            workThread.mTaskQueue.notify();
        }
    }

    /**
     * Base for one-shot socket jobs: the worker calls execute, and execute ends by calling
     * onTaskFinish, which wakes any thread blocked in awaitSocket on this task.
     */
    private static abstract class SocketTask {
        protected BaseNetworkManager mManager;
        /**
         * Set by cancel. The worker drops a task that is already cancelled when it takes it from
         * the queue, and most tasks check the flag before they call their listener.
         */
        protected boolean mCancelled = false;

        public void cancel() {
            mCancelled = true;
        }

        /**
         * Records the manager and queues this task on that manager's worker; awaitSocket calls
         * this while it holds the task's monitor.
         */
        public void submit(BaseNetworkManager manager) {
            mManager = manager;
            mManager.addTask(this);
        }

        abstract void execute();

        /**
         * Notifies while holding the monitor, so a caller that has reached wait inside awaitSocket
         * wakes up. The result flag is only logged; callers read the outcome from the task's
         * socket field instead.
         */
        public void onTaskFinish(boolean result) {
            Log.d(TAG, "TaskFinish with result: " + result);
            synchronized (this) {
                this.notify();
            }
        }
    }

    /**
     * Only builds the task; it is queued when submit or awaitSocket is called.
     */
    MulticastTask createMulticastTask(BaseNetworkChannel.DatagramBindListener listener) {
        return new MulticastTask(listener);
    }

    /**
     * Opens a MulticastSocket on the first port from 30510 to 30530 that it can both bind and join
     * the group on.
     */
    public static class MulticastTask extends SocketTask {
        private static final int MULTICAST_PORT_START = 30510;
        private static final int MULTICAST_PORT_END = 30530;
        protected String mTag;
        private BaseNetworkChannel.DatagramBindListener mListener;
        private DatagramSocket mSocket;

        public MulticastTask(BaseNetworkChannel.DatagramBindListener connectListener) {
            mListener = connectListener;
        }
        @Override
        void execute() {
            // Tries each port in turn. A failure to bind, join or set loopback closes that socket
            // and moves on, so if all 21 ports fail the loop ends and the error path below runs.
            for (int port = MULTICAST_PORT_START; port <= MULTICAST_PORT_END; ++port) {
                MulticastSocket socket = null;
                try {
                    socket = new MulticastSocket(port);
                    joinMulticastGroup(socket);
                    // 参数为true表示关闭组播回环
                    socket.setLoopbackMode(true);
                    // Stored before onTaskFinish wakes the caller, so awaitSocket returns this
                    // socket.
                    mSocket = socket;
                    if (mListener != null && !mCancelled)
                        mListener.onBindSuccess(mSocket);
                    onTaskFinish(true);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // The join may have succeeded before a later step threw, so the socket tries
                    // to leave the group; if leaving fails, that is only logged so that close
                    // still runs.
                    if (null != socket) {
                        try {
                            leaveMulticastGroup(socket);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        socket.close();
                    }
                    continue;
                }
            }
            Log.e(TAG, "No port avaible found");
            onTaskFinish(false);
            mSocket = null;
            if (null != mListener && !mCancelled)
                mListener.onBindError(mTag, "No port available for DatagramSocket");
        }
        /**
         * The task's monitor is held from before the task is queued until wait releases it, so the
         * worker's notify cannot come before this thread is waiting. Returns the socket, or null
         * after a bind failure or a removal by stopAllTasks.
         */
        public DatagramSocket awaitSocket(BaseNetworkManager manager) {
            synchronized (this) {
                submit(manager);
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mSocket;
            }
        }
    }

    /**
     * Connects a TCP socket to mHost:mPort, making up to three attempts when the connect times
     * out.
     */
    public static class ConnectTask extends SocketTask {
        private BaseNetworkChannel.SetupListener mListener;
        protected String mHost;
        protected int mPort;
        private Socket mSocket;
        private String mLabel;

        public ConnectTask(BaseNetworkChannel.SetupListener listener, String host, int port, String label) {
            mListener = listener;
            mHost = host;
            mPort = port;
            mLabel = label;
        }

        @Override
        public void execute() {
            // i counts attempts. Timeouts on attempts 0 and 1 retry. A third timeout (i == 2)
            // reports "All timeout" and fails. Any other IOException fails at once, with no retry.
            for (int i = 0; ; ++i) {
                Log.i(TAG, "ConnectTask: " + i);
                // Built inside the loop, so the host name is resolved again on each attempt.
                InetSocketAddress socketAddress = new InetSocketAddress(mHost, mPort);
                Socket socket = null;
                try {
                    socket = new Socket();
                    socket.connect(socketAddress, CONNECT_TIMEOUT_MS);
                    // The listener gets the socket before mSocket is set. The awaitSocket caller
                    // reads mSocket only after the onTaskFinish call just below.
                    if (mListener != null && !mCancelled)
                        mListener.onSocketAccepted(socket);
                    mSocket = socket;
                    onTaskFinish(true);
                    return;
                } catch (SocketTimeoutException e) {
                    Log.e(TAG, "setupNetwork---loop", e);
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException e1) {
                            Log.e(TAG, "onTaskExecute", e1);
                        }
                    }
                    if (i == 2) {
                        if (null != mListener && !mCancelled)
                            mListener.onSetupFailed(socketAddress, "All timeout");
                        if (null != socket) {
                            try {
                                socket.close();
                            } catch (IOException e1) {
                                Log.e(TAG, "onTaskExecute", e1);
                            }
                        }
                        onTaskFinish(false);
                        return;
                    }
                    continue;
                } catch (IOException e) {
                    Log.e(TAG, "setupNetwork---loop", e);
                    if (null != mListener && !mCancelled)
                        mListener.onSetupFailed(socketAddress, "Network exception");
                    if (null != socket) {
                        try {
                            socket.close();
                        } catch (IOException e1) {
                            Log.e(TAG, "onTaskExecute", e1);
                        }
                    }
                    onTaskFinish(false);
                    return;
                }
            }

        }
        /**
         * Uses the same handshake as MulticastTask.awaitSocket. Returns the connected socket, or
         * null when every attempt fails.
         */
        public Socket awaitSocket(BaseNetworkManager manager) {
            synchronized (this) {
                submit(manager);
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mSocket;
            }
        }
    }

    /**
     * Binds a DatagramSocket to mHost on the first free port from PORT_START to PORT_END.
     */
    public static class BindTask extends SocketTask {
        protected DatagramSocket mSocket;
        protected String mHost;
        private BaseNetworkChannel.BindListener mListener;
        private String mLabel;

        public BindTask(BaseNetworkChannel.BindListener listener, String host, String label) {
            mHost = host;
            mListener = listener;
            mLabel = label;
        }

        @Override
        public void execute() {
            for (int port = PORT_START; port <= PORT_END; ++port) {
                DatagramSocket socket = null;
                try {
                    // The socket is created unbound (null address), so the reuse option and
                    // timeout can be set before bind.
                    socket = new DatagramSocket(null);
                    // With reuse off, binding a port that is already taken fails, and the loop
                    // moves on to the next port.
                    socket.setReuseAddress(false);
                    socket.setSoTimeout(CONNECT_TIMEOUT_MS);
                    socket.bind(new InetSocketAddress(mHost, port));
                    // This listener call does not check mCancelled.
                    if (null != mListener)
                        mListener.onBindSuccess(mLabel, socket);
                    mSocket = socket;
                    onTaskFinish(true);
                    return;
                } catch (SocketException e) {
                    Log.e(TAG, "port: " + port, e);
                    if (null != socket) {
                        socket.close();
                    }
                    continue;
                }
            }
            Log.e(TAG, "No port avaible found");
            if (null != mListener)
                mListener.onBindError(mLabel, "No port available for DatagramSocket");
            onTaskFinish(false);
            mSocket = null;
        }

        public DatagramSocket awaitSocket(BaseNetworkManager manager) {
            synchronized (this) {
                submit(manager);
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mSocket;
            }
        }
    }

    /**
     * Creates a UDP socket on an ephemeral local port and connects it to mHost:mPort. A UDP
     * connect sends nothing; it only fixes the peer address.
     */
    public static class DatagramConnectTask extends SocketTask {
        private BaseNetworkChannel.DatagramBindListener mListener;
        protected String mHost;
        private DatagramSocket mSocket;
        private String mLabel;
        protected int mPort;

        public DatagramConnectTask(BaseNetworkChannel.DatagramBindListener listener, String host, int port, String label) {
            mListener = listener;
            mCancelled = false;
            mHost = host;
            mPort = port;
            mLabel = label;
        }

        @Override
        public void execute() {
            // Starts from null, so any failure leaves awaitSocket returning null.
            mSocket = null;
            InetSocketAddress socketAddress = new InetSocketAddress(mHost, mPort);
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                socket.connect(socketAddress);
                mSocket = socket;
            } catch (Exception e) {
                Log.e(TAG, "DatagramSocket exception", e);
                if (null != socket) {
                    socket.close();
                }
                if (null != mListener && !mCancelled)
                    mListener.onBindError(mLabel, "DatagramSocket exception");
                onTaskFinish(false);
                return;
            }

            if (mListener != null && !mCancelled)
                mListener.onBindSuccess(mSocket);
            onTaskFinish(true);
        }

        public DatagramSocket awaitSocket(BaseNetworkManager manager) {
            synchronized (this) {
                submit(manager);
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mSocket;
            }
        }

    }

    /**
     * The single consumer of the task queue. It runs tasks one after another, so a ConnectTask
     * that is retrying timeouts delays every task queued behind it.
     */
    private class WorkThread extends Thread {
        /**
         * A raw list guarded by its own monitor. addTask appends and the worker removes from the
         * front, so tasks run in the order they were added.
         */
        private ArrayList mTaskQueue = new ArrayList();

        /**
         * Cleared by stopRunning. The loop checks it once per pass, so stop also interrupts the
         * worker to wake it from the queue wait.
         */
        private AtomicBoolean mRunning = new AtomicBoolean(true);

        public WorkThread(String name) {
            super(name);
        }

        public void stopRunning() {
            mRunning.set(false);
        }

        @Override public void run() {
            while (mRunning.get()) {
                SocketTask task = null;
                synchronized (mTaskQueue) {
                    // If the queue is still empty after waking (for example, cleared by
                    // stopAllTasks), the loop goes round and waits again.
                    if (mTaskQueue.isEmpty()) {
                        try {
                            mTaskQueue.wait();
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                            // An interrupt while waiting ends the worker; stop uses this to wake a
                            // worker that is idle.
                            break;
                        }
                    }
                    if (!mTaskQueue.isEmpty()) {
                        task = (SocketTask) mTaskQueue.remove(0);
                    } else {
                        continue;
                    }
                    // A task cancelled while still queued is dropped with neither execute nor
                    // onTaskFinish.
                    if (task.mCancelled)
                        continue;
                }
                // Runs outside the queue lock, so addTask and stopAllTasks are not blocked while a
                // connect or bind is running.
                task.execute();
            }
            // Clears the outer manager's reference, so a later stop does nothing.
            workThread = null;
            Log.i(BaseNetworkManager.TAG, "End of Workthread");
        }
    }

    /**
     * Drops queued tasks first, so their waiters are released, then ends the worker through the
     * flag and an interrupt. A task that is already executing runs to its end.
     */
    public void stop() {
        if (workThread != null) {
            stopAllTasks();
            workThread.stopRunning();
            workThread.interrupt();
        }
    }
}
