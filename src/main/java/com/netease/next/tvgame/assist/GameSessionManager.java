/*
 * Keeps one session record per game package in a single process-wide list. getSession finds a
 * record or creates one, wiring it to an MpayAuthCallback and the current data connection.
 * removeSession and clearSessions drop records, and getActiveSession returns the one marked onTop.
 * The list is guarded by its own monitor and the singleton by the class lock.
 */
package com.netease.next.tvgame.assist;

import java.util.ArrayList;
import java.util.Iterator;

public class GameSessionManager {
    private static final String TAG = "TvGameAssist-" + GameSessionManager.class.getSimpleName();

    private static GameSessionManager instance;
    private ArrayList<AppStateInfo> sessions = new ArrayList<>();

    /**
     * Creating and returning the instance both happen under the class lock, so concurrent first
     * calls all get the same instance.
     */
    public static GameSessionManager getInstance() {
        synchronized (GameSessionManager.class) {
            if (instance == null) {
                instance = new GameSessionManager();
            }
            return instance;
        }
    }

    public AppStateInfo getSession(String packageName) {
        synchronized (sessions) {
            for (AppStateInfo sessionInfo : sessions) {
                if (sessionInfo.packageName.equals(packageName)) {
                    return sessionInfo;
                }
            }
            AppStateInfo sessionInfo = new AppStateInfo();
            sessionInfo.packageName = packageName;
            // The game's account events go to the TV over the current connection.
            sessionInfo.authCallback = new MpayAuthCallback(sessionInfo);
            // The connection reference is read only once, here. Records created earlier keep
            // whatever connection was current when they were made.
            sessionInfo.channel = DataControlManager.getInstance().dataConnection;
            sessions.add(sessionInfo);
            return sessionInfo;
        }
    }

    public void clearSessions() {
        synchronized (sessions) {
            sessions.clear();
        }
    }
    public void removeSession(String packageName){
        synchronized (sessions) {
            Iterator<AppStateInfo> iterator = sessions.iterator();
            while (iterator.hasNext()) {
                String sessionPackage = iterator.next().packageName;
                // Every matching entry is removed, and removal goes through the iterator to avoid
                // ConcurrentModificationException. A null name removes nothing.
                if (packageName != null && packageName.equals(sessionPackage)) {
                    iterator.remove();
                }
            }
        }
    }
    public AppStateInfo getActiveSession() {
        synchronized (sessions) {
            // If several sessions are onTop, the earliest one added wins; null means none is on
            // top.
            for (AppStateInfo sessionInfo : sessions) {
                if (sessionInfo.onTop) {
                    return sessionInfo;
                }
            }
            return null;

        }
    }
}
