/*
 * Talks to the server for the update flow. init fetches and caches the service response whose URLs
 * later calls depend on, and fetchApk requests APK version info. initResult is static and shared.
 * If fetchApk runs before it is set, fetchApk requests init first and runs itself again
 * afterwards.
 */
package app.update;

import android.content.Context;
import android.util.Log;

import com.netease.next.tvgame.proto.AndroidPlatform;
import com.netease.next.tvgame.proto.ControllerApkReq;
import com.netease.next.tvgame.proto.ControllerApkRes;
import com.netease.next.tvgame.proto.InitControllerRes;

import app.tvgame.ChannelConfig;
import app.tvgame.HttpRequester;

public class ControllerApi {
	public static interface InitCallback extends HttpRequester.MessageCallback {
		void onInit(InitControllerRes result);
		@Override
		void onFailure(Throwable error);
	}

	public static interface ApkCallback extends HttpRequester.MessageCallback {
		void onApk(ControllerApkRes result);
		@Override
		void onFailure(Throwable error);
	}

	private static final String logTag = "Assist Http Help";
	public static String initUrl = System.getProperty("tvgame.initUrl", "http://api.service.example/v1/event/game/controller/init");
	public static InitControllerRes initResult;
	private static HttpRequester httpClient = new HttpRequester();

	public static void init(Context context, final InitCallback callback) {
		// Once a result is cached, init answers at once and makes no request.
		if (initResult != null) {
			if (callback != null)
				callback.onInit(initResult);
			return;
		}
		final AndroidPlatform.Code code;
		String chan = ChannelConfig.getInstance(context).getChannelId();
		// The platform code is fixed whatever the channel; a different channel is only logged.
		code = AndroidPlatform.Code.NETEASE_TV;
		if (!chan.equals("netease_ntv")) {
			Log.e(logTag, "Assist Channel: " + chan + ", must be: netease_ntv");
		}
		httpClient.init(context, code);

		requestInit(callback);
	}

	private static void requestInit(final InitCallback callback) {
		httpClient.request(initUrl, null,
				new InitResponseHandler(callback), InitControllerRes.class);
	}

	private static void fetchUrlsThen(HttpRequester.MessageCallback errorCallback,
			final Runnable nextStep) {
		Log.i(logTag, "mUrls is null, get Urls auto");
		requestInit(new InitRunHandler(nextStep, errorCallback));
	}

	public static void fetchApk(final String apkVersion, ApkCallback callback) {
		if (initResult == null) {
			// InitRunHandler caches the result and runs the task, which calls fetchApk again, now
			// on the request path; an init failure is reported to this callback.
			fetchUrlsThen(callback, new ApkRequestTask(apkVersion, callback));
			return;
		}
		ControllerApkReq req = new ControllerApkReq.Builder()
				.version(apkVersion).build();
		httpClient.request(initResult.controllerApkInfoUrl, req, callback, ControllerApkRes.class);
	}
}
