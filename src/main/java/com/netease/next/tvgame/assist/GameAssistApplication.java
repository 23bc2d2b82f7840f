/*
 * Application entry point that sets up process-wide state before any activity runs. It stores
 * itself as the static instance that AssistSettings and DeviceManager read, initialises logging
 * and the runtime, records the running version, and resets the guide flag after an install or
 * upgrade. It then initialises ControllerApi, measures the physical screen for DisplayScale, and
 * hands the Wi-Fi manager to MulticastDeviceManager before taking a multicast lock. The instance
 * is set first because AssistSettings.getInstance(), called shortly after, reads it.
 */
package com.netease.next.tvgame.assist;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.update.ControllerApi;
import app.runtime.AppRuntime;
import com.netease.next.tvgame.assist.view.DisplayScale;
import com.netease.next.tvgame.dualcommon.FileLogger;
import com.netease.next.tvgame.networkchannel.MulticastDeviceManager;

import java.lang.reflect.Method;

public class GameAssistApplication extends Application
{

    private static final String logTag = "TvGameAssist-GameAssistApplication";

    private static GameAssistApplication instance;

    private WifiManager.MulticastLock multicastLock;

    private AssistSettings assistSettings;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        Log.d(logTag, "NeteaseGameAssist");
        FileLogger.init(instance);
        AppRuntime.getInstance().init(this);
        assistSettings = AssistSettings.getInstance();
        PackageManager pm = getPackageManager();
        try
        {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // The stored version defaults to -1, so a first install also counts as a newer version
            // and clears the guide flag, so the first control screen shows the first-run guide.
            if(assistSettings.getLastRunningVersion() < pi.versionCode)
            {
                //new version installed
                assistSettings.setHasShownGuide(false);
            }
            assistSettings.setLastRunningVersion(pi.versionCode);
        }
        catch(PackageManager.NameNotFoundException e)
        {
            // If the package lookup fails, the stored version and the guide flag stay unchanged
            // and startup continues.
            e.printStackTrace();
        }
        ControllerApi.init(this, null);
        setupDisplay();
        WifiManager manager = (WifiManager)getSystemService(WIFI_SERVICE);
        MulticastDeviceManager.getInstance().setWifiManager(manager);
        // Held while the app runs, so that the TVs' multicast announcements reach it.
        multicastLock = manager.createMulticastLock(logTag);
        multicastLock.acquire();
    }

    public static GameAssistApplication getInstance()
    {
        return instance;
    }

    @SuppressLint("NewApi")
	private void setupDisplay() {
		DisplayMetrics metrics;
		int realWidth;
		int realHeight;
		WindowManager windowManager = (WindowManager) this
				.getSystemService(WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			metrics = new DisplayMetrics();
			display.getRealMetrics(metrics);

			realWidth = metrics.widthPixels;
			realHeight = metrics.heightPixels;

		} else {
			try {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");

				realWidth = (Integer) mGetRawW.invoke(display);
				realHeight = (Integer) mGetRawH.invoke(display);
			} catch (Exception e) {
				realWidth = display.getWidth();
				realHeight = display.getHeight();
				Log.e("Display Info",
						"Couldn't use reflection to get the real display metrics.");
			}
		}

		// The second metrics object is read with getMetrics only for its density, which becomes
		// DisplayScale's UI scale after the screen size has fixed the computed scale.
		metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		DisplayScale.setScreenSize(realWidth, realHeight);
		DisplayScale.computeScale();

		DisplayScale.setUiScale(metrics.density);
	}

}
