package app.http;

/**
 * Hears how one HttpUploader request ended; called on the main thread.
 */
public abstract class HttpResponseListener {
    /** A 2xx reply with its body. */
    public abstract void onResponse(int statusCode, byte[] response);

    /** No reply (response null), or a reply that is not 2xx with its body. */
    public abstract void onError(Throwable error, byte[] response);
}
