/*
 * Runs on the UI thread after login posts it, and starts MPay user authentication for one session.
 * If that session has no MpayApi yet, the responder builds one first.
 */
package com.netease.next.tvgame.assist;

import android.util.Log;

class AuthenticateTask implements Runnable {
    final DataControlResponder outer;
    private final AppStateInfo state;
    private final String gameId;

    AuthenticateTask(DataControlResponder responder, AppStateInfo stateInfo, String gameId) {
        outer = responder;
        state = stateInfo;
        this.gameId = gameId;
    }

    /**
     * 认证用户。
     * state的mpayApi为空时，先进行初始化
     */
    @Override
    public void run() {
        if(state.mpayApi == null) {
            Log.d("DataControlManager", "mMpayApi is null, call initApi first");
            outer.initMpayApi(state, gameId, state.authCallback);
        }
        state.mpayApi.authenticateUser(1000);
    }
}
