/*
 * Loads the comments of one picture on a background thread, then starts one CommentAvatarThread
 * per comment. It posts the teacher id, the picture type (sent as both albumtype and pictype), a
 * fixed times value, the cookie and the picture id. The reply stream is parsed into AccountInfo
 * records and sent to the activity's handler as what=0, or as what=1111 when the activity's cookie
 * check fails.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.bean.AccountInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.CommentListParser;

import java.io.InputStream;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class CommentFetchThread extends Thread
{
	final MainSnapshotAlbumImagesLeaveMsgActivity activity;

	CommentFetchThread(MainSnapshotAlbumImagesLeaveMsgActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void run()
	{
		Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "线程获取评论");
		CommentListParser commentListParser = new CommentListParser();
		// Slots are filled out of source order, so slot 0 ends up holding picid and slot 5
		// albumtype.
		NameValuePair[] pairs = new NameValuePair[6];
		final AppPreferences cache = new AppPreferences(activity, "saveUser");
		pairs[1] = new NameValuePair("teacherId", cache.getId());
		pairs[5] = new NameValuePair("albumtype", String.valueOf(activity.picType));
		pairs[2] = new NameValuePair("pictype", String.valueOf(activity.picType));
		Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "pictype-->" + String.valueOf(activity.picType));
		pairs[3] = new NameValuePair("times", "1");
		pairs[4] = new NameValuePair("cookie", cache.getCookie());
		pairs[0] = new NameValuePair("picid", activity.albumContent.getLikes().toString());
		Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "picid-->" + activity.albumContent.getLikes().toString());
		InputStream in = HttpUtil.postForStream("http://www.app-server.example/mobilehandler/getpiccomments.ashx", pairs, "POST");
		final List<AccountInfo> replyList = commentListParser.parseComments(in, activity);
		// Clearing before the handler appends the new rows stops a reload from duplicating them.
		// An empty result leaves the old rows in place.
		if (replyList.size() > 0) activity.replyList.clear();
		Message message = new Message();
		if (!activity.cookieVerify.isVerified())
		{
			message.what = 1111;
		}
		else
		{
			message.obj = replyList;
			message.what = 0;
		}
		activity.handler.sendMessage(message);

		// load each commenter's avatar asynchronously
		for (int i = 0; i < replyList.size(); ++i)
		{
			String avatarUrl = replyList.get(i).getAvatarUrl();
			Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "启动线程异步获头像数据" + i);
			// The avatar threads start only after the comment message is queued, so the handler
			// builds the rows before any avatar arrives. Index i matches the row position when
			// replyList was emptied first.
			CommentAvatarThread avatarThread = new CommentAvatarThread(this, avatarUrl, i);
			avatarThread.start();
		}
		Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "线程获取评论数据 结束");
	}
}
