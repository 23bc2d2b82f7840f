/*
 * Runs when a heartbeat reply arrives and reschedules both timers. A reply at uptime 20000 sends
 * the next heartbeat at 23000 and moves the timeout to 29000; the heartbeat at 23000 then pushes
 * it to 32000.
 */
package com.netease.next.tvgame.networkchannel;

import android.os.SystemClock;

import com.netease.next.tvgame.proto.NtvProtos;

class HeartBeatTask extends NetworkTask {

    final ClientChannel outer;

    HeartBeatTask(ClientChannel outer, NtvProtos.NEMessage message, boolean needAck) {
        super(message, needAck);
        this.outer = outer;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onReceive(byte[] originData) {
        // schedule the next heart beat
        outer.handler.removeCallbacks(outer.timeoutTask);
        outer.nextTimeoutAt = SystemClock.uptimeMillis() + 9000L;
        outer.handler.postDelayed(outer.heartBeatRunnable, BaseChannel.HEART_BEAT_DELAY_MS);
        outer.handler.postAtTime(outer.timeoutTask, outer.nextTimeoutAt);
    }
}
