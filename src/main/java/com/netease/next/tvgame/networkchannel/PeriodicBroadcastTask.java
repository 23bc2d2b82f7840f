/*
 * Announces the TV ONLINE and then reposts the broadcaster's periodic task on its handler,
 * repeating every 10 seconds (10000 ms).
 */
package com.netease.next.tvgame.networkchannel;

class PeriodicBroadcastTask implements Runnable {

    final TvDeviceBroadcaster owner;

    PeriodicBroadcastTask(TvDeviceBroadcaster broadcaster) {
        this.owner = broadcaster;
    }

    public void run() {
        this.owner.sendOnline();
        this.owner.handler.postDelayed(this.owner.periodicTask, 10000L);
    }
}
