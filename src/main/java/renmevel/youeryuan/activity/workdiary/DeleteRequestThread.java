/*
 * Sends the delete request for the diary open in the detail screen, on a background thread. It
 * posts the teacher id, the value of getStreet() as diaryId, and the cookie. It reads the status
 * string with LoginStatusParser and sends it to refreshHandler with code 1111 on a failed cookie
 * check and 1 otherwise.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.LoginStatusParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class DeleteRequestThread extends Thread {
	
	final DeleteConfirmListener listener;
	
	DeleteRequestThread(DeleteConfirmListener l){
		listener = l;
	}

	@Override
	public void run() {
		Message msg = new Message();
		AppPreferences pref = new AppPreferences(listener.activity, "saveUser");		
		NameValuePair[] params = new NameValuePair[] {
				new NameValuePair("teacherId", pref.getId()),
				new NameValuePair("diaryId",
						listener.activity.diary.getStreet()),
				new NameValuePair("cookie", pref.getCookie().toString()) };
		
		System.out.println("teacherId-->" + pref.getId()
				+ "  diaryId-->" + listener.activity.diary.getStreet());
	
		InputStream is = HttpUtil.postForStream("http://www.school-app.example/mobilehandler/deletediary.ashx",
				params, "POST");
		String errMsg = LoginStatusParser.parseStatus(is, listener.activity);
		if(!listener.activity.cookieVerifier.isVerified()){
			msg.what = 1111;
		}else{
			msg.what = 1;
		}
		msg.obj = errMsg;
		// refreshHandler must already be set; DeleteConfirmListener sets it before calling
		// start().
		listener.activity.refreshHandler.sendMessage(msg);
	}

}
