/*
 * Background thread that sends the installed version code in a POST, parses the reply into
 * UpdateInfo and posts it to checkHandler with code 1. Any exception leaves a message with what 0
 * and no object, which the handler treats as a failed check.
 */
package com.xd.connect;

import android.os.Message;

/**
 * 检查更新的线程
 */
class VersionCheckThread extends Thread {
	final UpdateActivity manager;

	VersionCheckThread(UpdateActivity updateActivity) {
		super();
		this.manager = updateActivity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			UpdateInfo update = UpdateInfo.parseUpdateInfo(HttpUtil.postForStream(
					"http://www.kindergarten-service.example/mobilehandler/mobileupdate.ashx",
					new NameValuePair[] {
							new NameValuePair("utype", "1"),
							new NameValuePair("versionCode",
									Integer.toString(this.manager.currentVersionCode)),
							new NameValuePair("type", "Android"),
							new NameValuePair("platform", "2") },
					"POST"));
			msg.what = 1;
			msg.obj = update;
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.manager.checkHandler.sendMessage(msg);
	}
}
