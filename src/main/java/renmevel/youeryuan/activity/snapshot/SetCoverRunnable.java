/*
 * Sends the set-cover request for the currently shown picture and posts the outcome to the detail
 * activity's handler. It builds five parameters with the picture link at index 0 and the cookie
 * last, then calls SetAlbumCoverParser. It posts the activity's coverSetOkWhat or
 * coverSetFailedWhat, and 1111 instead of either whenever the cookie check fails.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parser.SetAlbumCoverParser;

import renmevel.youeryuan.util.AppPreferences;

//设置封面
class SetCoverRunnable implements Runnable {
	final MainSnapshotAlbumImagesDetailActivity activity;

	SetCoverRunnable(MainSnapshotAlbumImagesDetailActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public void run() {
			SetAlbumCoverParser	parser = new SetAlbumCoverParser();
			// The cover request identifies the picture by its link, not by an id, and sends it
			// together with the class and album ids.
			NameValuePair[] params = new NameValuePair[5];
			AppPreferences appPreferences = new AppPreferences(activity, "saveUser");
			// 设置老师id
			params[1] = new NameValuePair("teacherId", appPreferences.getId());
			// 设置班级id
			params[2] = new NameValuePair("classid", activity.classId);
			// 设置相册id
			params[3] = new NameValuePair("albumid", activity.albumId);
			// 设置 Cookie
			params[4] = new NameValuePair("cookie", appPreferences.getCookie());
			// 设置图片链接
			params[0] = new NameValuePair("photourl",
					activity.currentContent.getLink());

			Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "设置相册封面参数构造完毕");
			boolean success = parser.setAlbumCover(params, activity);
			Message msg = new Message();
			if (success) {
				if (activity.cookieVerify.isVerified()) {
					msg.what = activity.coverSetOkWhat;
				} else {
					msg.what = 1111;
				}
			} else {
				if (activity.cookieVerify.isVerified()) {
					msg.what = activity.coverSetFailedWhat;
				} else {
					msg.what = 1111;
				}
			}

			activity.handler.sendMessage(msg);
	}
}
