/*
 * Sends a heartbeat and moves the timeout to 9 s from now. The timeout task fires only if no reply
 * arrives in time to push it further out.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.SystemClock;

class HeartBeatRunnable implements Runnable {

    final ClientChannel outer;

    HeartBeatRunnable(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.sendHeartBeat();
        outer.handler.removeCallbacks(outer.timeoutTask);
        outer.nextTimeoutAt = SystemClock.uptimeMillis() + 9000L;
        outer.handler.postAtTime(outer.timeoutTask, outer.nextTimeoutAt);
    }
}
