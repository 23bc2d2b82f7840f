/*
 * Controller init callback used by the splash screen. Whichever finishes second, this callback or
 * the splash timeout, launches the main activity. The shared started and loaded flags decide that.
 * Success and failure both clear started.
 */
package com.netease.next.tvgame.assist;

import app.update.ControllerApi;
import com.netease.next.tvgame.proto.InitControllerRes;
import com.squareup.wire.Message;

class InitControllerCallback implements ControllerApi.InitCallback {
    final AssistSplashActivity activity;

    InitControllerCallback(AssistSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.activity.started = false;
        if (this.activity.loaded)
            this.activity.startMainActivity();
    }

    @Override
    public void onInit(InitControllerRes res) {
        if (this.activity.loaded)
            this.activity.startMainActivity();
        this.activity.started = false;
    }

    @Override
    public void onMessage(Message message) {
        // Any message is treated as an init response. A message of another type throws
        // ClassCastException.
        onInit((InitControllerRes)message);
    }
}
