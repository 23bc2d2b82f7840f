/*
 * Decides, for the HTTP client, whether a failed request is sent again. It checks the attempt
 * count, two static sets of exception classes and the request method in turn. Before returning
 * true it blocks the calling thread for a fixed pause.
 */
package app.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * A {@link HttpRequestRetryHandler} that retries failed non-POST requests after a short pause.
 */
class RetryHandler implements HttpRequestRetryHandler {

    private static final int retryDelayMs = 1500;
    /**
     * Both sets are filled once in the static block; matchesAny tests with isInstance, so
     * subclasses count too.
     */
    private static HashSet<Class<?>> retryOnErrors = new HashSet<Class<?>>();
    private static HashSet<Class<?>> noRetryErrors = new HashSet<Class<?>>();

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private final int maxRetries;

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        final Boolean b = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        final boolean sent = (b != null && b.booleanValue());
        // Starts true, so only the count limit, the no-retry classes or a POST request turn it
        // off.
        boolean retry = true;
        // executionCount is the number of attempts so far: with maxRetries 3, failures on attempts
        // 1 to 3 may retry and a fourth failure stops.
        if (executionCount > maxRetries) {
            retry = false;
        } else if (matchesAny(noRetryErrors, exception)) {
            retry = false;
        } else if (matchesAny(retryOnErrors, exception)) {
            retry = true;
        } else if (!sent) {
            retry = true;
        }
        if (retry) {
            HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            if (currentReq.getMethod().equals("POST")) {
                // Don't retry POST, but retry GET, DELETE, HEAD, PUT, TRACE
                // and OPTIONS.
                retry = false;
            }
        }


        if (retry) {
            // Blocks this thread for 1.5 seconds before the client sends the request again.
            SystemClock.sleep(retryDelayMs);
        } else {
            exception.printStackTrace();
        }

        return retry;
    }

    protected boolean matchesAny(HashSet<Class<?>> classes, Throwable throwable) {
        for (Class<?> classObject : classes) {
            if (classObject.isInstance(throwable)) return true;
        }
        return false;
    }


    static {
        retryOnErrors.add(NoHttpResponseException.class);  //请求无响应
        retryOnErrors.add(UnknownHostException.class); //域名未解析
        retryOnErrors.add(SocketException.class); //请求异常
        noRetryErrors.add(InterruptedIOException.class);
        noRetryErrors.add(SSLHandshakeException.class);

    }
}
