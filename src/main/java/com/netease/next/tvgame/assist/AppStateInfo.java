/*
 * Holds the phone's per-game state as plain fields with no methods. These are the package name,
 * the payment API objects, the channel to answer on, and flags for the login, guest-bind,
 * show-user and prepay flows. The flags and payResult are volatile, so a write made on one thread
 * is seen by others; no lock groups several of them into one step.
 */
package com.netease.next.tvgame.assist;

import com.netease.mpay.AuthenticationCallback;
import com.netease.mpay.MpayApi;
import com.netease.mpay.MpayConfig;
import com.netease.next.tvgame.networkchannel.BaseChannel;

/**
 * What the phone knows of one game on the TV: its payment SDK instance, the channel to answer on,
 * which account or payment dialog is under way, and whether the game is the one on top.
 */
public class AppStateInfo {
    static final String TAG = "TvGameAssist-AppStateInfo";

    public String packageName;
    /** The game on top of the TV; its screen is the one the phone shows. */
    public volatile boolean onTop;
    MpayApi mpayApi;
    MpayConfig mpayConfig;
    AuthenticationCallback authCallback;
    BaseChannel channel;

    /**
     * Each dialog flow has an in-progress or active flag, a cancelled flag and a started flag;
     * payment has started, finished, cancelled and an int result.
     */
    volatile boolean loginInProgress;
    volatile boolean loginCancelled;
    volatile boolean loginStarted;
    volatile boolean bindGuestActive;
    volatile boolean bindGuestCancelled;
    volatile boolean guestBindStarted;
    volatile boolean showUserActive;
    volatile boolean showUserCancelled;
    volatile boolean showUserStarted;
    volatile boolean prepayStarted;
    volatile boolean prepayFinished;
    volatile boolean payCancelled;
    volatile int payResult;
}
