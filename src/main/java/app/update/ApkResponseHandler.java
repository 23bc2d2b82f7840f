/*
 * Takes the answer to the latest-APK request made by UpdateChecker and writes it into that
 * checker's shared state.
 */
package app.update;

import android.util.Log;

import com.netease.next.tvgame.proto.ControllerApkRes;
import com.squareup.wire.Message;

class ApkResponseHandler implements ControllerApi.ApkCallback {
    final UpdateChecker checker;

    ApkResponseHandler(UpdateChecker updateChecker, UpdateChecker.UpdateListener l) {
        checker = updateChecker;
        listener = l;
    }

    @Override
    public void onMessage(Message message) {
        onApk((ControllerApkRes) message);
    }

    @Override
    public void onFailure(Throwable t) {
        // The listener still receives the previous latestInfo, and needRemoteCheck stays set, so
        // the next check asks again.
        Log.e(UpdateChecker.logTag, "get lastest apk failed");
        checker.notifyListener(listener);
    }

    @Override
    public void onApk(ControllerApkRes res) {
        // Stored before the listener is told, so the listener receives the new info.
        checker.latestInfo = checker.toVersionInfo(res.controllerApk);
        checker.store.saveLastCheckTime(System.currentTimeMillis());
        checker.notifyListener(listener);
        checker.needRemoteCheck = false;
    }

    private final UpdateChecker.UpdateListener listener;
}
