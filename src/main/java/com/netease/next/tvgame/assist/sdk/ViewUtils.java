/*
 * Small view helpers: one makes links in a TextView respond to taps, the other is a click listener
 * base that passes on at most one click per second.
 */
package com.netease.next.tvgame.assist.sdk;

import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    public static final void enableLinks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public static abstract class DebouncedClickListener implements View.OnClickListener {

        private static final long debounceMillis = 1000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            // E.g. accepted at 5000 ms, a click at 5600 ms is dropped and one at 6000 ms passes;
            // dropped clicks do not restart the window, and each instance keeps its own timer.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            onSafeClick(v);
        }

        protected abstract void onSafeClick(View v);
    }

}
