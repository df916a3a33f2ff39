/*
 * Drives the upload of one photo. It calls `activity.uploadPicture` for its position until the
 * photo's level reaches 100, posting a 1025 progress tick after each try and sleeping between
 * tries. After more than 50 tries it posts 1027 and stops. On success it posts 1026 with the
 * photo's source, pins the level at 100, refreshes the adapter data and posts one delayed 1025.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import renmevel.youeryuan.message.Stats;

class UploadProgressThread implements Runnable {
	int position;
	Stats photo;
	final MainSnapshotUploadActivity activity;
	UploadProgressThread(MainSnapshotUploadActivity activity, int position) {
		this.activity=activity;
		this.position = position;
		// The photo is captured at construction, so later changes to the list cannot change which
		// photo this task uploads.
		this.photo = activity.albumContentVos.get(position);
	}

	/**
	 * The lock is this instance, so it does not serialize refreshes coming from different upload
	 * tasks.
	 */
	synchronized void refreshList() {
		activity.uploadAdapter.updateData(activity.albumContentVos);
	}

	public void run() {
		int count = 0;
		while (photo.getLevel() < 100) {
			activity.uploadPicture(position, photo);

			// 更新进度条
			Message msg = activity.uploadHandler.obtainMessage();
			msg.what = 1025;
			msg.arg1 = position;
			msg.sendToTarget();

			count++;
			
			Log.i(MainSnapshotUploadActivity.logTag, "count----" + count);

			// Example: position 2 sleeps 500 × 3 = 1500 ms per round, so 50 sleeps add about 75
			// seconds before the 51st try gives up.
			if (count > 50) {

				Message message = activity.uploadHandler.obtainMessage();
				message.what = 1027;
				message.sendToTarget();
				return;
			} else {
				try {
					// The pause grows with position, which spreads out the retries of different
					// photos.
					Thread.sleep(500 * (position + 1));

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}

		Message m = activity.uploadHandler.obtainMessage();
		m.what = 1026;
		m.obj = photo.getSource();

		m.sendToTarget();
		photo.setLevel(100);
		// 移除已上传成功的图片
		refreshList();

		Message message = activity.uploadHandler.obtainMessage();
		message.what = 1025;
		// The 1100 ms delay lets this tick arrive after the one-second throttle that the 1026
		// handling restarts, so the throttle does not drop the final redraw.
		activity.uploadHandler.sendMessageDelayed(message, 1100);
	}
}
