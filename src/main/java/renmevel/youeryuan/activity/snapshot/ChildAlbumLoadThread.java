/*
 * Loads the child album list in the background. It posts `what` 10 to show the loading dialog,
 * builds a four-pair request from the "saveUser" preferences and `activity.childId`, and calls
 * `ClassAlbumsParser.getKinderAlbums`. It then reads the cookie verification state and posts
 * either 1111 or `what` 0 with `arg1` 3 and the list, which `AlbumHandler` stores as child albums.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parser.ClassAlbumsParser;

import java.util.LinkedList;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.util.AppPreferences;

class ChildAlbumLoadThread extends Thread {
	final MainSnapshotAlbumActivity activity;
	 ChildAlbumLoadThread(MainSnapshotAlbumActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 10;
		activity.handler.sendMessage(msg);
		Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotAlbumActivity--->启动线程获取班级相册列表！");
		ClassAlbumsParser classAlbumParser = new ClassAlbumsParser();
		LinkedList<Reply> reply = new LinkedList<Reply>();
		AppPreferences preferences = new AppPreferences(
				activity, "saveUser");
		// The slots are filled out of order but end up as `cookie`, `teacherId`, `times`,
		// `childid` at indexes 0 to 3, and `times` is always -1.
		NameValuePair[] nameValuePairs = new NameValuePair[4];

		nameValuePairs[1] = new NameValuePair(
				"teacherId", preferences.getId());
		nameValuePairs[2] = new NameValuePair("times",
				String.valueOf(-1));
		nameValuePairs[3] = new NameValuePair("childid",
				activity.childId);
		nameValuePairs[0] = new NameValuePair("cookie",
				preferences.getCookie());
		reply = classAlbumParser
				.getKinderAlbums(nameValuePairs,activity);
		
		Message msg1 = new Message();

		// The verification check runs after the request returns. On failure `obj` stays null and
		// `arg1` stays unset, so `AlbumHandler` leaves `albumList` untouched.
		if(!activity.cookieVerifier.isVerified())
		{
			msg1.what=1111;
		}
		else
		{
		msg1.what = 0;
		msg1.arg1 = 3;

		msg1.obj = reply;
		}
		
		activity.handler.sendMessage(msg1);
		Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity: test--->班级相册列表数据已获取到！");
	}
}
