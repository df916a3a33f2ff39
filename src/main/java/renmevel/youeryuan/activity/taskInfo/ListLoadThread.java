/*
 * Fetches one page of notices on a background thread and reports to the list activity's handler.
 * It first posts code 10 so the loading state appears. It then sends the saved cookie and teacher
 * id with activity.pageNumber through NoticeListParser. Afterwards it sends code 1111 if the
 * cookie verifier reports failure, or else code 0 with the returned list.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parse.notice.NoticeListParser;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.message.Friend;
import renmevel.youeryuan.util.AppPreferences;

class ListLoadThread extends Thread {
	final MainTaskInfoListActivity activity;

	ListLoadThread( MainTaskInfoListActivity taskInfoListActivity )
	{
		this.activity = taskInfoListActivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 10;
		activity.handler.sendMessage( message );
		Log.i( activity.tag, "MainTaskInfoListActivity--->启动线程获取园务通知列表！" );
		NoticeListParser noticeParser = new NoticeListParser();
		List<Friend> localinfoVos = new ArrayList<Friend>();
		AppPreferences sp  = new AppPreferences( activity, "saveUser" );  
		NameValuePair[] postData = new NameValuePair[3];
		postData[0] = new NameValuePair( "cookie", sp.getCookie() );  
		postData[1] = new NameValuePair( "teacherId", sp.getId() );
		// pageNumber is read when the thread runs, not when it is created, so a change made before
		// run() reaches the request.
		postData[2] = new NameValuePair( "page", activity.pageNumber + "" );
		localinfoVos = noticeParser.getNoticeList( postData, activity );
		message = new Message();
		//cookie验证错误提示
		if( !activity.cookieVerifier.isVerified() ) {
			message.what = 1111;
		} else {
			//发送获取信息
			message.what = 0;
			message.obj = localinfoVos;
		}
		activity.handler.sendMessage( message );
		Log.i( activity.tag, "MainTaskInfoListActivity: test--->数据已获取到！" );
	}
}
