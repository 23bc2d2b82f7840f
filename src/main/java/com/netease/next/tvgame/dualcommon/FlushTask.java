/*
 * Runnable that FileLogger posts to its Handler. It flushes only after at least 6000 ms without a
 * write; otherwise it re-posts itself 2000 ms later.
 */
package com.netease.next.tvgame.dualcommon;

import android.os.SystemClock;

class FlushTask implements Runnable {
    final FileLogger logger;

    FlushTask(FileLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        // Example: last write at 10000 ms and run at 12000 gives 2000, so it reposts; a run at
        // 16000 gives 6000 and flushes.
        if (SystemClock.uptimeMillis() - logger.lastWriteTime >= 6000L) {
            logger.write(null);
        } else {
            logger.handler.removeCallbacks(logger.flushTask);
            logger.handler.postDelayed(logger.flushTask, 2000L);
        }
    }
}
