/*
 * Loads the reader details of one notice for MainTaskInfoDetailReadedActivity. It first posts code
 * 1, which ReadedHandler treats as the loading signal. It then fetches with the saved cookie, the
 * teacher id and taskInfo.getRegion(). Finally it sends 1111 on cookie failure, or 0 carrying the
 * list.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parse.notice.ReaderDetailParser;

import renmevel.youeryuan.util.AppPreferences;

class ReadedFetchRunnable implements Runnable {
	final MainTaskInfoDetailReadedActivity activity;

	ReadedFetchRunnable( MainTaskInfoDetailReadedActivity readedActivity )
	{
		this.activity = readedActivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage( message );
		Log.i( activity.tag, "MainTaskInfoDetailReadedActivity--->启动线程获取数据" );
		ReaderDetailParser readParser = new ReaderDetailParser();
		AppPreferences sp  = new AppPreferences( activity, "saveUser" );  
		NameValuePair[] postData = new NameValuePair[3];
		postData[0] = new NameValuePair( "cookie", sp.getCookie() );  
		postData[1] = new NameValuePair( "teacherId", sp.getId() );
		postData[2] = new NameValuePair( "notificationid", activity.taskInfo.getRegion() );
		// The result is written to activity.readedList from this worker thread, and ReadedHandler
		// assigns the same field again from msg.obj on its own thread.
		activity.readedList = readParser.getReaderDetails( postData, activity );
		message = new Message();
		//cookie验证错误
		if( !activity.cookieVerifier.isVerified() ) {
			message.what = 1111;
		} else {
			message.what = 0;
			message.obj = activity.readedList;
		}
		activity.handler.sendMessage( message );
		Log.i( activity.tag, "MainTaskInfoDetailReadedActivity--->发送数据给handler" );
	}
}
