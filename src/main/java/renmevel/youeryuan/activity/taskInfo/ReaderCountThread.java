/*
 * Fetches on a background thread how many people have read a notice. It posts code 0 first, then
 * POSTs the saved cookie, the teacher id and taskInfo.getRegion() as notificationid, and hands the
 * response stream to ReadCountParser. It then sends 1111 on cookie failure, or code 1 carrying the
 * PagingInfo list, which is the code DetailHandler displays.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;

import com.xd.bean.PagingInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parse.notice.ReadCountParser;

import java.io.InputStream;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class ReaderCountThread extends Thread {
	final MainTaskInfoDetailActivity activity;

	ReaderCountThread( MainTaskInfoDetailActivity taskInfoDetailActivity )
	{
		this.activity = taskInfoDetailActivity;
	}

	@Override
	public void run() {	
		Message message = new Message();
		message.what = 0;
		activity.handler.sendMessage( message );
		ReadCountParser readParser = new ReadCountParser();
		AppPreferences sp  = new AppPreferences( activity, "saveUser" );  
		NameValuePair[] postData = new NameValuePair[3];
		postData[0] = new NameValuePair( "cookie", sp.getCookie() );  
		postData[1] = new NameValuePair( "teacherId", sp.getId() );
		postData[2] = new NameValuePair( "notificationid", activity.taskInfo.getRegion() );
		String message_url = "https://www.school-api.example/mobilehandler/getnoticereaderscount.ashx";
		InputStream inputData = HttpUtil.postForStream( message_url, postData, "POST" );
		List<PagingInfo> readPagingInfos = readParser.parseReadCounts( inputData, activity );
		// The verifier is checked after parsing, so a cookie failure wins even when a list was
		// parsed.
		message = new Message();
		//cookie验证错误
		if( !activity.cookieVerifier.isVerified() ) {
			message.what = 1111;
		} else {
			//显示阅读未读信息
			message.obj = readPagingInfos;
			message.what = 1;
		}
		activity.handler.sendMessage( message );
	}
}
