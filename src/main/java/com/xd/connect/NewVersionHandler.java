/*
 * Turns a message carrying update info into a prompt: for code 1 with a positive, newer version
 * code, it saves the download link and log on the shared UpdateActivity and shows a dialog whose
 * update button goes to UpdateNowListener.
 */
package com.xd.connect;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import renmevel.youeryuan.R;

/**
 * 检查当前有新版本时候弹出的窗口
 */
class NewVersionHandler extends Handler {
	final UpdateActivity manager;

	NewVersionHandler(UpdateActivity updateActivity) {
		super();
		this.manager = updateActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Stored even when null or not newer, so the activity always keeps the last reported
			// info.
			this.manager.updateInfo = (UpdateInfo) msg.obj;
			if (this.manager.updateInfo != null
					&& this.manager.currentVersionCode < this.manager.updateInfo
							.getVersionCode()
					&& this.manager.updateInfo.getVersionCode() > 0) {

				this.manager.downloadUrl = this.manager.updateInfo.getDownloadUrl();
				this.manager.updateLog = this.manager.updateInfo.getUpdateLog();
				
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this.manager.context);
				builder.setIcon(R.drawable.top_logo);
				builder.setTitle("你有新的版本");
				builder.setMessage(this.manager.updateLog);

				builder.setPositiveButton("立即更新",
						new UpdateNowListener(this));
				// A null listener makes this button just dismiss the dialog.
				builder.setNegativeButton("暂不更新", null);

				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		}
	}
}
