/*
 * Sends one POST per call on a new thread and hands the outcome to the listener through a Handler
 * bound to the main looper. post writes the entity with HttpEntity.writeTo and reads the status
 * code. It then reads the body from the input stream below 400 or from the error stream otherwise.
 * A 2xx status goes to onResponse; any other status goes to onError with a built IOException and
 * the body; an IOException before that goes to onError with a null body. Calls share no state.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs an entity on a thread of its own and reports the reply to a listener on the main thread.
 */
public class HttpUploader {
    private static final int TIMEOUT_MS = 15000;

    public void post(Context context, final String url, final HttpEntity entity, final String contentType,
                     final HttpResponseListener listener) {
        // Created on the calling thread but bound to the main looper, so every listener call runs
        // on the main thread whichever thread called post.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread("http-post") {
            @Override
            public void run() {
                int status;
                byte[] body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", contentType);
                    // Closing the request stream finishes the body before getResponseCode waits
                    // for the reply.
                    try (OutputStream out = connection.getOutputStream()) {
                        entity.writeTo(out);
                    }
                    status = connection.getResponseCode();
                    // HttpURLConnection's getInputStream throws for 400 and above, hence the error
                    // stream there; getErrorStream may give null, which becomes a null body.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? null : readAll(in);
                    connection.disconnect();
                } catch (final IOException e) {
                    main.post(() -> listener.onError(e, null));
                    return;
                }
                final int code = status;
                final byte[] reply = body;
                // Example: 204 / 100 is 2, so it goes to onResponse; 304 or 404 go to onError with
                // whatever body was read.
                if (code / 100 == 2) {
                    main.post(() -> listener.onResponse(code, reply));
                } else {
                    main.post(() -> listener.onError(new IOException("HTTP " + code + " from " + url), reply));
                }
            }
        }.start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte or end of stream, so the loop stops on -1.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
