package com.netease.next.tvgame.assist;

import app.update.ControllerApi;
import com.netease.next.tvgame.proto.InitControllerRes;
import com.squareup.wire.Message;

class InitControllerCallback implements ControllerApi.InitCallback {
    final AssistSplashActivity activity;

    InitControllerCallback(AssistSplashActivity paramAssistSplashActivity) {
        this.activity = paramAssistSplashActivity;
    }

    @Override
    public void onFailure(Throwable paramThrowable) {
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
    public void onMessage(Message paramMessage) {
        onInit((InitControllerRes)paramMessage);
    }
}
