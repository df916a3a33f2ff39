/*
 * Creates a new album on the server from a background thread, reading the form state directly from
 * MainSnapshotNewFolderActivity. It posts the teacher id, album type, name and cookie, plus the
 * public and password flags as TRUE/FALSE strings, the password and the class id. The reply is
 * parsed into SessionState results and sent to the activity's handler as what=1, or as what=1111
 * when the cookie check fails, and NewFolderHandler then finishes the screen.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.bean.SessionState;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.AlbumResultParser;

import java.io.InputStream;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class CreateAlbumRunnable implements Runnable
{
	private final String					albumName;

	final MainSnapshotNewFolderActivity	activity;

	CreateAlbumRunnable(MainSnapshotNewFolderActivity a, String s)
	{
		super();
		this.activity = a;
		this.albumName = s;
	}

	@Override
	public void run()
	{
		Log.i("snapshotdev", "线程启动获取数据");
		AlbumResultParser albumResultParser = new AlbumResultParser();
		NameValuePair[] pairs = new NameValuePair[8];
		AppPreferences cache = new AppPreferences(activity, "saveUser");
		pairs[0] = new NameValuePair("teacherId", cache.getId());
		pairs[1] = new NameValuePair("albumtype", this.activity.albumType);
		pairs[2] = new NameValuePair("albumname", this.albumName);
		Log.i("snapshotdev", "新建的相册名称-->" + this.albumName);
		pairs[3] = new NameValuePair("cookie", cache.getCookie());
		// Checkbox states are read on this worker thread at request time, not when the runnable
		// was built.
		String check = this.activity.publicCheckBox.isChecked() ? "TRUE" : "FALSE";
		pairs[4] = new NameValuePair("ispub", check);
		check = this.activity.encryptCheckBox.isChecked() ? "TRUE" : "FALSE";
		pairs[5] = new NameValuePair("ispwd", check);
		// The password stays empty unless the encrypt box is checked, so text left in the password
		// field is sent only for encrypted albums.
		String passWord = "";
		if (this.activity.encryptCheckBox.isChecked()) passWord = this.activity.passwordInput.getText().toString();
		pairs[6] = new NameValuePair("pwd", passWord);
		pairs[7] = new NameValuePair("classid", this.activity.classId);
		InputStream abc = HttpUtil.postForStream("http://www.app-server.example/mobilehandler/setnewalum.ashx", pairs, "POST");
		Log.i("snapshotdev", "线程启动获取数据 3");
		List<SessionState> sessionResults = albumResultParser.parseAlbumResult(abc, activity);
		Message message = new Message();
		if (!activity.cookieVerifier.isVerified())
			message.what = 1111;
		else
		{
			message.what = 1;
			message.obj = sessionResults;
		}
		activity.handler.sendMessage(message);
	}
}
