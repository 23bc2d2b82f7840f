/*
 * Immutable value describing one download's state, percentage and file, built by DownloadService
 * and posted through MessageManager.
 */
package download;

import java.io.File;

/**
 * Where one download stands: STATE_PROGRESS with a percentage, STATE_DONE with the file, or
 * STATE_FAILED.
 */
public class DownloadEvent {
    public static final int STATE_PROGRESS = 0;
    public static final int STATE_FAILED = 2;
    public static final int STATE_DONE = 3;

    private final int state;
    /**
     * DownloadService sends whole percents with STATE_PROGRESS, 100 with STATE_DONE and 0 with
     * STATE_FAILED.
     */
    private final int progress;
    /**
     * Null in the STATE_FAILED events DownloadService posts.
     */
    private final File file;

    public DownloadEvent(int state, int progress, File file) {
        this.state = state;
        this.progress = progress;
        this.file = file;
    }

    public int getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }

    public File getFile() {
        return file;
    }
}
