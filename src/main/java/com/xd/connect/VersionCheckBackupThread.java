/*
 * Background version check that posts the installed version code with fixed type fields, parses
 * the XML reply into UpdateInfo and sends it to the activity's checkHandler. If anything throws,
 * the message keeps what 0 and no object, which the handler treats as a failed check.
 */
package com.xd.connect;

import android.os.Message;

class VersionCheckBackupThread extends Thread {
	final UpdateActivity manager;

	VersionCheckBackupThread(UpdateActivity updateActivity) {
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
