/*
 * Keeps one process-wide loader that looks up a drawable's resource id by name, decodes it once
 * and caches the Bitmap by name. Both public methods are synchronized, so concurrent callers share
 * one instance and one decode per name.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes the app's drawables by name, once each.
 */
public class BitmapLoader {
    private static BitmapLoader instance;
    private final Context context;
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private BitmapLoader(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized BitmapLoader getInstance(Context context) {
        if (instance == null) {
            instance = new BitmapLoader(context);
        }
        return instance;
    }

    /** The drawable of that name, or null when the app has none. */
    public synchronized Bitmap getBitmap(String name) {
        Bitmap bitmap = bitmaps.get(name);
        if (bitmap == null) {
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier gives 0 for an unknown name; nothing is cached then, so each later
            // call looks it up again.
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                bitmaps.put(name, bitmap);
            }
        }
        return bitmap;
    }
}
