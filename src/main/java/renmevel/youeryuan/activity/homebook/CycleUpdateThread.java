/*
 * Sends a cycle picked by hand to the server on a background thread, together with the teacher id
 * and cookie. The parsed status string goes to handlerFive with what 1 for a verified session or
 * 1111 when the cookie check failed.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.bean.TitledLink;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.ErrorStatusParser;

import renmevel.youeryuan.util.AppPreferences;

// 手动设置周期后同步到服务器
class CycleUpdateThread extends Thread {
	Message msg = new Message();
	final MainHomeBookSchoolActivity activity;
	/**
	 * Only this cycle's title is sent, not the url text that the dialog shows.
	 */
	private final TitledLink cycle;

	CycleUpdateThread(MainHomeBookSchoolActivity activity, TitledLink cycle) {
		super();
		this.activity = activity;
		this.cycle = cycle;
	}

	/**
	 * Unlike the fetch threads, run makes the request without a reachability check, so it never
	 * posts what -1.
	 */
	public void run() {
		AppPreferences prefes = new AppPreferences(activity, "saveUser");
		NameValuePair[] params = new NameValuePair[]{new NameValuePair("teacherId", prefes.getId()), new NameValuePair("cookie", prefes.getCookie()),
				new NameValuePair("cycle", cycle.getTitle())};
		msg = activity.handlerFive.obtainMessage();// 返回一个新的消息实例
		msg.obj = ErrorStatusParser.parseStatus(HttpUtil.postForStream("http://www.school-service.example/mobilehandler/updateappraisecycle.ashx", params, "POST"), activity);
		if (!activity.cookieVerifier.isVerified()) {
			msg.what = 1111;
		} else {
			msg.what = 1;
		}
		activity.handlerFive.sendMessage(msg);
	}
}
