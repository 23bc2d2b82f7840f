/*
 * Static helpers with no shared state: an HMAC-SHA1 of a byte array under a caller-given key, a
 * drain of an InputStream into one byte array, and a call that switches an activity's window to
 * full-screen immersive mode by hiding the status and navigation bars.
 */
package com.netease.next.tvgame.assist.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {
    public static byte[] hmacSha1(byte[] value, byte[] keyBytes) {
        try {
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(value);
        } catch (Exception e) {
            // Failures in key setup or Mac lookup are rethrown unchecked, so callers need no
            // checked handler.
            throw new RuntimeException(e);
        }
    }

    public static byte[] readFully(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads in 16 KB chunks (0x4000 = 16384 bytes) until read returns -1; the stream is left
        // open for the caller to close.
        byte[] buffer = new byte[0x4000];
        while (true) {
            int size = inputStream.read(buffer, 0, buffer.length);
            if (size == -1) break;
            baos.write(buffer, 0, size);
        }
        baos.flush();
        return baos.toByteArray();
    }

    @SuppressLint("NewApi")
    public static void enableImmersiveMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Build.VERSION.SDK is a string, so it is parsed to an int before the version compare.
        int sdk = Integer.valueOf(Build.VERSION.SDK);
        if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int hide = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(hide);
        }
    }
}
