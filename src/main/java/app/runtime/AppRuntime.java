/*
 * Keeps one process-wide application Context, stored by init and read by getContext; getContext
 * returns null until init has run.
 */
package app.runtime;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand; the Application sets it first
 * thing in onCreate.
 */
public class AppRuntime {
    private static final AppRuntime instance = new AppRuntime();
    private Context context;

    public static AppRuntime getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
