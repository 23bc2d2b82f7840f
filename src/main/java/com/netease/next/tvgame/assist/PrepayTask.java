/*
 * Starts a netease-coin prepay for one session and hands its boolean result to a waiting thread.
 * The task marks the session's prepay as started and not finished, then calls prepayNeteaseCoin
 * with request code 1006. It sets the result in the shared AtomicBoolean before calling notify, so
 * a waiter holding the flag's monitor sees the result when it wakes.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

class PrepayTask implements Runnable
{
    final DataControlResponder responder;
    private final AtomicBoolean flag;
    private final AppStateInfo session;

    PrepayTask(DataControlResponder responder, AtomicBoolean flag, AppStateInfo session)
    {
        this.responder = responder;
        this.flag = flag;
        this.session = session;
    }

    @Override
    public void run()
    {
        synchronized(flag)
        {
            session.prepayStarted = true;
            session.prepayFinished = false;
            boolean res = session.mpayApi.prepayNeteaseCoin(1006);
            Log.i("DataControlManager", "prepayNeteaseCoin() returns: " + res);
            flag.set(res);
            flag.notify();
        }
    }
}
