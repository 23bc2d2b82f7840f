/*
 * Runnable that logs and then calls teardown on its TvGameEventChannel, letting teardown be run
 * wherever a Runnable is accepted.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

/**
 * Runnable To TearDown
 *
 */
class TearDownRunnable implements Runnable {

    final TvGameEventChannel endPoint;

    TearDownRunnable(TvGameEventChannel endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public void run() {
        Log.e(TvGameEventChannel.TAG, "tearDown from mTearDownRunnable!!!");
        this.endPoint.teardown();
    }

}
