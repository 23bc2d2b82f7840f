/*
 * Groups callback interfaces for hall commands; VersionCallback receives one int version code.
 */
package com.netease.next.tvgame.networkchannel;

/**
 * Callbacks of the hall commands that HallMessageSender sends.
 */
public class HallCallbacks {
    public interface VersionCallback {
        /** The version code of the hall installed on the TV. */
        void onVersion(int versionCode);
    }
}
