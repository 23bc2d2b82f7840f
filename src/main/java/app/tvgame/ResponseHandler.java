/*
 * Adapts HttpUploader's raw callbacks to a ResponseCallback. Response bytes are parsed as a
 * CommunicationRes envelope and passed on, while transport errors and parse failures both end in
 * onFailure.
 */
package app.tvgame;

import android.util.Log;

import com.netease.next.tvgame.proto.CommunicationRes;
import com.squareup.wire.Wire;

import java.io.IOException;

import app.device.StringUtils;
import app.http.HttpResponseListener;

class ResponseHandler extends HttpResponseListener {
	private final HttpRequester.ResponseCallback callback;
	final HttpRequester requester;
	
	ResponseHandler(HttpRequester requester, HttpRequester.ResponseCallback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onError(Throwable error, byte[] response) {
		// The error body, if any, is logged as text in the platform default charset.
		Log.e("http request", response == null ? "no response" : new String(response), error);
        if (this.callback != null) {
            this.callback.onFailure(error);
        }
	}

	/**
	 * statusCode is only logged. The bytes are parsed whatever the status, and success is then
	 * judged by the error code inside the envelope.
	 */
	@Override
	public void onResponse(int statusCode, byte[] response) {
		Log.d("http request", "status:" + statusCode + "lenght: data:" + StringUtils.toHexString(response));
        Wire wire = new Wire();
        try {
            CommunicationRes res = (CommunicationRes) wire.parseFrom(response, CommunicationRes.class);

            if (this.callback != null) {
            	this.callback.onSuccess(res);
            }

            Log.d("http request", "communication Res:" + res.toString());

        } catch (IOException e) {
            Log.e("http request", "parse communication failed", e);
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
        }
	}
}
