/*
 * Contract for a connection that can report whether it is connected and be closed, plus callback
 * types for connection changes, byte sources and received bytes.
 */
package com.netease.next.tvgame.networkchannel;

public interface NetworkConnection {
    public static interface ConnectionListener {
        public void onDisconnected(NetworkConnection connection);
        public void onConnected(NetworkConnection connection);
    }
    public static interface ByteSource {
        public byte[] getBytes();
    }

    public static interface ByteMessageListener {
        public void onBytesReceived(byte []data);
    }

    boolean isConnected();

    void close();
}
