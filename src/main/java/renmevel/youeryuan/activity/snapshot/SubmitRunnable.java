/*
 * Sends the prepared comment parameters through AddPicCommentParser on a worker thread and reports
 * to the activity's handler. It sends 1111 if the cookie check fails, otherwise 0 on success and 1
 * on failure.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parser.AddPicCommentParser;

class SubmitRunnable implements Runnable
{
	final SubmitClickListener	listener;
	private final NameValuePair[]				parameters;

	SubmitRunnable(SubmitClickListener h, NameValuePair[] arr)
	{
		this.listener = h;
		this.parameters = arr;
	}

	@Override
	public void run()
	{
		Log.i(MainSnapshotLeaveMsgSubmitActivity.TAG, "线程获取评论");
		AddPicCommentParser commentParser = new AddPicCommentParser();
		Message submitMsg = new Message();
		boolean success = commentParser.addPicComment(this.parameters, listener.activity);
		if (success)
		{
			// The cookie check outranks the submit result, so an expired session shows the verify
			// dialog even when the call returned true.
			if (!listener.activity.cookieVerify.isVerified())
			{
				submitMsg.what = 1111;
			}
			else
			{
				submitMsg.what = 0;
			}
		}
		else
		{
			if (!listener.activity.cookieVerify.isVerified())
			{
				submitMsg.what = 1111;
			}
			else
			{
				submitMsg.what = 1;
			}
		}
		listener.activity.handler.sendMessage(submitMsg);
	}
}
