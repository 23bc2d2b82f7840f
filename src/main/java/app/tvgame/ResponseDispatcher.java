/*
 * Turns a decoded response envelope into the caller's result. A missing error block, or any error
 * code other than SUCCESS, becomes onFailure; otherwise the body bytes are parsed into
 * messageClass and passed to onMessage. Transport failures are logged with the URL and forwarded
 * unchanged. A null callback is allowed, and the outcome is then only logged.
 */
package app.tvgame;

import android.util.Log;

import com.netease.next.tvgame.proto.CommunicationError;
import com.netease.next.tvgame.proto.CommunicationRes;
import com.netease.next.tvgame.proto.ErrorType;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;

class ResponseDispatcher implements HttpRequester.ResponseCallback {
	private final HttpRequester.MessageCallback callback;
	private final String url;
	private final Class messageClass;
	final HttpRequester requester;
	
	ResponseDispatcher(HttpRequester requester, String url, HttpRequester.MessageCallback callback, Class messageClass) {
		this.requester = requester;
		this.url = url;
		this.callback = callback;
		this.messageClass = messageClass;
	}

	@Override
	public void onSuccess(CommunicationRes res) {
		Log.d("http request", res.toString());
        CommunicationError err = res.err;
        
        if (err == null) {
            Log.e("http request", "CommunicationError is null" + url);
            if (this.callback != null) {
                this.callback.onFailure(new IllegalStateException("CommunicationError is null"));
            }
            return;
        }

        // An absent errCode is read as the proto default before the comparison, so a reply that
        // did not set the code is judged by that default.
        if (Wire.get(err.errCode, CommunicationError.DEFAULT_ERRCODE) != ErrorType.Code.SUCCESS.getValue()) {
            Log.e("http request", "communication error:" + err.errCode + " msg:" + err.errMsg + "url:" + url);
            if (callback != null) {
                this.callback.onFailure(new IllegalArgumentException("communication error" + err.errCode + " msg:" + err.errMsg));
            }
            return;
        }

        Wire wire = new Wire();
        try {
            // An absent body is replaced by the proto default, so the parse still runs and yields
            // whatever messageClass decodes from those bytes.
            Message message = (Message) wire.parseFrom(Wire.get(res.body, CommunicationRes.DEFAULT_BODY).toByteArray(), messageClass);

            if (callback != null) {
                callback.onMessage(message);
            }

        } catch (IOException e) {
            Log.e("http request", "parse communication body failed, url:" + url, e);
            if (callback != null) {
                callback.onFailure(e);
            }
        }
	}

	@Override
	public void onFailure(Throwable error) {
		Log.e("http request", "get url failed, url:" + url, error);
        if (callback != null) {
            callback.onFailure(error);
        }
	}

}
