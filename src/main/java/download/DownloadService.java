/*
 * The downloads map, keyed by URL, is the only shared state and names the one thread that owns
 * each URL. download registers a thread with putIfAbsent; remove takes the entry out and
 * interrupts it; the thread compares the map's entry with itself between reads and before
 * reporting completion, so a removed download stops and stays silent. In its finally block each
 * thread removes its entry only if it still maps to itself, so a newer download of the same URL
 * keeps its entry.
 */
package download;

import android.util.Log;

import com.netease.next.tvgame.assist.AssistMainActivity;
import com.netease.next.tvgame.assist.R;
import com.netease.next.tvgame.message.MessageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.notify.DownloadNotifier;
import app.runtime.AppRuntime;

/**
 * Downloads a URL to a file on a thread of its own, with a status-bar notification of its progress,
 * and posts DownloadEvents (progress in whole percents, then done or failed) through MessageManager.
 */
public class DownloadService {
    private static final String TAG = "DownloadService";
    /**
     * A ConcurrentHashMap because callers of download and remove and the download threads all
     * change it from different threads.
     */
    private static final Map<String, Thread> downloads = new ConcurrentHashMap<>();

    /** Starts downloading url to absPath unless that url is already being downloaded. */
    public static void download(final String url, final String absPath) {
        // The thread is built before the map check and is never started when the URL already has
        // an entry.
        Thread thread = new Thread("download") {
            @Override
            public void run() {
                File file = new File(absPath);
                DownloadNotifier notifier = new DownloadNotifier(AppRuntime.getInstance().getContext(),
                        R.layout.notification_download, R.id.image, R.id.load_progress, R.id.progress_text_1,
                        AssistMainActivity.class);
                notifier.showProgress();
                try {
                    fetch(url, file, this, notifier);
                    // Only the thread still registered for url reports completion; after remove
                    // the loop in fetch stops early and nothing is posted.
                    if (downloads.get(url) == this) {
                        MessageManager.getInstance().post(new DownloadEvent(DownloadEvent.STATE_DONE, 100, file));
                    }
                } catch (IOException e) {
                    Log.e(TAG, "download " + url, e);
                    // The partly written file is deleted before STATE_FAILED, which carries no
                    // file.
                    file.delete();
                    MessageManager.getInstance().post(new DownloadEvent(DownloadEvent.STATE_FAILED, 0, null));
                } finally {
                    notifier.cancel();
                    // The two-argument remove clears the entry only while it still maps to this
                    // thread.
                    downloads.remove(url, this);
                }
            }
        };
        if (downloads.putIfAbsent(url, thread) == null) {
            thread.start();
        }
    }

    /** Forgets url: a download of it still running stops and reports nothing more. */
    public static void remove(String url) {
        Thread thread = downloads.remove(url);
        if (thread != null) {
            // An interrupt does not unblock a stream read by itself; the loop in fetch notices the
            // missing entry at its next check.
            thread.interrupt();
        }
    }

    private static void fetch(String url, File file, Thread owner, DownloadNotifier notifier) throws IOException {
        // The request is sent when getInputStream is called, which throws IOException for an HTTP
        // error status.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The output file is created or truncated only after the connection has answered;
        // resources close in reverse order, file first.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            // -1 when the server sends no length; progress then stays at 0 throughout.
            long total = connection.getContentLengthLong();
            long done = 0;
            int percent = -1;
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream; the ownership check ends the loop without an
            // exception once remove has run.
            for (int n; (n = in.read(buffer)) > 0 && downloads.get(url) == owner; ) {
                out.write(buffer, 0, n);
                done += n;
                // With total 2000000, done 8192 gives 819200 / 2000000 = 0 percent and done 24576
                // gives 1; done is a long, so done * 100 cannot overflow an int.
                int now = total > 0 ? (int) (done * 100 / total) : 0;
                // The notification and an event are updated only when the whole percent changes,
                // not on every buffer.
                if (now != percent) {
                    percent = now;
                    notifier.updateProgress(percent);
                    MessageManager.getInstance().post(new DownloadEvent(DownloadEvent.STATE_PROGRESS, percent, file));
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
