/*
 * Turns DownloadTask's status codes into UI changes on the thread this handler is bound to. Code 0
 * closes the progress dialog and shows an SD-card error toast, code 1 copies the task's progress
 * fields into the bar and text, and code 2 closes the dialog and installs the APK.
 */
package com.xd.connect;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 下载进度处理器
 */
class DownloadProgressHandler extends Handler {
	final UpdateActivity manager;

	DownloadProgressHandler(UpdateActivity updateActivity) {
		super();
		this.manager = updateActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 通知下载错误
			this.manager.progressDialog.dismiss();
			Toast.makeText(this.manager.context, "无法下载安装文件，请检查SD卡是否挂载",
					Toast.LENGTH_LONG).show();
			break;
		case 1:
			this.manager.progressBar.setProgress(this.manager.progressValue);
			// Shows text such as 1.25MB/3.40MB, built from the two strings DownloadTask formats.
			this.manager.progressText.setText(this.manager.downloadedSize + "/"
					+ this.manager.totalSize);
			break;
		case 2:
			this.manager.progressDialog.dismiss();
			this.manager.installApk();
			break;
		}
	}
}
