/*
 * Loads the campus album list in the background. It posts `what` 10 to show loading, sends
 * `cookie`, `teacherId` and `times` set to -1 through `KinderAlbumsParser.getKinderAlbums`, and
 * then checks the cookie verification state. It posts 1111 on failure, or `what` 0 with `arg1` 1
 * and the list, which `AlbumHandler` caches as campus albums.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parser.KinderAlbumsParser;

import java.util.LinkedList;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.util.AppPreferences;

class ParkAlbumLoadThread extends Thread {
	final MainSnapshotAlbumActivity activity;
	 ParkAlbumLoadThread(MainSnapshotAlbumActivity activity) {
		this.activity=activity;
	}
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 10;
		activity.handler.sendMessage(msg);
		Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotAlbumActivity--->启动线程获取园区相册列表！");
		KinderAlbumsParser kindAlbumParser = new KinderAlbumsParser();
		LinkedList<Reply> reply = new LinkedList<Reply>();
		AppPreferences preferences = new AppPreferences(
				activity,
				"saveUser");
		// The array has three slots because no class or child id is sent, unlike the class and
		// child loaders.
		NameValuePair[] nameValuePairs = new NameValuePair[3];

		nameValuePairs[1] = new NameValuePair(
				"teacherId", preferences.getId());
		nameValuePairs[2] = new NameValuePair("times",
				String.valueOf(-1));
		nameValuePairs[0] = new NameValuePair("cookie",
				preferences.getCookie());
		reply = kindAlbumParser.getKinderAlbums(nameValuePairs,activity);

		Message msg1 = new Message();
		// On a failed check, `obj` and `arg1` stay unset, so `AlbumHandler` only closes the dialog
		// and shows the verify-failed prompt.
		if(!activity.cookieVerifier.isVerified())
		{
			msg1.what=1111;
		}
		else
		{
		msg1.what = 0;
		msg1.arg1 = 1;

		msg1.obj = reply;
		}
		activity.handler.sendMessage(msg1);
		Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity: test--->数据已获取到！");
	}
}
