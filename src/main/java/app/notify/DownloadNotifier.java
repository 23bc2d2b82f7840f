/*
 * Shows one app-labelled notification for a download and replaces it as the download moves on.
 * showProgress builds an ongoing notification with a custom layout, updateProgress pushes
 * percentages into it, and showMessage, showDone or showInstallNotification post a status or
 * finished notification in its place. Every notify and cancel uses the same notificationId, so
 * each call overwrites what the previous one showed. Label, package name and icon come from
 * PackageInfoHolder, and every notification goes to the low-importance channel created in the
 * constructor.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.RemoteViews;

import app.runtime.AppRuntime;

import java.io.File;

public class DownloadNotifier {
	private static final String CHANNEL_ID = "download";
	private Context context;
	private Notification notification;
	private RemoteViews remoteViews;
	private NotificationManager notificationManager;
	private PackageInfoHolder appInfo;
	private int layoutId;
	private int iconViewId;
	private int progressBarId;
	private int progressTextId;
	private Class targetClass;
	private int notificationId;	
	
	/**
	 * Looks up this app's own PackageInfo once, through the AppRuntime context rather than the
	 * constructor's context. If the lookup failed, it falls back to an empty label, an empty
	 * package name and a system info icon.
	 */
	class PackageInfoHolder {
		private PackageInfo packageInfo = null;
		private PackageManager packageManager = AppRuntime.getInstance().getContext().getPackageManager();
		public PackageInfoHolder() {
			try {
				packageInfo = packageManager.getPackageInfo(AppRuntime.getInstance().getContext().getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		public String getAppLabel() {
			return (packageInfo != null) ? (String)packageInfo.applicationInfo.loadLabel(packageManager) : "";
		}
		
		public String getPackageName() {
			return (packageInfo != null) ? packageInfo.packageName : "";
		}
		
		public int getAppIcon() {
			return (packageInfo != null) ? packageInfo.applicationInfo.icon : android.R.drawable.ic_dialog_info;
		}
	}
	
	/**
	 * The channel must exist before any notify call, so it is created here and named with the app
	 * label. layoutId must name a layout that contains the icon, progress bar and text views,
	 * because showProgress and updateProgress address those IDs inside it.
	 */
	public DownloadNotifier(Context context, int layoutId, int iconViewId, int progressBarId, int progressTextId, Class targetClass) {
		this.context = context;
		this.appInfo = new PackageInfoHolder();
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, appInfo.getAppLabel(), NotificationManager.IMPORTANCE_LOW));
		this.layoutId = layoutId;
		this.iconViewId = iconViewId;
		this.progressBarId = progressBarId;
		this.progressTextId = progressTextId;
		this.targetClass = targetClass;
		// 取当前时间戳去掉前4位后的数字作为通知id
		String sid = Long.toString(System.currentTimeMillis());
		// Example: 1700000123456 ms gives "1700000123456", dropping four digits leaves
		// "000123456", so the ID is 123456. Nine digits fit in an int as long as the millisecond
		// count has thirteen digits.
		this.notificationId = Integer.valueOf(sid.substring(4));
	}
	
	/**
	 * Must run before updateProgress, which reuses the notification and remoteViews stored here.
	 * The ongoing flag keeps the notification from being swiped away while the download runs.
	 */
	public void showProgress() {
		this.notification = newNotification(appInfo.getAppLabel(), null, null);
		notification.icon = android.R.drawable.stat_sys_download;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		
		this.remoteViews = new RemoteViews(appInfo.getPackageName(), layoutId);		
		remoteViews.setImageViewResource(iconViewId, appInfo.getAppIcon());
		notification.contentView = remoteViews;
		
		Intent intent = null;
		if (targetClass != null) {
			intent = new Intent(AppRuntime.getInstance().getContext(), targetClass);
		}
		notification.contentIntent = PendingIntent.getService(context
				, 0, intent == null ? new Intent() : intent, PendingIntent.FLAG_IMMUTABLE);
	}
	
	private Notification buildInstallNotification(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
        
        Notification note = newNotification(appInfo.getAppLabel(), "下载完成,点击安装", pendingIntent);
        note.icon = android.R.drawable.stat_sys_download_done;
        // Assigning flags replaces the builder's flags: the notification clears itself when
        // tapped, repeats its alert until seen, and asks for the LED.
        note.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT | Notification.FLAG_SHOW_LIGHTS;
        
        return note;
	}
	
	/**
	 * Tapping opens targetClass as a launcher entry in a new or reset task. Without a target
	 * class, the PendingIntent wraps an empty Intent.
	 */
	public void showDone(String message) {	
		Intent intent = new Intent();
		if (targetClass != null) {
			intent = new Intent(AppRuntime.getInstance().getContext(), targetClass);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
		    //Intent.FLAG_ACTIVITY_NEW_TASK：在新的task中启动Activity（从非Activity的上下文启动时需要）
		    //Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED：如果目标task已存在，将其重置后再带到前台
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		}
		PendingIntent pendingIntent = PendingIntent.getActivity(this.context
				, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		
		Notification note = newNotification(this.appInfo.getAppLabel(), message, pendingIntent);
	    note.icon = android.R.drawable.stat_sys_download_done;
	    note.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT | Notification.FLAG_SHOW_LIGHTS;

        notificationManager.notify(notificationId, note);		
	}
	
	/**
	 * Unlike showDone, this keeps the download icon and the ongoing flag, so the text stays pinned
	 * until another call replaces it or cancel removes it.
	 */
	public void showMessage(String message) {
		Intent intent = null;
		if (targetClass != null) {
			intent = new Intent(AppRuntime.getInstance().getContext(), targetClass);
		}
		PendingIntent pendingIntent = PendingIntent.getService(context
				, 0, intent == null ? new Intent() : intent, PendingIntent.FLAG_IMMUTABLE);
		Notification note = newNotification(appInfo.getAppLabel(), message, pendingIntent);
		note.icon = android.R.drawable.stat_sys_download;
		note.flags |= Notification.FLAG_ONGOING_EVENT;
		notificationManager.notify(notificationId, note);
	}
	
	/** A notification in this notifier's channel (Android 8 and later post nothing without one). */
	private Notification newNotification(CharSequence title, CharSequence text, PendingIntent intent) {
		return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(title).setContentText(text).setContentIntent(intent).build();
	}

	public void cancel() {
		notificationManager.cancel(notificationId);
	}
	
	/**
	 * progress is on a 0-100 scale: 42.76 moves the bar to 42 by truncation and shows "42.8" as
	 * text. Reposting the same notification object makes the system redraw the changed
	 * RemoteViews.
	 */
	public void updateProgress(float progress) {
		remoteViews.setProgressBar(progressBarId, 100, (int)progress, false);
		remoteViews.setTextViewText(progressTextId, String.format("%.1f", progress));
        notificationManager.notify(notificationId, notification);	
	}	
	
	public void showInstallNotification(File file) {
		notificationManager.notify(notificationId, buildInstallNotification(file));
	}	
	
}
