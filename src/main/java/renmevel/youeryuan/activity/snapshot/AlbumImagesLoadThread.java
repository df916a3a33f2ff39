/*
 * Fetches the photo list of one album on a background thread and hands the result to the
 * activity's handler as a Message. It first posts code 10 so the handler shows a loading dialog.
 * It then builds five request parameters from saved user preferences and the activity's album
 * fields, posts them, and parses the returned stream with PhotoListParser. Finally it posts code 1
 * with the list, or code 1111 when the activity's cookie verifier reports failure.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.PhotoListParser;

import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.AppPreferences;

import java.io.InputStream;
import java.util.LinkedList;

// 获取数据线程
class AlbumImagesLoadThread extends Thread {
	final MainSnapshotAlbumImagesActivity activity;

	AlbumImagesLoadThread(MainSnapshotAlbumImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		Message loadDialogMessage = new Message();
		loadDialogMessage.what = 10;
		activity.handler.sendMessage(loadDialogMessage);
		Log.i(MainSnapshotAlbumImagesActivity.TAG, "启动线程获取数据图片");
		PhotoListParser parser = new PhotoListParser();
			String albumTypeId = "";
			// Maps the album type name to the numeric id the server expects: school gives 0, class
			// gives 1 and child gives 2.
			if (activity.albumType.equals("school")) {
				albumTypeId = "0";
			}
			if (activity.albumType.equals("class")) {
				albumTypeId = "1";
			}
			if (activity.albumType.equals("child")) {
				albumTypeId = "2";
			}
			// The slots are filled out of order, but the cookie ends up at index 0 and teacherId,
			// albumtype, albumid and times at 1 to 4.
			NameValuePair[] param = new NameValuePair[5];
			AppPreferences appPreferences = new AppPreferences(activity, "saveUser");
			param[1] = new NameValuePair("teacherId", appPreferences.getId());
			Log.i(MainSnapshotAlbumImagesActivity.TAG, "teacherId-->" + appPreferences.getId());
			param[2] = new NameValuePair("albumtype", albumTypeId);
			Log.i(MainSnapshotAlbumImagesActivity.TAG, "albumtype-->" + albumTypeId);
			param[3] = new NameValuePair("albumid", activity.albumId);
			Log.i(MainSnapshotAlbumImagesActivity.TAG, "alumid-->" + activity.albumId);
			param[4] = new NameValuePair("times", "-1");
			param[0] = new NameValuePair("cookie", appPreferences.getCookie());
			InputStream is = HttpUtil
					.postForStream("http://www.kindergarten-app.example/mobilehandler/getalumphotolist.ashx", param, "POST");
			LinkedList<Stats> imageList = parser.parsePhotoList(is,activity);
			for (int i = 0; i < imageList.size(); i++) {
				Log.i(MainSnapshotAlbumImagesActivity.TAG, "图片链接信息--->" + imageList.get(i).getLink());
			}
			Message msg = new Message();
			// Verification is checked after the request, so a rejected cookie sends 1111 and no
			// list, even if parsing produced one.
			if (activity.cookieVerifier.isVerified()) {
				msg.obj = imageList;
				msg.what = 1;
			} else {
				msg.what = 1111;
			}
			activity.handler.sendMessage(msg);
	}
}
