/*
 * Answers requests from the server side by looking up each package's AppStateInfo in
 * manager.gameSessionManager. It then either replies directly or posts a task onto the UI thread
 * of the current top activity. Login, show-user, init and pay calls return as soon as their task
 * is queued, while bindGuest and prepayNeteaseCoin block the calling thread on an AtomicBoolean
 * monitor until the UI-thread task reports. The cancel methods act only on the active session, set
 * its cancel flags and bring GameControlActivity back to the front. The task classes read and
 * write the same session flags.
 */
package com.netease.next.tvgame.assist;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.netease.mpay.AuthenticationCallback;
import com.netease.next.tvgame.assist.InputEventProcessor.InputMode;
import com.netease.next.tvgame.assist.view.DisplayScale;
import com.netease.mpay.MpayApi;
import com.netease.mpay.MpayConfig;
import com.netease.mpay.User;
import com.netease.next.tvgame.networkchannel.AssistResponder;
import com.netease.next.tvgame.networkchannel.MessageCallback;
import com.netease.next.tvgame.proto.MpayProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Assist响应服务端的请求。
 * 这个类的函数不能直接操作UI，而需要通过runOnUiThread切换到UI线程
 * 中执行。
 */
class DataControlResponder extends AssistResponder {
    /**
     * DataControlManager实例
     */
    final DataControlManager manager;

    DataControlResponder(DataControlManager manager) {
        this.manager = manager;
    }

    @Override
    public NtvProtos.VersionInfo getVersionInfo() {
        return NtvProtos.VersionInfo.newBuilder()
            .setVersionCode(manager.versionCode)
            .setVersionName(manager.versionName)
            .build();
    }

