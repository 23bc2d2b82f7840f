/*
 * Collects log lines in memory and appends them to a per-package text file on external storage.
 * write adds a line and either re-arms FlushTask on a main-looper Handler for two seconds later,
 * or writes the whole buffer out once it holds 8192 chars or a null flush request arrives.
 * FlushTask writes null only after six seconds with no write call; otherwise it reposts itself, so
 * bursts of logging keep postponing the disk write. lastWriteTime, buffer, handler and flushTask
 * are shared between the two classes, and write is synchronized on the logger.
 */
package com.netease.next.tvgame.dualcommon;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Buffered appender to a per-package file on external storage. init must be called before
 * the first instance is built, because the handler field reads context.getMainLooper() during
 * construction.
 */
public final class FileLogger {

    static final String TAG = "DualLink";
    /**
     * Measured in chars of buffered text; at or above this length, write goes to disk at once
     * instead of scheduling a flush.
     */
    private static final int MAX_BUFFER_SIZE = 8192;
    private static final long FLUSH_IDLE_MS = 6000L;
    /**
     * Delay passed to postDelayed when a line is buffered, so the timer fires about two seconds
     * after the latest write.
     */
    private static final long FLUSH_DELAY_MS = 2000L;
    private static FileLogger instance;
    private static Context context;
    /**
     * Uptime of the latest write call, null flush requests included; FlushTask compares it with
     * the current uptime.
     */
    long lastWriteTime;
    /**
     * Holds a back-reference to this logger so the posted Runnable can call write(null) and repost
     * itself.
     */
    Runnable flushTask = new FlushTask(this);
    Handler handler = new Handler(context.getMainLooper());
    private StringBuffer buffer = new StringBuffer();
    /**
     * Stays null when storage is not mounted or the file cannot be opened; write then logs an
     * error and drops the text.
     */
    private FileOutputStream stream;
    private String path;

    private File file;

    private FileLogger() {
        // Environment reports "mounted" when external storage is available for writing.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            path = "/sdcard/dual_link_" + context.getPackageName() + ".txt";
            file = new File(path);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file = new File(path);
                }

                // Append mode keeps earlier log content and adds new lines at the end.
                stream = new FileOutputStream(file, true);
            } catch (FileNotFoundException e) {
                Log.e("DualLink", "", e);
            } catch (IOException e) {
                Log.e("DualLink", "", e);
            }
        }
    }

    public static void init(Context context) {
        FileLogger.context = context;
    }

    public static void log(String tag, String message) {
    }

    // Buffers the text and writes it out once the buffer is full or a null flush request arrives.
    synchronized void write(String str) {
        // Set before the null check on stream, so even dropped or flush-only calls push back
        // FlushTask's idle deadline.
        lastWriteTime = SystemClock.uptimeMillis();
        if (stream == null) {
            Log.e(TAG, "mFos is null");
        } else {
            // A null argument appends nothing and only acts as a request to flush.
            if (str != null) {
                buffer.append(str);
                buffer.append("\r\n");
            }

            // Example: with 100 chars buffered and a non-null line, the pending flush is removed
            // and re-posted 2000 ms out; with null, or with 8192 or more chars buffered, the
            // buffer is written now.
            if (this.buffer.length() < MAX_BUFFER_SIZE && str != null) {
                this.handler.removeCallbacks(this.flushTask);
                this.handler.postDelayed(this.flushTask, FLUSH_DELAY_MS);
            } else {
                try {
                    if (this.buffer.length() > 0) {
                        String text = this.buffer.toString();
                        // getBytes uses the platform default charset.
                        this.stream.write(text.getBytes());
                    } else {
                        Logger.error("DualLink", "mSb.length() is 0");
                    }

                    this.stream.flush();
                    Logger.error("DualLink", "~~~~~~~~~~~~ Has flushed ~~~~~~~~~~");
                    // The buffer is cleared and the timer cancelled only after the write and flush
                    // succeed; on IOException the text stays buffered for the next attempt.
                    this.buffer.delete(0, this.buffer.length());
                    this.handler.removeCallbacks(this.flushTask);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
