/*
 * Handles an init response fetched only as a prerequisite: it caches the result, then runs the
 * pending step. An init failure goes to the caller's callback, and the pending step never runs.
 */
package app.update;

import com.netease.next.tvgame.proto.InitControllerRes;
import com.squareup.wire.Message;

import app.tvgame.HttpRequester;

class InitRunHandler implements ControllerApi.InitCallback {
    InitRunHandler(Runnable nextStep,
                   HttpRequester.MessageCallback errorHandler) {
        this.nextStep = nextStep;
        errorCallback = errorHandler;
    }

    @Override
    public void onMessage(Message message) {
        onInit((InitControllerRes) message);
    }

    @Override
    public void onInit(InitControllerRes result) {
        // Set before nextStep runs, so the repeated fetchApk finds it and skips init.
        ControllerApi.initResult = result;
        nextStep.run();
    }

    @Override
    public void onFailure(Throwable error) {
        if (errorCallback != null)
            errorCallback.onFailure(error);
    }

    private final Runnable nextStep;
    private final HttpRequester.MessageCallback errorCallback;
}
