/*
 * Downloads the new APK in the background. It builds file names from the update's version name and
 * streams the HTTP body into a .tmp file in the saved download directory. It reports to
 * manager.progressHandler with code 0 for an error, 1 for progress and 2 for done. Before each
 * message it writes the progress strings and percentage into fields on the activity, so the
 * handler shows the values stored last. The loop stops early once the activity's cancelled flag is
 * set.
 */
package com.xd.connect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

import renmevel.youeryuan.util.DownloadPrefs;

class DownloadTask implements Runnable {

	final UpdateActivity manager;

	DownloadTask(UpdateActivity updateActivity) {
		super();
		this.manager = updateActivity;
	}

	@Override
	public void run() {
		try {
			String apkFileName = "yyt_youeryuan" + this.manager.updateInfo.getVersionName() + ".apk";
			String tmpFileName = "yyt_youeryuan" + this.manager.updateInfo.getVersionName() + ".tmp";
			
			DownloadPrefs prefs = new DownloadPrefs(this.manager.context, "Update");
			// An empty saved directory means there is nowhere to write, so the else branch reports
			// code 0.
			if (!prefs.getDownloadDir().equals(""))
			{
				this.manager.apkPath = prefs.getDownloadDir();
				this.manager.tmpPath = this.manager.apkPath + "/" + tmpFileName;
				this.manager.apkPath = this.manager.apkPath + "/"
						+ apkFileName;

				File apkFile = new File(this.manager.apkPath);
				if (apkFile.exists()) {
					apkFile.delete();
				}

				File tmpFile = new File(this.manager.tmpPath);
				FileOutputStream fos = new FileOutputStream(tmpFile);
				InputStream is = null;
				try {
				URL url = new URL(this.manager.downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();

				conn.connect();
				int totalLength = conn.getContentLength();
				is = conn.getInputStream();
				DecimalFormat df = new DecimalFormat("0.00");
				// Converts the content length to megabytes with two decimals; for example, 3565158
				// bytes gives 3.40MB.
				this.manager.totalSize = df.format(totalLength / 1024f / 1024f) + "MB";
				int numread = 0;
				int temp = 0;
				byte[] buf = new byte[1024];
				do {
					numread = is.read(buf);

					temp += numread;
					this.manager.downloadedSize = df.format(temp / 1024f / 1024f) + "MB";

					// Percentage is the bytes read so far over the Content-Length; for example,
					// 512000 of 1024000 gives 50.
					this.manager.progressValue = (int) (((float) temp / totalLength) * 100);

					this.manager.progressHandler.sendEmptyMessage(1);
					if (numread <= 0) {// 下载结束,重命名成功后向progressHandler发送完成信号
						// Code 2 is sent only after the rename to the .apk name succeeds, so a
						// partial .tmp file is never handed to the installer.
						if (tmpFile.renameTo(apkFile)) {
							this.manager.progressHandler.sendEmptyMessage(2);
						}
						break;
					}
					fos.write(buf, 0, numread);
				} while (!this.manager.cancelled);

				} finally {
					// 关闭读写流
					try {
						fos.close();
					} finally {
						if (is != null) {
							is.close();
						}
					}
				}
			} else {
				// 通知下载错误
				this.manager.progressHandler.sendEmptyMessage(0);
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			this.manager.progressHandler.sendEmptyMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			this.manager.progressHandler.sendEmptyMessage(0);
		}

	}
}
