package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.LoginStatusParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class AppraiseSubmitThread extends Thread {
	Message msg = new Message();
	final SubmitConfirmListener owner;

	AppraiseSubmitThread(SubmitConfirmListener owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		if (HttpUtil.isServerReachable()) {
			AppPreferences prefes = new AppPreferences(owner.owner.activity, "saveUser");
			NameValuePair[] params = new NameValuePair[]{
					new NameValuePair("period", owner.owner.activity.currentRecord.getTitle()),
					new NameValuePair("teacherId", prefes.getId()),
					new NameValuePair("childId", owner.owner.activity.classBuffer.toString()),
					new NameValuePair("comment", owner.owner.activity.teacherSayView.getText().toString()),
					new NameValuePair("beginDate", owner.owner.activity.assessStartView.getText().toString()),
					new NameValuePair("endDate", owner.owner.activity.assessEndView.getText().toString()),
					new NameValuePair("mood", owner.owner.activity.mood),
					new NameValuePair("manners", owner.owner.activity.manners),
					new NameValuePair("exercise", owner.owner.activity.exercise),
					new NameValuePair("groupActivity", owner.owner.activity.groupActivity),
					new NameValuePair("gameActivity", owner.owner.activity.gameActivity),
					new NameValuePair("meal", owner.owner.activity.meal),
					new NameValuePair("readBook", owner.owner.activity.readBook),
					new NameValuePair("personalHygiene", owner.owner.activity.personalHygiene),
					new NameValuePair("sleep", owner.owner.activity.sleep),
					new NameValuePair("cookie", prefes.getCookie())};
			InputStream stream = HttpUtil.postForStream("http://www.school-service.example/mobilehandler/addcycleappraise.ashx", params, "POST");
			System.out.println("mood:" + owner.owner.activity.mood + "manners:" + owner.owner.activity.manners + "exercise:" + owner.owner.activity.exercise + "groupActivity:"
					+ owner.owner.activity.groupActivity + "gameActivity:" + owner.owner.activity.gameActivity + "meal:" + owner.owner.activity.meal + "readBook:" + owner.owner.activity.readBook + "personalHygiene:"
					+ owner.owner.activity.personalHygiene + "sleep:" + owner.owner.activity.sleep);
			msg = owner.owner.activity.handlerOne.obtainMessage();
			msg.obj = LoginStatusParser.parseStatus(stream, owner.owner.activity);
			if (!owner.owner.activity.cookieVerifier.isCookieValid()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = -1;
		}
		owner.owner.activity.handlerOne.sendMessage(msg);
	}
}
