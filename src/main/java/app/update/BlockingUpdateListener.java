/*
 * Wakes the thread blocked in UpdateChecker.check by setting the shared done flag and calling
 * notify while holding its own monitor, the one check waits on.
 */
package app.update;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;

import java.util.concurrent.atomic.AtomicBoolean;

class BlockingUpdateListener implements UpdateChecker.UpdateListener {
    final UpdateChecker checker;

    BlockingUpdateListener(UpdateChecker updateChecker, AtomicBoolean doneFlag) {
        checker = updateChecker;
        done = doneFlag;
    }

    @Override
    public void onUpdate(UpdateVersionInfo checked) {
        synchronized (this) {
            done.set(true);
            notify();
        }
    }

    private final AtomicBoolean done;
}
