/*
 * Loads one page of the diary list on a background thread. It posts the teacher id, the next page
 * number and the cookie. When the date field has text, it adds that text under the key picked by
 * the sort menu. It then sends the parsed reply to loadHandler as code 1, or 1111 when the cookie
 * check fails.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser2.DiaryListParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class DiaryListRequestThread extends Thread {
	
	final MainWorkDiaryListActivity activity;
	
	DiaryListRequestThread(MainWorkDiaryListActivity act){
		activity = act;
	}

	@Override
	public void run() {
		Message msg = new Message();	
		InputStream is;
		// A pending reload resets the counter, so the request below asks for page 1.
		if (activity.reloadPending) {
			activity.sortIndex = 0;
		}	
		AppPreferences pref = new AppPreferences(activity, 
				"saveUser");
		NameValuePair[] params;
	
		if (activity.dateInput.getText() != null && activity.dateInput.getText().length() > 0) {
			params = new NameValuePair[] {
					new NameValuePair("teacherId", pref.getId()),
					new NameValuePair("requestNO",String.valueOf(++activity.sortIndex)),
					new NameValuePair("cookie", pref.getCookie()),
					new NameValuePair(activity.sortKeys[activity.sortMenu.getSelectedIndex()], activity.dateInput.getText().toString())};
		} else {
			params = new NameValuePair[] {
					new NameValuePair("teacherId", pref.getId()),
					new NameValuePair("requestNO",String.valueOf(++activity.sortIndex)),
					new NameValuePair("cookie", pref.getCookie())};
			System.out.println("getDiaryList--->");
		}
		msg = activity.loadHandler.obtainMessage();	
		is = HttpUtil.postForStream("http://www.school-app.example/mobilehandler/getdiarylist.ashx", params, "POST");
		// With no stream, the page counter steps back so the next call asks for the same page
		// again. For example, a failed request for page 3 leaves the counter at 2, and the retry
		// sends 3.
		if (is == null) {
			activity.sortIndex--;
		}
		msg.obj = DiaryListParser.parseDiaries(is, activity);
		if(!activity.cookieVerifier.isVerified()){
			msg.what = 1111;
		}else{
			msg.what = 1;
		}
		activity.loadHandler.sendMessage(msg);
	}

}
