/*
 * Requests the teacher's current cycle setting on a background thread, sending the teacher id and
 * cookie from the "saveUser" preferences. The parsed reply goes to handlerFour. what is 1 for a
 * verified session, 1111 when the cookie check failed, and -1 when the server is unreachable; in
 * that last case an unbound Message with no obj is sent.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.CycleParser;

import renmevel.youeryuan.util.AppPreferences;

// 获取当前周期设置
class CycleFetchThread extends Thread {
	final MainHomeBookSchoolActivity activity;

	CycleFetchThread(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		Message msg = new Message();
		if (HttpUtil.isServerReachable()) {
			AppPreferences prefes = new AppPreferences(activity, "saveUser");
			NameValuePair[] params = new NameValuePair[]{new NameValuePair("teacherId", prefes.getId()), new NameValuePair("cookie", prefes.getCookie())};
			msg = activity.handlerFour.obtainMessage();
			msg.obj = CycleParser.parseCycle(HttpUtil.postForStream("http://www.school-service.example/mobilehandler/getappraisecycle.ashx", params, "POST"), activity);
			if (!activity.cookieVerifier.isVerified()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = -1;
		}
		activity.handlerFour.sendMessage(msg);

	}
}
