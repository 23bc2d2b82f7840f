/*
 * Runnable that clears the main activity's exitPressed flag, presumably posted with a delay to end
 * the press-again-to-exit window.
 */
package com.netease.next.tvgame.assist;

class ResetFlagRunnable implements Runnable {
    final AssistMainActivity activity;

    ResetFlagRunnable(AssistMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.exitPressed = false;
    }
}
