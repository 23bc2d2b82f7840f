/*
 * When run, applies the input mode fixed at construction to the activity's gameView, so a mode
 * change can be queued and performed later.
 */
package com.netease.next.tvgame.assist;

class PendingCallbackRunnable implements Runnable {
    final GameControlActivity activity;
    private final InputEventProcessor.InputMode mode;
    PendingCallbackRunnable(GameControlActivity activity,
                                   InputEventProcessor.InputMode mode){
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.gameView.setMode(mode);
    }
}
