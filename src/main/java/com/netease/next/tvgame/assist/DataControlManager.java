/*
 * Process-wide holder of the single data channel to the hall. attachConnection installs a channel
 * and routes its incoming data to a responder. sendRequest and sendMessage write to that channel.
 * logout returns the UI to the main activity and drops the channel and sessions. The app's own
 * version code and name are read once at construction.
 */
package com.netease.next.tvgame.assist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.netease.next.tvgame.networkchannel.AssistResponder;
import com.netease.next.tvgame.networkchannel.BaseChannel;
import com.netease.next.tvgame.networkchannel.ClientNetworkChannel;
import com.netease.next.tvgame.networkchannel.EncodableTask;
import com.netease.next.tvgame.networkchannel.MulticastDeviceManager;
import com.netease.next.tvgame.proto.NtvProtos;

public class DataControlManager {
    private static final String LOG_TAG = "DataControlManager";
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls build only
     * one instance.
     */
    private static DataControlManager instance = null;

    /**
     * Current channel, or null when not connected. While set, its listener is the responder.
     */
    BaseChannel dataConnection;
    private AssistResponder responder = null;

    private Context context;
    private ClientNetworkChannel networkChannelManager;
    MulticastDeviceManager multicastDeviceManager;
    ExpandActivityManager activityManager;

    GameSessionManager gameSessionManager;

    int versionCode;
    String versionName;

    /**
     * Requires the application instance to exist, because the context comes from it.
     */
    private DataControlManager() {
        responder = new DataControlResponder(this);

        context = GameAssistApplication.getInstance().getApplicationContext();

        networkChannelManager = ClientNetworkChannel.getInstance();
        multicastDeviceManager = MulticastDeviceManager.getInstance();
        activityManager = ExpandActivityManager.getInstance();
        gameSessionManager = GameSessionManager.getInstance();

        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);

            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static synchronized DataControlManager getInstance() {
        if (instance == null) {
            instance = new DataControlManager();
        }
        return instance;
    }

    /**
     * Clears the old channel's listener before swapping, so callbacks from a replaced channel no
     * longer reach the responder. Passing null just detaches.
     */
    private void replaceConnection(BaseChannel connection) {

        if (dataConnection != null) {
            dataConnection.setListener(null);
        }

        dataConnection = connection;

        if (dataConnection != null) {
            dataConnection.setListener(responder);
        }
    }

    public void attachConnection(BaseChannel connection) {
        replaceConnection(connection);

    }

    /**
     * Brings AssistMainActivity to the front with CLEAR_TOP and SINGLE_TOP, which finishes
     * activities above it. The channel and sessions are dropped even when no activity is on top.
     */
    public void logout() {
        Activity currentActivity = activityManager.getTopActivity();
        if(currentActivity != null) {
            Intent intent = new Intent(currentActivity, AssistMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            currentActivity.startActivity(intent);
        }

        replaceConnection(null);
        gameSessionManager.clearSessions();
    }

    /**
     * When there is no connection the task is dropped without error. sendMessage behaves the same
     * way.
     */
    public void sendRequest(EncodableTask task) {
        if (dataConnection != null) {
            dataConnection.sendPacket(task);
        }
    }

    public void sendMessage(NtvProtos.NEMessage msg, boolean broadcast) {
        if( dataConnection != null) {
            dataConnection.sendMessage(msg, broadcast);
        }
    }
}
