/*
 * Marks the session's user dialog as active and not cancelled, then opens the MPay user dialog on
 * the UI thread.
 */
package com.netease.next.tvgame.assist;

class ShowUserDialogTask implements Runnable {
    final DataControlResponder outer;
    private final AppStateInfo state;

    ShowUserDialogTask(DataControlResponder responder, AppStateInfo stateInfo) {
        outer = responder;
        state = stateInfo;
    }

    @Override
    public void run() {
        state.showUserActive = true;
        state.showUserCancelled = false;
        state.mpayApi.showUserDialog(1005);
    }
}
