/*
 * Saves edits to the diary open in the detail screen, on a background thread. It sends the diary's
 * fields under the server's parameter names, with getStreet() as diaryId and the activity's cookie
 * field as diaryCategory. It parses the status with ErrorStatusParser and posts it to saveHandler
 * as code 1, or 1111 when the cookie check fails.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.ErrorStatusParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class UpdateRequestThread extends Thread {
	
	final MainWorkDiaryDetailActivity activity;
	
	UpdateRequestThread(MainWorkDiaryDetailActivity act){
		activity = act;
	}
	
	@Override
	public void run() {
		InputStream is;
		Message msg = new Message();
		
		AppPreferences pref = new AppPreferences(activity, 
				"saveUser");
		
		// The getter names differ from the keys; each key is paired with the getter beside it. For
		// example, getPostalCode() supplies diaryTitle and getCountry() supplies endDate.
		NameValuePair[] params = new NameValuePair[] {
				new NameValuePair("teacherId", pref.getId()),
				new NameValuePair("diaryId", activity.diary.getStreet()),
				new NameValuePair("diaryCategory", activity.cookie),
				new NameValuePair("diaryTitle", activity.diary.getPostalCode()),
				new NameValuePair("endDate", activity.diary.getCountry()),
				new NameValuePair("workPlace", activity.diary.getProvince()),
				new NameValuePair("participants", activity.diary.getLandmark()),
				new NameValuePair("diaryContent", activity.diary.getNote()),
				new NameValuePair("cookie", pref.getCookie())};
		
		System.out.println("diaryCategory-->" + activity.cookie);
		
		msg = activity.saveHandler.obtainMessage();
		is = HttpUtil.postForStream("http://www.school-app.example/mobilehandler/updatediary.ashx",
						params, "POST");
		msg.obj = ErrorStatusParser.parseStatus(is, activity);
		if(!activity.cookieVerifier.isVerified()){
			msg.what = 1111;
		}else{
			msg.what = 1;
		}
		activity.saveHandler.sendMessage(msg);	
	}

}
