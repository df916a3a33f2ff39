/*
 * Validates and sends a new picture comment. An empty text field gives a toast. Otherwise it
 * builds parameters from the cached teacher id and name, the picture type and id, the cookie and
 * the typed text. It then starts a thread running SubmitRunnable, whose result returns through the
 * activity's handler.
 */
package renmevel.youeryuan.activity.snapshot;

import android.util.Log;
import android.view.View;

import com.xd.connect.NameValuePair;

import renmevel.youeryuan.util.AppPreferences;

class SubmitClickListener implements View.OnClickListener
{
	final MainSnapshotLeaveMsgSubmitActivity	activity;

	SubmitClickListener(MainSnapshotLeaveMsgSubmitActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View view)
	{
		if (activity.contentEdit.getText().toString().equals("") || activity.contentEdit.getText() == null)
		{
			activity.showToast("请输入留言内容");
		}
		else
		{
			NameValuePair[] parameters = new NameValuePair[6];
			final AppPreferences cache = new AppPreferences(activity, "saveUser");
			parameters[1] = new NameValuePair("teacherId", cache.getId());
			// The type sent is picType plus one, so picType 0 goes out as 1, whereas
			// CommentFetchThread sends picType unchanged.
			parameters[5] = new NameValuePair("type", String.valueOf(activity.picType + 1));
			parameters[2] = new NameValuePair("picId", String.valueOf(activity.picId));
			parameters[3] = new NameValuePair("commentName", cache.getName());
			parameters[4] = new NameValuePair("cookie", cache.getCookie());
			parameters[0] = new NameValuePair("commentContent", activity.contentEdit.getText().toString());
			Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "teacherId" + cache.getId());
			Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "type" + String.valueOf(activity.picType + 1));
			Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "picId" + String.valueOf(activity.picId));
			Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "commentName" + cache.getName());
			Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "commentContent" + activity.contentEdit.getText().toString());
			// Each tap that passes the check starts its own thread.
			Thread thread = new Thread(new SubmitRunnable(this, parameters));
			thread.start();
		}
	}
}
