/*
 * Tells the server on a background task that the current notice has been read. It sends the saved
 * cookie, the teacher id and taskInfo.getRegion() as notificationid through
 * ReadStatusUpdateParser. On cookie failure it posts code 1111 to the activity's handler;
 * otherwise it logs whether the update succeeded.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parse.notice.ReadStatusUpdateParser;

import renmevel.youeryuan.util.AppPreferences;

class MarkReadRunnable implements Runnable {
	final MainTaskInfoDetailActivity activity;

	MarkReadRunnable( MainTaskInfoDetailActivity taskInfoDetailActivity )
	{
		this.activity = taskInfoDetailActivity;
	}

	//设置阅读状态
	@Override
	public void run() {
		Message  message;
		ReadStatusUpdateParser readStatusParser = new ReadStatusUpdateParser();
		AppPreferences sp  = new AppPreferences( activity, "saveUser" );  
		NameValuePair[] postData1 = new NameValuePair[3];
		postData1[0] = new NameValuePair("cookie",sp.getCookie());  
		postData1[1] = new NameValuePair( "teacherId", sp.getId() );
		postData1[2] = new NameValuePair( "notificationid", activity.taskInfo.getRegion() );
		// The returned flag only chooses which line is logged.
		boolean flag = readStatusParser.updateReadStatus( postData1, activity );
		//cookie验证错误
		if( !activity.cookieVerifier.isVerified() ){
			message = new Message();
			message.what = 1111;
			activity.handler.sendMessage( message );
		} else {
			//设置阅读成功
			if( flag )
			{
				Log.i( "diaoliang", "通知阅读状态设置成功！" );
			}
			//设置阅读失败
			else
			{
				Log.i( "diaoliang", "通知阅读状态设置失败！" );
			}
			// This flag is set whether the update succeeded or failed, so the notice list is
			// marked for refresh either way.
			MainTaskInfoListActivity.setNeedsRefresh( true );
			Log.i( "mmm", "00000" );
		}
	}
}
