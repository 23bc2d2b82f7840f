/*
 * Binds a guest account on the UI thread and hands the boolean outcome back to the thread blocked
 * in bindGuest. The shared AtomicBoolean serves as both the result holder and the monitor.
 */
package com.netease.next.tvgame.assist;

import java.util.concurrent.atomic.AtomicBoolean;

class BindGuestTask implements Runnable {
    final DataControlResponder outer;
    private final AtomicBoolean result;
    private final AppStateInfo state;

    BindGuestTask(DataControlResponder responder, AtomicBoolean result, AppStateInfo stateInfo) {
        outer = responder;
        this.result = result;
        state = stateInfo;
    }

    @Override
    public void run() {
        // This block can only enter after the caller's wait has released the monitor. Only a
        // successful bind marks the session active and clears its cancel flag, but a false result
        // still sets the value and notifies.
        synchronized (result) {
            boolean bResult = state.mpayApi.bindGuestUser();
            if (bResult) {
                state.bindGuestActive = true;
                state.bindGuestCancelled = false;
            }
            result.set(bResult);
            result.notify();
        }
    }
}