    @Override
    public void enterGame(String packageName) {
        Log.d("DataControlManager", "onEnterGame: " + packageName);
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // Re-entering the package that is already on top does nothing, so no duplicate activity is
        // started.
        if(stateInfo.onTop) {
            Log.i("DataControlManager", "We are already on Top, early return");
            return;
        }
        // The previous active session loses onTop before this one gains it, so along this path
        // only one session carries the flag.
        AppStateInfo currentTop = manager.gameSessionManager.getActiveSession();
        if(currentTop != null) {
            currentTop.onTop = false;
        }
        stateInfo.onTop = true;
        // The onTop flags change even when there is no top activity, and in that case no screen
        // switch happens.
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Log.i("DataControlManager", "Start activity");
            Intent intent;
            // The service framework package opens the hall screen, and every other package opens
            // the game screen, which reads the package from the GamePackageName extra.
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the
            // target in the task.
            if(packageName.equals("com.netease.next.tvgame.serviceframework")) {
                intent = new Intent(currentTopActivity, HallControlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                currentTopActivity.startActivity(intent);
            } else {
                intent = new Intent(currentTopActivity, GameControlActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("GamePackageName", packageName);
                currentTopActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void setTouchMode(NtvProtos.TouchMode touchMode) {
        InputMode inputMode;
        // Only MOUSE maps to mouse input, and every other TouchMode value falls back to HANDER.
        if(touchMode == NtvProtos.TouchMode.MOUSE) {
            inputMode = InputMode.MOUSE;
        }else{
            inputMode = InputMode.HANDER;
        }
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        Log.d("DataControlManager", "me_mode: " + inputMode.toString());
        // The mode is applied only when the game screen is on top; otherwise the request is logged
        // and dropped.
        if(currentTopActivity instanceof GameControlActivity) {
            GameControlActivity activity = (GameControlActivity)currentTopActivity;
            activity.handleInputMode(inputMode);
        }
    }

    @Override
    public NtvProtos.ScreenSize getScreenSize() {
        return NtvProtos.ScreenSize.newBuilder()
            .setWidth(DisplayScale.getScreenWidth())
            .setHeight(DisplayScale.getScreenHeight())
            .build();
    }

    @Override
    public String getTestText() {
        return "AResponder-test";
    }

    /**
     * Builds a fresh MpayConfig and MpayApi for the session, replacing any earlier pair, with the
     * current top activity as the context, and registers authCallback on the new api. InitApiTask
     * and AuthenticateTask both call it from the UI thread. setDebugMode is invoked on the MpayApi
     * class rather than on this session's instance.
     */
    final void initMpayApi(AppStateInfo stateInfo, String gameId, AuthenticationCallback authCallback) {
        Log.d("DataControlManager", "initMpayApi gameId: " + gameId);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        stateInfo.mpayConfig = new MpayConfig();
        stateInfo.mpayConfig.setScreenOrientation(2);
        stateInfo.mpayApi = new MpayApi(currentTopActivity, gameId,
                                        "Mpay_Product_Environment", stateInfo.mpayConfig);
        stateInfo.mpayApi.setAuthenticationCallback(authCallback);
        MpayApi.setDebugMode(true);
    }

    @Override
    public void initApi(String packageName, String gameId) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // An unknown package is only logged, and no task is posted.
        if(stateInfo == null) {
            Log.e("DataControlManager", "onInitApi couldn't find stateInfo");
            return;
        }
        InitApiTask task = new InitApiTask(this, stateInfo, gameId);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        // Initialization runs on the top activity's UI thread, and without a top activity the
        // request is silently dropped.
        if(currentTopActivity != null) {
            currentTopActivity.runOnUiThread(task);
        }
    }

    @Override
    public boolean login(String packageName, String gameId) {
        // Returns true once the authentication task is queued, not when the user is authenticated.
        // It returns false if the package has no session or no activity can run the task.
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        if (stateInfo == null) {
            return false;
        }
        AuthenticateTask task = new AuthenticateTask(this, stateInfo, gameId);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            // The flags are set before posting, so they are already current when the UI thread
            // starts authentication, and a later cancelLogin overwrites them.
            stateInfo.loginInProgress = true;
            stateInfo.loginCancelled = false;
            currentTopActivity.runOnUiThread(task);
            return true;
        }
        return false;
    }

    @Override
    public void cancelLogin(String packageName) {
        // Cancellation targets only the active session. If there is no active session, or it
        // belongs to another package, the call does nothing.
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        if(stateInfo == null || !stateInfo.packageName.equals(packageName))
            return;
        stateInfo.loginInProgress = false;
        stateInfo.loginCancelled = true;
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Intent intent = new Intent(currentTopActivity, GameControlActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing GameControlActivity back to
            // the front and removes what was launched above it. The intent is delivered to that
            // instance instead of creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GamePackageName", packageName);
            currentTopActivity.startActivity(intent);
        }
    }

    /**
     * 在UI线程中绑定游客账号，并等待绑定结果。
     */
    @Override
    public boolean bindGuest(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        if (stateInfo == null) {
            return false;
        }
        // The AtomicBoolean is both the result slot and the monitor that the UI-thread task
        // notifies, and it starts as false.
        AtomicBoolean result = new AtomicBoolean();
        BindGuestTask task = new BindGuestTask(this, result, stateInfo);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            // The lock is taken before posting, and BindGuestTask needs the same lock to notify.
            // So when this runs off the UI thread, the task cannot report before wait has released
            // the monitor.
            synchronized (result) {
                currentTopActivity.runOnUiThread(task);
                try {
                    // After an interrupt, the stack trace is printed and the current value is
                    // returned, which is false unless the task has already set it.
                    result.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return result.get();
            }
        }
        return false;
    }

    @Override
    public void cancelBindGuest(String packageName) {
        // Same active-session guard as cancelLogin, but it clears bindGuestActive and sets
        // bindGuestCancelled, which are the flags BindGuestTask sets on success.
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        if(stateInfo == null || !stateInfo.packageName.equals(packageName))
            return;
        stateInfo.bindGuestActive = false;
        stateInfo.bindGuestCancelled = true;
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Intent intent = new Intent(currentTopActivity, GameControlActivity.class);
            // Same front-bringing relaunch of the game screen as in cancelLogin.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GamePackageName", packageName);
            currentTopActivity.startActivity(intent);
        }
    }

    @Override
    public MpayProtos.UserInfo getAuthUser(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // Returns null when there is no session, no MpayApi has been built yet, or no user is
        // authenticated.
        if (stateInfo == null || stateInfo.mpayApi == null) {
            return null;
        }
        User user = stateInfo.mpayApi.getAuthenticatedUser();
        if (user != null) {
            MpayProtos.UserInfo.Builder builder = MpayProtos.UserInfo.newBuilder()
                    .setUid(user.uid)
                    .setDevId(user.devId)
                    .setToken(user.token)
                    .setType(user.type);
            // originGuestUid is copied only when present, because protobuf builder setters reject
            // null.
            if (user.originGuestUid != null) {
                builder.setOriginGuestUid(user.originGuestUid);
            }
            return builder.build();
        } else {
            return null;
        }
    }

    @Override
    public boolean showUser(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // Unlike login, which can build the MpayApi itself, this requires an existing one. As with
        // login, true only means the dialog task was queued.
        if (stateInfo == null || stateInfo.mpayApi == null) {
            return false;
        }
        ShowUserDialogTask task = new ShowUserDialogTask(this, stateInfo);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            currentTopActivity.runOnUiThread(task);
            return true;
        }
        return false;
    }

