/*
 * Background job that posts a notification. It builds form pairs from the stored login data, the
 * given time, title and content, and one id pair per selected teacher. It sends them through
 * SendNotificationParser and hands the result to the activity's uiHandler as code 1, or as 1111
 * when the cookie check failed.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parse.notice.SendNotificationParser;

import renmevel.youeryuan.util.AppPreferences;

/**
 * 发送通知或任务的线程
 */
class SendNotificationRunnable implements Runnable {

	/**
	 * activity
	 */
	final MainTaskInfoPublishActivity activity;
	
	/**
	 * 发布时间
	 */
	private final String time;
	
	/**
	 * 标题
	 */
	private final String title;
	
	/**
	 * 内容
	 */
	private final String content;
		
	SendNotificationRunnable(MainTaskInfoPublishActivity activity, String time, String title, String content) {
		this.activity = activity;
		this.time = time;
		this.title = title;
		this.content = content;
	}

	/**
	 * 数据请求
	 */
	@Override
	public void run() {
		//首选项
		AppPreferences appSettings = new AppPreferences(activity, "saveUser");
		// Five fixed pairs come first, then one per receiver; with 3 selected teachers the array
		// holds 8 entries, indexes 0 to 7.
		NameValuePair [] keyValue = new NameValuePair[5+MainTaskInfoPublishActivity.selectedTeachers.size()];
		keyValue[0] = new NameValuePair("teacherId", appSettings.getId());
		keyValue[1] = new NameValuePair("notificationtime", time);
		keyValue[2] = new NameValuePair("notificationtitle", title);
		keyValue[3] = new NameValuePair("notificationcontent", content);
		keyValue[4] = new NameValuePair("cookie", appSettings.getCookie());
		for(int i=0;i<MainTaskInfoPublishActivity.selectedTeachers.size();i++)
		{
			// Every receiver is sent under the same repeated key id, with its summary as the
			// value.
			keyValue[5+i] = new NameValuePair("id",MainTaskInfoPublishActivity.selectedTeachers.get(i).getSummary());
		}
		//发布通知解析类
		SendNotificationParser parser = new SendNotificationParser();
		//返回解析结果boolean值
		Boolean result = parser.sendNotification(keyValue, activity);
		Log.i("diaoliang","发送通知结果："+result.toString());
		//发送处理结果
		Message msg = new Message();
		// The cookie is checked after the send; on failure the result is dropped and only 1111 is
		// sent.
		if (!activity.cookieVerifier.isVerified()) {
			msg.what = 1111;
		}else{
			msg.what = 1;
			msg.obj = result;
		}
		activity.uiHandler.sendMessage(msg);
	}
}
