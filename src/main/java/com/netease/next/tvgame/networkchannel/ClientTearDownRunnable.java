/*
 * Wraps ClientChannel.teardown in a Runnable so it can be posted or scheduled, logging at error
 * level whenever it runs.
 */
package com.netease.next.tvgame.networkchannel;

import android.util.Log;

class ClientTearDownRunnable implements Runnable {

    final ClientChannel outer;

    ClientTearDownRunnable(ClientChannel outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Log.e(ClientChannel.TAG, "tearDown from mTearDownRunnable!!!");
        outer.teardown();
    }
}
