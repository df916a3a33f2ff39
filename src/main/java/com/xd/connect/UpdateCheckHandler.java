/*
 * Handles the result of a version check posted by VersionCheckThread or VersionCheckBackupThread.
 * Code 1 with an UpdateInfo opens the update dialog when the server's version code is positive and
 * above the installed one. dismissExisting first closes any showing updateDialog. It also decides
 * whether the quiet outcomes are reported: message 0 when no newer version exists, message 1 when
 * the message code is not 1.
 */
package com.xd.connect;

import android.os.Handler;
import android.os.Message;

/**
 * 处理检查更新结果的handler，dismissExisting为true时会关闭屏幕中已弹出的窗口
 */
class UpdateCheckHandler extends Handler {
	final UpdateActivity manager;

	private final boolean dismissExisting;

	UpdateCheckHandler(UpdateActivity updateActivity, boolean dismissExisting) {
		super();
		this.manager = updateActivity;
		this.dismissExisting = dismissExisting;
	}

	@Override
	public void handleMessage(Message msg) {
		// 检查窗口不存在或正在显示时才处理
		if (this.manager.updateDialog == null
				|| this.manager.updateDialog.isShowing()) {
			if (this.dismissExisting && this.manager.updateDialog != null) {
				this.manager.updateDialog.dismiss();
				this.manager.updateDialog = null;
			}
			if (msg.what == 1) {
				// 获取当前最新版本服务器信息于消息中
				this.manager.updateInfo = (UpdateInfo) msg.obj;
				if (this.manager.updateInfo != null) {
					// An Android entry with no download URL shows message 0, the same message as
					// the no-newer-version case, whatever dismissExisting is.
					if (this.manager.updateInfo.getDeviceType().equals(
							"Android")
							&& this.manager.updateInfo.getDownloadUrl() == null) {
						System.out
								.println("mUpdate.getDivice_type().equals(Android) && mUpdate.getDownloadUrl()==null");
						// 没有下载地址
						UpdateActivity.showMessage(this.manager, 0);
					} else {
						if (this.manager.currentVersionCode < this.manager.updateInfo
								.getVersionCode()
								&& this.manager.updateInfo.getVersionCode() > 0) {
							// 弹出更新对话框

							this.manager.downloadUrl = this.manager.updateInfo.getDownloadUrl();
							this.manager.updateLog = this.manager.updateInfo.getUpdateLog();
							this.manager.showUpdateDialog();
						} else if (this.dismissExisting) {
							// 服务器版本不比当前版本新
							UpdateActivity.showMessage(this.manager, 0);
						}
					}
				} else {
					// 未获取到更新信息
					UpdateActivity.showMessage(this.manager, 1);
				}
			} else if (this.dismissExisting) {
				UpdateActivity.showMessage(this.manager, 1);
			}
		}
	}
}
