/*
 * Caches the init response in ControllerApi.initResult and passes it on to an optional listener.
 * Failures are passed on without caching anything, so a later init call requests again.
 */
package app.update;

import com.netease.next.tvgame.proto.InitControllerRes;
import com.squareup.wire.Message;

class InitResponseHandler implements ControllerApi.InitCallback {
    InitResponseHandler(ControllerApi.InitCallback l) {
        initListener = l;
    }

    @Override
    public void onMessage(Message message) {
        // requestInit asks for InitControllerRes.class, so the message has that type.
        onInit((InitControllerRes) message);
    }

    @Override
    public void onInit(InitControllerRes result) {
        ControllerApi.initResult = result;
        if (initListener != null)
            initListener.onInit(result);
    }

    @Override
    public void onFailure(Throwable error) {
        if (initListener != null)
            initListener.onFailure(error);
    }

    private final ControllerApi.InitCallback initListener;
}