    @Override
    public void cancelShowUser(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        // Same active-session guard as the other cancels, and it clears the flags that
        // ShowUserDialogTask set.
        if(stateInfo == null || !stateInfo.packageName.equals(packageName))
            return;
        stateInfo.showUserActive = false;
        stateInfo.showUserCancelled = true;
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Intent intent = new Intent(currentTopActivity, GameControlActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GamePackageName", packageName);
            currentTopActivity.startActivity(intent);
        }
    }

    @Override
    public boolean hasNotification(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // Without a session or an MpayApi the answer is false.
        if (stateInfo == null || stateInfo.mpayApi == null) {
            return false;
        }
        return stateInfo.mpayApi.hasNotification();
    }

    @Override
    public void logout(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        // Silently does nothing when there is no session or MpayApi.
        if(stateInfo != null && stateInfo.mpayApi != null)
            stateInfo.mpayApi.logoutAuthenticatedTVUser();
    }

    /**
     * 支付订单
     */
    @Override
    public boolean pay(String packageName, String uid,
                       MpayProtos.OrderInfo orderInfo,
                       MessageCallback callback) {
        // True only means the PayTask was queued. The payment outcome arrives later through
        // callback via PayFinishCallback, which also stores it in stateInfo.payResult.
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        if (stateInfo == null) {
            return false;
        }
        PayTask task = new PayTask(this, stateInfo, orderInfo, uid, callback);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if (currentTopActivity != null) {
            currentTopActivity.runOnUiThread(task);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void cancelPay(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        if(stateInfo == null || !stateInfo.packageName.equals(packageName))
            return;
        // Only payCancelled is set, and payResult keeps whatever value PayTask or the finish
        // callback last wrote.
        stateInfo.payCancelled = true;
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Intent intent = new Intent(currentTopActivity, GameControlActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GamePackageName", packageName);
            currentTopActivity.startActivity(intent);
        }
    }

    @Override
    public boolean prepayNeteaseCoin(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getSession(packageName);
        if (stateInfo == null || stateInfo.mpayApi == null) {
            return false;
        }
        // Uses the same blocking handshake as bindGuest: the lock is held while posting, then this
        // thread waits on result until it is notified from the UI thread.
        AtomicBoolean result = new AtomicBoolean();
        PrepayTask task = new PrepayTask(this, result, stateInfo);
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            synchronized (result) {
                currentTopActivity.runOnUiThread(task);
                try {
                    result.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Returns the value in result after waking, or false if wait was interrupted
                // before anything set it.
                return result.get();
            }
        }
        return false;
    }

    @Override
    public void cancelPrepayNeteaseCoin(String packageName) {
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        if(stateInfo == null || !stateInfo.packageName.equals(packageName))
            return;
        // Uses the same payCancelled flag as cancelPay, so either cancel marks the session's
        // payment flow as cancelled.
        stateInfo.payCancelled = true;
        Activity currentTopActivity = manager.activityManager.getTopActivity();
        if(currentTopActivity != null) {
            Intent intent = new Intent(currentTopActivity, GameControlActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("GamePackageName", packageName);
            currentTopActivity.startActivity(intent);
        }
    }

    @Override
    public void exitGame(String packageName) {
        // The session is removed only when it is the active one, belongs to packageName and
        // already has an MpayApi; otherwise all sessions stay in place.
        AppStateInfo stateInfo = manager.gameSessionManager.getActiveSession();
        if(stateInfo != null &&
           stateInfo.mpayApi != null &&
           stateInfo.packageName.equals(packageName)) {
            manager.gameSessionManager.removeSession(packageName);
        }
    }
}
