/*
 * The main screen that finds a TV by QR scan and connects the shared hall network channel to it.
 * On creation it records the real screen size and binds the views. It registers listeners on the
 * channel singleton and initialises multicast device discovery. It then starts an asynchronous
 * update check and a background thread. Tapping connect opens the scanner, and its result yields a
 * host and port, taken either from a URL parameter or directly. On resume, some network types show
 * a prompt whose confirm button opens system settings. Two back presses within a short window
 * exit, and onDestroy undoes the registrations and then ends the process.
 */
package com.netease.next.tvgame.assist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.networkchannel.BaseNetworkChannel;
import com.netease.next.tvgame.networkchannel.BaseHallChannel;
import com.netease.next.tvgame.networkchannel.ConnectionEventListener;
import com.netease.next.tvgame.networkchannel.HallNetworkChannel;
import com.netease.next.tvgame.zxing.CaptureActivity;

import network.NetworkUtils;
import com.netease.next.tvgame.assist.view.DisplayScale;
import app.update.UpdateChecker;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class AssistMainActivity extends BaseExpandActivity implements View.OnClickListener,
		UpdateChecker.UpdateListener {
	static final String LOG_TAG = "TvGameAssist-" + AssistMainActivity.class.getSimpleName();

	/**
	 * Set by the first back press; a ResetFlagRunnable is posted 3000 ms later, and onDestroy
	 * reads the flag to decide whether to kill the process.
	 */
	boolean exitPressed = false;

	private RelativeLayout connectLayout;
	private RelativeLayout nonWifiLayout;
	private RelativeLayout nonWifiSureLayout;

	DataControlManager sdkManager;
	UpdateChecker updateChecker;

	private HallNetworkChannel networkChannel;
	private DeviceManager deviceManager;
	private AssistSettings assistSettings;
	private Handler handler;

	int runningVersionCode;
	/**
	 * These listener objects are kept in fields so that onDestroy can remove the very instances
	 * registered in onCreate.
	 */
	private BaseNetworkChannel.StateListener networkListener = new SetupResultListener(this);
	private ConnectionEventListener channelListener = new ConnectListener(this);

	/**
	 * Passed to every connect call from onActivityResult.
	 */
	private BaseHallChannel.VersionCodes versionCodes = new VersionInfoProvider(this);

	@SuppressWarnings("unused")
	private void logJsonExample() {
		// 测试打印 json Object
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("Value", 100);
			JSONObject inner = new JSONObject();
			inner.put("Surname", "Robin");
			inner.put("FamilyName", "Lane");
			jsonObj.put("Inner", inner);
			Log.e(LOG_TAG, jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call starts a new plain thread running DumpsysRunnable; onCreate calls it once.
	 */
	private void startBackgroundTask() {
		Runnable backgroundTask = new DumpsysRunnable(this);
		new Thread(backgroundTask).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i(LOG_TAG, "isTaskRoot() --> " + this.isTaskRoot());

		setContentView(R.layout.activity_assist_main);
		updateScreenMetrics();
		bindViews();

		// The channel is a singleton that outlives this activity, so both registrations are paired
		// with removals in onDestroy.
		networkChannel = HallNetworkChannel.getInstance();
		networkChannel.addListener(channelListener);
		networkChannel.registerCallback(networkListener);

		deviceManager = DeviceManager.getInstance();
		activityManager = ExpandActivityManager.getInstance();
		sdkManager = DataControlManager.getInstance();

		// Undone by sendOffline() in onDestroy.
		sdkManager.multicastDeviceManager.init(this);

		handler = new Handler();
		assistSettings = AssistSettings.getInstance();
		updateChecker = UpdateChecker.getInstance(assistSettings);
		// The result arrives through onUpdate, which posts to the UI thread so it works whichever
		// thread delivers it.
		updateChecker.checkAsync(this, true);
		runningVersionCode = assistSettings.getLastRunningVersion();

		startBackgroundTask();
	}

	private void bindViews() {
		connectLayout = (RelativeLayout) findViewById(R.id.connect_layout);
		connectLayout.setOnClickListener(this);
		nonWifiLayout = (RelativeLayout) findViewById(R.id.nonwifi_layout);
		nonWifiSureLayout = (RelativeLayout) findViewById(R.id.non_wifi_sure_layout);
		nonWifiSureLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateNonWifiLayout();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(LOG_TAG, "onNewIntent onNewIntent: " + intent);
	}

	private void updateScreenMetrics() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics realMetrics = new DisplayMetrics();
		int screenWidth = realMetrics.widthPixels;
		try {
			// getRealMetrics is looked up by reflection
			Class<?> c = Class.forName("android.view.Display");
			// getRealMetrics includes system bar areas. Any failure, such as the method being
			// absent on older platforms, leaves DisplayScale unset.
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, realMetrics);
			DisplayScale.setScreenSize(realMetrics.widthPixels, realMetrics.heightPixels);
			DisplayScale.computeScale();
			DisplayScale.getScreenWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null result shows nothing; otherwise UpgradeDialogRunnable runs on the UI thread with this
	 * result.
	 */
	@Override
	public void onUpdate(UpdateVersionInfo result) {
		if (result != null) {
			Log.d(LOG_TAG, result.toString());
			runOnUiThread(new UpgradeDialogRunnable(this, result));
		}
	}

	private void updateNonWifiLayout() {
		// Network types 0 to 3 show the non-Wi-Fi prompt
		switch (NetworkUtils.getNetworkType(this)) {
		case 0:
		case 1:
		case 2:
		case 3:
			nonWifiLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.connect_layout:
			// Request code 100 is the one onActivityResult matches to read the scan result.
			startActivityForResult(new Intent(this, CaptureActivity.class), 100);
			break;
		case R.id.non_wifi_sure_layout:
			// This acts only while the prompt is visible: it hides the prompt, then opens general
			// settings above API 10, or wireless settings otherwise. Any exception from
			// startActivity, such as no matching settings screen, is ignored.
			if (nonWifiLayout != null && nonWifiLayout.getVisibility() == View.VISIBLE) {
				nonWifiLayout.setVisibility(View.GONE);
				try {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
					} else {
						startActivity(new Intent(
								android.provider.Settings.ACTION_WIRELESS_SETTINGS));
					}
				} catch (Exception e) {
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The second press finishes the activity; the first only shows a hint and arms the flag.
		if (exitPressed) {
			finish();
		} else {
			exitPressed = true;
			Toast.makeText(this, getResources().getText(R.string.hint_exit), Toast.LENGTH_SHORT)
					.show();
			handler.postDelayed(new ResetFlagRunnable(this), 3000);
		}
	}

	/**
	 * Any URISyntaxException propagates, and onActivityResult then abandons the result.
	 */
	private Map parseUrlParams(String uri) throws URISyntaxException {
		return new UriParamsMap(this, uri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled scan or missing data does nothing.
		if (data == null || resultCode == RESULT_CANCELED) {
			return;
		}

		switch (requestCode) {
		case 100:
			// -1 means the extra is absent; 1 means a scanned URL and 2 means a direct connect_ip
			// string.
			int method = data.getIntExtra("get_ip_port_info_method", -1);
			if (method == -1) {
				return;
			}

			if (method == 1) {
				String urlString = data.getStringExtra("URL");
				Log.i(LOG_TAG, "urlString: " + urlString);
				Map<String, String> paramMap = null;
				try {
					paramMap = parseUrlParams(urlString);
					Log.d(LOG_TAG, "URL parse result: " + paramMap.toString());
				} catch (URISyntaxException e) {
					e.printStackTrace();
					return;
				}
				// A code that names no TV address (no a=host:port) is not ours: ignore it.
				if (paramMap.get("a") == null || !paramMap.get("a").matches("[^:]+:\\s*\\d{1,5}\\s*")) {
					return;
				}
				String[] s = paramMap.get("a").split(":");
				String host = s[0].trim();
				int port = Integer.parseInt(s[1].trim());
				networkChannel.connect(host, port, versionCodes);
			} else if (method == 2) {
				String[] result = data.getStringExtra("connect_ip").split(":");
				String host = result[0].trim();
				int port = Integer.parseInt(result[1].trim());
				networkChannel.connect(host, port, versionCodes);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// These undo onCreate's registrations and the multicast init, before super.onDestroy.
		networkChannel.removeListener(channelListener);
		networkChannel.unregisterCallback(networkListener);
		sdkManager.multicastDeviceManager.sendOffline();
		super.onDestroy();

		// The process is killed only when the user left by the double back press.
		if (exitPressed) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
