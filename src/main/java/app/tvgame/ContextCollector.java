/*
 * Keeps the app and device descriptions attached to every request in one shared instance.
 * initAppContext and initDeviceContext build them once, and the getters return them, or null until
 * the matching init call. The network description is instead built fresh by a static method on
 * each call, so it reflects the current network type and local IP.
 */
package app.tvgame;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.netease.next.tvgame.proto.AndroidPlatform;
import com.netease.next.tvgame.proto.AppContext;
import com.netease.next.tvgame.proto.DeviceContext;
import com.netease.next.tvgame.proto.NetworkContext;

import app.device.DeviceInfo;
import com.netease.next.tvgame.networkchannel.NetworkUtil;

public class ContextCollector {
	private static ContextCollector instance;
	private AppContext appContext;
	private DeviceContext deviceContext;

	private ContextCollector() {

	}

	public static ContextCollector getInstance() {
		synchronized (ContextCollector.class) {
			if (instance == null) {
				instance = new ContextCollector();
			}
			return instance;
		}
	}
	
	/**
	 * HttpRequester.send calls this for every request instead of caching the result.
	 */
	public static NetworkContext buildNetworkContext(Context context) {
		String networkType = DeviceInfo.getActiveNetworkName(context);
		String ip = NetworkUtil.getLocalIpAddress(context);
		NetworkContext.Builder builder = new NetworkContext.Builder();
		builder.type(networkType);
		builder.ip(ip);
		return builder.build();
	}

	/**
	 * Reads the package name, version code (widened to Long for the proto field) and version name
	 * of the calling package, and tags them with the given platform code.
	 */
	public void initAppContext(Context context, AndroidPlatform.Code code) {
		String pkgName = context.getPackageName();
		PackageManager packMgr = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = packMgr.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Long versionCode = Long.valueOf(info.versionCode);
		String versionName = info.versionName;
		AppContext.Builder builder = new AppContext.Builder();
		builder.packageName(pkgName);
		builder.versionCode(versionCode);
		builder.versionName(versionName);
		builder.androidPlatformCode(code);
		appContext = builder.build();
	}

	public AppContext getAppContext() {
		return appContext;
	}

	/**
	 * Screen size comes from the current display metrics in pixels. The identifiers and model name
	 * come from the device and network helpers.
	 */
	public void initDeviceContext(Context context) {
		Resources resource = context.getResources();
		DisplayMetrics dm = resource.getDisplayMetrics();
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		String imei = DeviceInfo.getDeviceId(context);
		String name = NetworkUtil.getDeviceModel();
		String macAddress = DeviceInfo.getWifiMacAddress(context);

		DeviceContext.Builder builder = new DeviceContext.Builder();
		builder.name(name);
		builder.imei(imei);
		builder.macAddr(macAddress);
		builder.screenWidth(Long.valueOf(screenWidth));
		builder.screenHeight(Long.valueOf(screenHeight));
		deviceContext = builder.build();
	}

	public DeviceContext getDeviceContext() {
		return deviceContext;
	}
}
