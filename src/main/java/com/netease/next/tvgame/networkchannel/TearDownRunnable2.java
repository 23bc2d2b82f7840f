package com.netease.next.tvgame.networkchannel;

import android.util.Log;

class TearDownRunnable2 implements Runnable {

    final ClientChannel outer;

    TearDownRunnable2(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Log.e(ClientChannel.TAG, "tearDown from mTearDownRunnable!!!");
        outer.teardown();
    }
}
