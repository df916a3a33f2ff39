/*
 * Requests the list of appraisal cycles on a background thread, with the teacher id and cookie
 * from the "saveUser" preferences. It posts the list from CycleListParser.parseCycles to
 * handlerThree for CycleListHandler. what is 1 for a verified session, 1111 when the cookie check
 * failed, and -1 with no obj when the server is unreachable.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.CycleListParser;

import renmevel.youeryuan.util.AppPreferences;

// 获取周期列表
class CycleListThread extends Thread {
	final MainHomeBookSchoolActivity activity;

	CycleListThread(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		Message msg = new Message();
		if (HttpUtil.isServerReachable()) {
			AppPreferences prefes = new AppPreferences(activity, "saveUser");
			NameValuePair[] params = new NameValuePair[]{new NameValuePair("teacherId", prefes.getId()), new NameValuePair("cookie", prefes.getCookie())};
			msg = activity.handlerThree.obtainMessage();
			msg.obj = CycleListParser.parseCycles(HttpUtil.postForStream("http://www.school-service.example/mobilehandler/getappraisecyclelist.ashx", params, "POST"), activity);
			if (!activity.cookieVerifier.isVerified()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = -1;
		}
		activity.handlerThree.sendMessage(msg);
	}
}
