/*
 * Wraps initMpayApi in a Runnable so initApi can run MPay setup on the UI thread, passing the
 * session's own authCallback.
 */
package com.netease.next.tvgame.assist;

class InitApiTask implements Runnable {
    final DataControlResponder outer;
    private final AppStateInfo state;
    private final String gameId;

    InitApiTask(DataControlResponder responder, AppStateInfo stateInfo, String gameId) {
        outer = responder;
        state = stateInfo;
        this.gameId = gameId;
    }

    /**
     * 用MPAY参数初始化一个MPayApi
     */
    @Override
    public void run() {
        outer.initMpayApi(state, gameId, state.authCallback);
    }
}
