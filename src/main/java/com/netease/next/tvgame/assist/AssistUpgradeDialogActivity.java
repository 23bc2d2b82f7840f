/*
 * A dialog-style activity that downloads an update package and installs it. The package is
 * described by an UpdateVersionInfo extra. It registers with MessageManager, which delivers
 * DownloadEvents to onEventMainThread. Those events drive a percent bar and a KB counter. When the
 * download finishes, the file's package name and signatures must match this installed app before
 * the system installer is launched; otherwise the file is deleted. onDestroy unregisters from
 * MessageManager.
 */
package com.netease.next.tvgame.assist;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.next.tvgame.assist.view.DisplayScale;
import com.netease.next.tvgame.assist.view.ProgressView;
import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;
import com.netease.next.tvgame.message.MessageManager;

import download.DownloadEvent;
import download.DownloadService;

import java.io.File;
import java.util.Arrays;

public class AssistUpgradeDialogActivity extends Activity {

	private static final String TAG = "TvGameAssist-"
			+ AssistUpgradeDialogActivity.class.getSimpleName();

	protected MessageManager messageManager;
	protected Handler handler;
	private RelativeLayout downloadLayout;
	private TextView tipText1;
	private TextView tipText2;
	private TextView progressText1;
	private TextView progressText2;
	private ProgressView progressBar;

