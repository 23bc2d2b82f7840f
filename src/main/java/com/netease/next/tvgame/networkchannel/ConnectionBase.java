package com.netease.next.tvgame.networkchannel;

public interface ConnectionBase {
    public static interface ConnectionListener {
        public void onDisconnected(ConnectionBase connection);
        public void onConnected(ConnectionBase connection);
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
