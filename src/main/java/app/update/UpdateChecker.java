/*
 * Decides when to ask the server for the newest APK version, and keeps the last answer in
 * latestInfo. checkAsync fetches only when a check is pending, forced or due by the stored check
 * time; otherwise it reports the cached info. ApkResponseHandler updates the shared fields when
 * the answer arrives. check wraps checkAsync and blocks until the listener is called.
 */
package app.update;

import android.util.Log;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.proto.Apk;
import com.squareup.wire.Wire;

import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateChecker {
    @SuppressWarnings("unused")
    final static String logTag = "TvGameNetworkChannel-" + UpdateChecker.class.getSimpleName();
    private final static String userAgent = "Mozilla/5.0";
    UpdateVersionInfo latestInfo;
    boolean needRemoteCheck;
    private static UpdateChecker instance;
    UpdateTimeStore store;
    /**
     * 24 hours in milliseconds, 86,400,000.
     */
    private static long checkIntervalMs = 24 * 3600 * 1000;
    public interface UpdateTimeStore {
        /*
         * 获取上次检测更新时间
         */
        long getLastCheckTime();
        /*
         * 存储本次检测更新结束时间
         */
        void saveLastCheckTime(long now);
    }

    public static UpdateChecker getInstance(UpdateTimeStore store) {
        // The store counts only on the first call; later calls return the existing instance
        // whatever store they pass.
        synchronized (UpdateChecker.class) {
            if (instance == null)
                instance = new UpdateChecker(store);
            return instance;
        }
    }

    public UpdateChecker(UpdateTimeStore store) {
        this.store = store;
        latestInfo = new UpdateVersionInfo();
        // Starts true, so the first check always asks the server.
        needRemoteCheck = true;
    }

    UpdateVersionInfo toVersionInfo(Apk info) {
        UpdateVersionInfo update = new UpdateVersionInfo();

        // Wire.get substitutes the given default when a field is absent from the message.
        update.versionCode = ((Long) Wire.get(info.versionCode, Apk.DEFAULT_VERSIONCODE)).intValue();
        update.versionName = (String) Wire.get(info.versionName, "");
        update.forceUpdate = true; // 始终强制更新
        update.url = (String) Wire.get(info.downloadUrl, "");
        update.fileSize = (Long) Wire.get(info.apkFileSize, Apk.DEFAULT_APKFILESIZE);
        Log.i(logTag, update.toString());
        return update;
    }

    public static interface UpdateListener {
        void onUpdate(UpdateVersionInfo info);
    }

    /*
     * 关于升级
     * 本函数同步进行升级检测，并在检测完成之后返回结果（最近一次获得的版本信息）。
     * 本函数可能进行一次网络事务并阻塞等待，所以应在子线程中运行。
     */
    public UpdateVersionInfo check(boolean force) {
        final AtomicBoolean done = new AtomicBoolean(false);
        BlockingUpdateListener listener = new BlockingUpdateListener(this, done);
        // The monitor is taken before checkAsync, so a listener called from another thread blocks
        // until wait releases it, and its notify cannot be missed. If checkAsync answers from
        // cache on this thread, done is already true and wait is skipped.
        synchronized (listener) {
            try {
                checkAsync(listener, force);
                if (!done.get())
                    listener.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            return latestInfo;
        }
    }

    private boolean shouldCheckRemote() {
        long now = System.currentTimeMillis();
        long lastCheck = store.getLastCheckTime();
        // Example: with the last check at 10:00 and now 09:59 the next day, 86,340,000 ms have
        // passed, which is under the interval, so no check is due. A clock set back before the
        // last check makes one due at once.
        return now < lastCheck /* 本地时间被回调过 */
                || (now - lastCheck >= checkIntervalMs); /* 过期 */
    }

    void notifyListener(UpdateListener listener) {
        if (listener != null)
            listener.onUpdate(latestInfo);
    }

    public void checkAsync(UpdateListener listener, boolean force) {
        // Once set, it stays true until a successful answer clears it.
        needRemoteCheck |= shouldCheckRemote();// 或运算，有一个条件成立即成立
        needRemoteCheck |= force;
        if (!needRemoteCheck) {
            notifyListener(listener);
            return;
        } else {
            Log.i(logTag, "mNeedRemoteCheckSync = true");
            ControllerApi.fetchApk("latest", new ApkResponseHandler(this, listener));
        }
    }
}
