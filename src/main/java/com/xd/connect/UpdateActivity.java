package com.xd.connect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

/**
 * 软件版本更新管理（单例，不是 Activity）。checkUpdate asks the server for the newest version on
 * VersionCheckThread; UpdateCheckHandler then offers the update (showUpdateDialog) or reports the
 * result (showMessage). startDownload fetches the apk on DownloadTask while a progress dialog,
 * driven by DownloadProgressHandler, shows how far it got, and installApk hands the file to the
 * package installer. The helper classes of this package read and write the fields directly.
 */
public class UpdateActivity {

	private static UpdateActivity instance;

	/** 发起检查的界面，所有窗口都弹在它上面 */
	Context context;
	/** 本应用当前的 versionCode */
	int currentVersionCode;
	/** 服务器返回的最新版本信息 */
	UpdateInfo updateInfo;
	String downloadUrl;
	String updateLog;
	/** 正在检查更新的等待窗口，静默检查时为 null */
	Dialog updateDialog;
	Handler checkHandler;

	/** 下载进度窗口及其中的进度条和文字 */
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	/** 下载进度，0 到 100 */
	int progressValue;
	String downloadedSize;
	String totalSize;
	Handler progressHandler;
	String apkPath;
	String tmpPath;
	/** 用户取消了下载 */
	boolean cancelled;

	private UpdateActivity() {
	}

	public static synchronized UpdateActivity getInstance() {
		if (instance == null) {
			instance = new UpdateActivity();
		}
		return instance;
	}

	/**
	 * 检查更新。With showMessage true a waiting dialog is shown while checking, and the user is
	 * also told when there is no newer version or the check failed; with false only a newer
	 * version is offered. Must be called on the main thread.
	 */
	public void checkUpdate(Context context, boolean showMessage) {
		this.context = context;
		this.currentVersionCode = readVersionCode(context);
		this.checkHandler = new UpdateCheckHandler(this, showMessage);
		if (showMessage) {
			// cancelable: a check whose dialog the user closed is ignored by UpdateCheckHandler
			this.updateDialog = ProgressDialog.show(context, null, "正在检查更新，请稍候...", true, true);
		} else {
			this.updateDialog = null;
		}
		new VersionCheckThread(this).start();
	}

	private static int readVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** 弹出有新版本的窗口，显示更新日志 */
	void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件版本更新");
		builder.setMessage(updateLog);
		builder.setPositiveButton("立即更新", new ConfirmUpdateListener(this));
		builder.setNegativeButton("以后再说", new DismissClickListener(this));
		builder.create().show();
	}

	/** 显示下载进度窗口并开始下载 downloadUrl */
	void startDownload() {
		cancelled = false;
		progressValue = 0;
		downloadedSize = "0.00MB";
		totalSize = "";

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressText = new TextView(context);
		layout.addView(progressBar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.addView(progressText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("正在下载新版本");
		builder.setView(layout);
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.setOnCancelListener(new CancelDownloadListener(this));
		progressDialog = builder.create();
		progressDialog.show();

		progressHandler = new DownloadProgressHandler(this);
		new Thread(new DownloadTask(this)).start();
	}

	/** 安装下载好的 apkPath */
	void installApk() {
		File apkFile = new File(apkPath);
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 提示检查结果：0 当前已是最新版本（或没有可下载的地址），1 没有取到版本信息。
	 */
	static void showMessage(UpdateActivity manager, int type) {
		String text = type == 0 ? "当前已是最新版本" : "无法获取版本信息，请稍后再试";
		AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
		builder.setTitle("系统提示");
		builder.setMessage(text);
		builder.setPositiveButton("确定", new DismissClickListener(manager));
		builder.create().show();
	}
}
