/*
 * Sends requests wrapped in a common envelope. init records a weak application-context reference
 * and fills the shared app and device contexts, so it must be called before send. send adds the
 * current network context and an optional body, serializes the envelope and posts it, and
 * ResponseHandler decodes the reply. request adds message serialization on top and routes the
 * reply through ResponseDispatcher, which decodes the body into the caller's message class.
 */
package app.tvgame;

import okio.ByteString;

import android.content.Context;
import android.util.Log;

import com.netease.next.tvgame.proto.AndroidPlatform;
import com.netease.next.tvgame.proto.AppContext;
import com.netease.next.tvgame.proto.CommunicationReq;
import com.netease.next.tvgame.proto.CommunicationRes;
import com.netease.next.tvgame.proto.DeviceContext;
import com.netease.next.tvgame.proto.NetworkContext;
import com.squareup.wire.Message;

import java.lang.ref.WeakReference;

import org.apache.http.entity.ByteArrayEntity;

import app.http.HttpUploader;

public class HttpRequester {
	
	public interface MessageCallback {
	    public void onMessage(Message message);
	    public void onFailure(Throwable e);
	}
	
	public interface ResponseCallback {
	    public void onSuccess(CommunicationRes res);
	    public void onFailure(Throwable e);
	}
	
	private WeakReference contextRef;
	private static final String logTag = "http request";
	
	public void init(Context context, AndroidPlatform.Code platform) {
        this.contextRef = new WeakReference(context.getApplicationContext());
        ContextCollector.getInstance().initAppContext(context, platform);
        ContextCollector.getInstance().initDeviceContext(context);
    }
	
	/**
	 * A null body leaves the body field unset rather than empty. The envelope's serialized bytes
	 * form the whole HTTP payload.
	 */
	public void send(String url, byte[] body, final ResponseCallback callback) {
		AppContext appContext = ContextCollector.getInstance().getAppContext();
        DeviceContext devContext = ContextCollector.getInstance().getDeviceContext();
        NetworkContext netContext = ContextCollector.buildNetworkContext((Context)contextRef.get());
		
		CommunicationReq.Builder form = new CommunicationReq.Builder()
				.appCtx(appContext).devCtx(devContext).netCtx(netContext);
		if (body != null) {
			form.body(ByteString.of(body));
		}
		CommunicationReq communicationReq = form.build();
		
		ByteArrayEntity entity = new ByteArrayEntity(communicationReq.toByteArray());
		HttpUploader http = new HttpUploader();
		Log.d(logTag, "communication Req:" + communicationReq.toString());
		http.post((Context)contextRef.get(), url, entity, "application/json", new ResponseHandler(this, callback));
	}
	
	/**
	 * messageClass must be the Wire message type of the expected reply body, because
	 * ResponseDispatcher parses into it.
	 */
	public void request(String url, Message message, MessageCallback callback, Class messageClass) {
		byte[] body = null;
		if (message != null) {
			body = message.toByteArray();
		}
		
		send(url, body, new ResponseDispatcher(this, url, callback, messageClass));
	}
}
