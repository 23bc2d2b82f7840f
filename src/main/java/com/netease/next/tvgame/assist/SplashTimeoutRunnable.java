/*
 * Splash timeout. It launches the main activity unless controller init is still pending, and marks
 * the splash as loaded so a later init callback launches it instead.
 */
package com.netease.next.tvgame.assist;

class SplashTimeoutRunnable implements Runnable {
    final AssistSplashActivity activity;

    SplashTimeoutRunnable(AssistSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.started)
            this.activity.startMainActivity();
        this.activity.loaded = true;
    }
}
