/*
 * Follows the same fetch-and-report flow as ListLoadThread, but requests the pageIndex given to
 * the constructor instead of activity.pageNumber. It posts code 10 and requests that page through
 * NoticeListParser with the saved cookie and teacher id. It then sends 1111 on cookie failure, or
 * 0 with the list.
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

class ListPageLoadThread extends Thread {
	final MainTaskInfoListActivity activity;
	private final int pageIndex;

	ListPageLoadThread( MainTaskInfoListActivity taskInfoListActivity , int pageIndex)
	{
		this.activity = taskInfoListActivity;
		this.pageIndex = pageIndex;
	}

	@Override
	public void run() 
	{
		Message message = new Message();
		message.what = 10;
		activity.handler.sendMessage( message );
		Log.i( activity.tag, "MainTaskInfoListActivity--->启动线程获取园务通知列表！" );
		NoticeListParser noticeParser = new NoticeListParser();
		List<Friend> localinfoVos = new ArrayList<Friend>();
		AppPreferences sp  = new AppPreferences( activity, "saveUser" );  
		NameValuePair[] postData = new NameValuePair[3];
		postData[0] = new NameValuePair("cookie",sp.getCookie());  
		postData[1] = new NameValuePair("teacherId",sp.getId());
		// ListHandler picks clear-or-append and the scroll row from activity.pageNumber, not from
		// this value.
		postData[2] = new NameValuePair("page",pageIndex+"");
		localinfoVos = noticeParser.getNoticeList( postData, activity );
		// A fresh Message is used because the first one was already handed to the handler's queue.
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
		Log.i( activity.tag,"MainTaskInfoListActivity: test--->数据已获取到！" );
	}
}
