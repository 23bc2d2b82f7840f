/*
 * Records the start and success of a scan-based connection as analytics events through StatsAgent,
 * each under its own fixed event name.
 */
package app.util;

import android.content.Context;

import stats.StatsAgent;

/***
 * 扫码连接统计
 */
public class ConnectLogger {

    public static void logConnectStart(Context context){
        StatsAgent.onEvent(context, "zxing_connet_start");
    }

    public static void logConnectSuccess(Context context){
        StatsAgent.onEvent(context, "zxing_connet_success");
    }
}
