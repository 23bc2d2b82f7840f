/*
 * Keeps the assist app's persistent flags and version numbers in the private "game_assist"
 * SharedPreferences file behind a lazily created singleton. Each getter reads one key with its own
 * default: -1 for versions and the first running time, false for the shown flags, and 0 for the
 * update check time, so callers can tell an unset value apart. Each setter writes its key with
 * commit(), which writes synchronously and blocks the calling thread until the write is done. The
 * last update check time is read and written through the UpdateChecker.UpdateTimeStore interface,
 * so the update checker keeps its timing here.
 */
package com.netease.next.tvgame.assist;

import android.content.Context;
import android.content.SharedPreferences;

import app.update.UpdateChecker;

public class AssistSettings  implements UpdateChecker.UpdateTimeStore
{
    private final static String PREFS_NAME = "game_assist";

    private static AssistSettings instance;

    private final static String KEY_LAST_RUNNING_VERSION = "last_running_version";
    private final static String KEY_LAST_HALL_VERSION = "last_hall_version";
    private final static String KEY_HAS_SHOWN_INTRODUCTION = "has_shown_introduction";
    private final static String KEY_FIRST_RUNNING_TIME = "first_running_time";
    private final static String KEY_EXPECTED_PEER_MINIMAL_VERSION_CODE = "expected_peer_minimal_version_code";
    private final static String KEY_LAST_UPDATE_CHECK_TIME = "last_update_check_time";
    private final static String KEY_HAS_SHOWN_GUIDE = "has_shown_guide";
    /**
     * Saved values are found under this exact key string, so changing it makes
     * getExpectedPeerLatestVersionCode return -1 until the value is set again.
     */
    private final static String KEY_EXPECTED_PEER_LATEST_VERSION_CODE = "expected_peer_latest_vesion_code";

    /**
     * Created on first call. The constructor reads GameAssistApplication.getInstance(), so this
     * must not run before the application's onCreate has set that instance;
     * GameAssistApplication.onCreate calls it right after setting it.
     */
    public static AssistSettings getInstance()
    {
        if(instance == null)
            instance = new AssistSettings();
        return instance;
    }

    private SharedPreferences prefs;

    private AssistSettings()
    {
        prefs =  GameAssistApplication.getInstance().
                getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 until setLastRunningVersion has been called once. GameAssistApplication compares
     * this value with the installed versionCode to detect a first install or an upgrade.
     */
    public int getLastRunningVersion()
    {
        return prefs.getInt(KEY_LAST_RUNNING_VERSION, -1);
    }

    public void setLastRunningVersion(int lastRunningVersion)
    {
        prefs.edit().putInt(KEY_LAST_RUNNING_VERSION, lastRunningVersion).commit();
    }

    public int getLastHallVersion()
    {
        return prefs.getInt(KEY_LAST_HALL_VERSION, -1);
    }

    public void setLastHallVersion(int lastHallVersion)
    {
        prefs.edit().putInt(KEY_LAST_HALL_VERSION, lastHallVersion).commit();
    }

    public boolean hasShownIntroduction()
    {
        return prefs.getBoolean(KEY_HAS_SHOWN_INTRODUCTION, false);
    }

    public void setHasShownIntroduction(boolean assertion)
    {
        prefs.edit().putBoolean(KEY_HAS_SHOWN_INTRODUCTION, assertion).commit();
    }

    public long getFirstRunningTime()
    {
        return prefs.getLong(KEY_FIRST_RUNNING_TIME, -1);
    }

    public void setFirstRunningTime(long firstRunningTime)
    {
        prefs.edit().putLong(KEY_FIRST_RUNNING_TIME, firstRunningTime).commit();
    }

    public int getExpectedPeerMinimalVersionCode()
    {
        return prefs.getInt(KEY_EXPECTED_PEER_MINIMAL_VERSION_CODE, -1);
    }

    public void setExpectedPeerMinimalVersionCode(int expectedPeerMinimalVersionCode)
    {
        prefs.edit().putInt(KEY_EXPECTED_PEER_MINIMAL_VERSION_CODE,
                expectedPeerMinimalVersionCode).commit();
    }
    
    public int getExpectedPeerLatestVersionCode()
    {
        return prefs.getInt(KEY_EXPECTED_PEER_LATEST_VERSION_CODE, -1);
    }

    public void setExpectedPeerLatestVersionCode(int expectedPeerLatestVersionCode)
    {
        prefs.edit().putInt(KEY_EXPECTED_PEER_LATEST_VERSION_CODE, expectedPeerLatestVersionCode).commit();
    }

    /**
     * Defaults to 0, unlike the other numeric keys here, which default to -1.
     */
    @Override
    public long getLastCheckTime()
    {
        return prefs.getLong(KEY_LAST_UPDATE_CHECK_TIME, 0);
    }

    @Override
    public void saveLastCheckTime(long lastCheckTime)
    {
        prefs.edit().putLong(KEY_LAST_UPDATE_CHECK_TIME, lastCheckTime).commit();
    }

	/**
	 * GameAssistApplication sets this back to false on each version change. Either control
	 * activity sets it to true just before starting the first-run guide.
	 */
	public boolean hasShownGuide() {
		return prefs.getBoolean(KEY_HAS_SHOWN_GUIDE, false);
	}

	public void setHasShownGuide(boolean hasShown) {
		prefs.edit().putBoolean(KEY_HAS_SHOWN_GUIDE, hasShown).commit();
	}
}
