/*
 * Runs off the UI thread to fetch the teacher's receiver list and reports through the activity's
 * handler. It sends message 1 first to show loading. It then sends either 0 carrying the list or
 * 1111 when cookie verification failed. The list is also written straight into
 * activity.teacherList from this thread.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parse.notice.ReceiverListParser;

import renmevel.youeryuan.util.AppPreferences;

class LoadTasksRunnable implements Runnable {

	final MainTaskInfoPubMultipleActivity activity;
	
	LoadTasksRunnable(MainTaskInfoPubMultipleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		// Code 1 makes the handler open the loading dialog before the request begins.
		activity.handler.sendMessage(msg);
		Log.i(MainTaskInfoPubMultipleActivity.tag,"MainTaskInfoPubMultipleActivity--->启动线程获取数据");
		AppPreferences appSettings = new AppPreferences(activity, "saveUser");
		NameValuePair [] json={
				new NameValuePair("teacherId", appSettings.getId()),
				new NameValuePair("cookie", appSettings.getCookie())
		};
		ReceiverListParser parser = new ReceiverListParser();
		activity.teacherList = parser.getReceiverList(json, activity);
		Message message = new Message();
		// Cookie state is read only after the request returns; a 1111 message carries no list.
		if (!activity.cookieVerifier.isVerified()) {
			message.what = 1111;
		}else{
			message.what = 0;
			message.obj = activity.teacherList;
		}
		activity.handler.sendMessage(message);
		Log.i(MainTaskInfoPubMultipleActivity.tag, "MainTaskInfoPubMultipleActivity--->发送数据给handler");
	}

}
