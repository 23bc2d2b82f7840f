package com.netease.next.tvgame.assist;

class ResetFlagRunnable implements Runnable {
    final AssistMainActivity activity;

    ResetFlagRunnable(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public void run() {
        this.activity.exitPressed = false;
    }
}