	private UpdateVersionInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate onCreate");
		Intent intent = getIntent();
		// If the extra is missing, the layout is still shown, but no download starts.
		info = intent.getParcelableExtra("update_version_info_key");
		// This must run before any text view is set below, because it inflates the layout and
		// binds the views.
		initMessageAndHandler();
		if (info != null) {
			// The url must contain '/'. The name keeps its leading slash, e.g. .../pkg/app.apk
			// gives /app.apk, which File resolves inside the external files directory.
			int i = info.url.lastIndexOf('/');
			String filename = info.url.substring(i);
			File file = new File(getExternalFilesDir(null), filename);
			// A leftover file is deleted and its DownloadService entry removed, so the download
			// below starts fresh.
			if (file.exists()) {
				file.delete();
				DownloadService.remove(info.url);
			}

			String tipText = String.format(getResources().getString(R.string.detect_new_version),
					info.versionName);
			tipText1.setText(tipText);
			tipText2.setText(R.string.download_update_package);
			progressText2.setText("0%");

			DownloadService.download(info.url, file.getAbsolutePath());
			// Sizes are shown as bytes / 1000; for example fileSize 2500000 gives 0/2500KB.
			String progress = String.format("%1$d/%2$dKB", 0, info.fileSize / 1000);
			progressText1.setText(progress);
		}

	}

	protected void initMessageAndHandler() {
		messageManager = MessageManager.getInstance();
		messageManager.register(this);
		handler = new Handler();
		// Android requires requestWindowFeature before setContentView, so this order must hold.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_auto_upgrade);
		initLayouts();
	}

	private void initLayouts() {
		downloadLayout = (RelativeLayout) findViewById(R.id.upgrade_download);
		tipText1 = (TextView) findViewById(R.id.upgrade_tip_text_1);
		tipText2 = (TextView) findViewById(R.id.upgrade_tip_text_2);
		progressBar = (ProgressView) findViewById(R.id.upgrade_progressBar);
		progressText1 = (TextView) findViewById(R.id.progress_text_1);
		progressText2 = (TextView) findViewById(R.id.progress_text_2);

		// A 0–100 scale, so the percent values from download events map straight onto the bar.
		progressBar.setMax(100f);
		progressBar.setup((int) (DisplayScale.getScreenHeight() * 0.05),
				(int) (DisplayScale.getScreenWidth() * 0.4),
				(int) (DisplayScale.getScreenHeight() * 0.013));

		FrameLayout.LayoutParams params = null;
		// The panel takes 60% of the screen width and 40% of its height; on 1920x1080 that is
		// 1152x432.
		params = new FrameLayout.LayoutParams((int) (DisplayScale.getScreenWidth() * 0.6),
				(int) (DisplayScale.getScreenHeight() * 0.4));
		downloadLayout.setLayoutParams(params);

		// The text size is a fraction of the screen height divided by uiScale; for example 1080 *
		// 0.036 = 38.88 before the division.
		tipText1.setTextSize(DisplayScale.getScreenHeight() * 0.036f / DisplayScale.uiScale);
		RelativeLayout.LayoutParams p = null;
		p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.topMargin = (int) (DisplayScale.getScreenHeight() * 0.08f);
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tipText1.setLayoutParams(p);

		tipText2.setTextSize(DisplayScale.getScreenHeight() * 0.026f / DisplayScale.uiScale);
		p = null;
		p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.topMargin = (int) (DisplayScale.getScreenHeight() * 0.02f);
		// The views form a centred column: tip 2 sits below tip 1, the bar below tip 2, and the
		// two progress texts under the bar, left- and right-aligned with it.
		p.addRule(RelativeLayout.BELOW, R.id.upgrade_tip_text_1);
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tipText2.setLayoutParams(p);

		p = null;
		p = new RelativeLayout.LayoutParams((int) (DisplayScale.getScreenWidth() * 0.4),
				(int) (DisplayScale.getScreenHeight() * 0.05));
		p.topMargin = (int) (DisplayScale.getScreenHeight() * 0.05f);
		p.addRule(RelativeLayout.BELOW, R.id.upgrade_tip_text_2);
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		progressBar.setLayoutParams(p);

		progressText1.setTextSize(DisplayScale.getScreenHeight() * 0.026f / DisplayScale.uiScale);
		p = null;
		p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.topMargin = (int) (DisplayScale.getScreenHeight() * 0.004f);
		p.addRule(RelativeLayout.BELOW, R.id.upgrade_progressBar);
		p.addRule(RelativeLayout.ALIGN_LEFT, R.id.upgrade_progressBar);
		progressText1.setLayoutParams(p);

		progressText2.setTextSize(DisplayScale.getScreenHeight() * 0.026f / DisplayScale.uiScale);
		p = null;
		p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.topMargin = (int) (DisplayScale.getScreenHeight() * 0.008f);
		p.addRule(RelativeLayout.BELOW, R.id.upgrade_progressBar);
		p.addRule(RelativeLayout.ALIGN_RIGHT, R.id.upgrade_progressBar);
		progressText2.setLayoutParams(p);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "onResume onResume");
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy onDestroy");
		// messageManager is set only inside initMessageAndHandler, hence the null check.
		if (messageManager != null) {
			messageManager.unregister(this);
		}
		super.onDestroy();
	}

	// Receives download events: state 3 starts the installer, state 0 reports progress.
	public void onEventMainThread(DownloadEvent event) {
		if (event.getState() == 3) {
			progressText2.setText("100%");
			progressBar.setProgress(100);

			File apk = event.getFile();
			// A missing file or a failed check deletes any file and closes without installing.
			if (apk == null || !isSignedAsThisApp(apk)) {
				Log.e(TAG, "downloaded package does not match this application");
				if (apk != null) {
					apk.delete();
				}
				finish();
				return;
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(event.getFile()),
					"application/vnd.android.package-archive");
			// NEW_TASK launches the installer in its own task, so it stays after this activity
			// finishes just below.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

			finish();
		} else if (event.getState() == 0) {
			progressBar.setProgress(event.getProgress());
			progressText2.setText(event.getProgress() + "%");
			// The multiply comes before the divide; for example fileSize 2500000 at 40% gives
			// 2500000 * 40 / 100000 = 1000, shown as 1000/2500KB.
			String progress = String.format("%1$d/%2$dKB", info.fileSize * event.getProgress()
					/ 100000, info.fileSize / 1000);
			progressText1.setText(progress);
		}
	}

	/**
	 * Returns true only if the archive parses, names this app's package, and carries at least one
	 * signature. Its signature array must also equal the installed app's, element by element and
	 * in order; a missing installed package gives false.
	 */
	private boolean isSignedAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || !getPackageName().equals(archive.packageName)
				|| archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

}
