package com.netease.next.tvgame.dualcommon;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static logging facade. error, info and debug reject null, convert the object with toString and
 * pass the text to the current LogPrinter. setEnabled swaps that printer between LogcatLogPrinter
 * and NoOpLogPrinter. The static initializer installs a LogcatLogPrinter, so logging works before
 * setEnabled is ever called. appendToFile appends text to one fixed file shared by every caller.
 */
public final class Logger {
    static final String TAG = "DualLink";
    static final String LOG_PATH = "/sdcard/dual_link.txt";
    /**
     * Starts true, matching the LogcatLogPrinter installed by the static initializer.
     */
    private static boolean enabled = true;
    private static LogPrinter printer;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        // Each call builds a fresh printer instance, even when the value is unchanged.
        enabled = value;

        if(Logger.enabled) {
            printer = new LogcatLogPrinter();

        }
        else {
            printer = new NoOpLogPrinter();
        }
    }

    public static void appendToFile(String logMsg) {
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                // Same path as LOG_PATH, written as a literal.
                File file = new File("/sdcard/dual_link.txt");
                if (!file.exists()) {
                    file.createNewFile();
                }

                FileOutputStream stream = new FileOutputStream(file, true);
                // The finally block closes the stream even when the write throws; the outer
                // catches then log the failure.
                try {
                    stream.write(logMsg.getBytes());
                } finally {
                    stream.close();
                }
            }

        } catch (FileNotFoundException e) {

            Log.e("DualLink", "file not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("DualLink", "io exception");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("DualLink", "runtime error");
            e.printStackTrace();
        }
    }

    public static void error(String tag, Object o) {
        if (o == null) {
            // Null messages go straight to logcat, so they are reported even when logging is
            // disabled.
            Log.e(tag, "log message is null");
            return;
        } else if (o instanceof Exception) {
            ((Exception) o).printStackTrace();
            return;
        }

        printer.error(tag, o.toString());
    }

    public static void info(String tag, Object obj) {
        if (obj == null) {
            Log.e(tag, "log message is null");
            return;
        }

        printer.info(tag, obj.toString());
    }

    public static void debug(String tag, Object obj) {
        if (obj == null) {
            Log.e(tag, "log message is null");
            return;
        }

        printer.debug(tag, obj.toString());
    }

    static {
        // Runs once at class load, so printer is not null when error, info or debug run before
        // setEnabled.
        Logger.printer = new LogcatLogPrinter();
    }
}
