/*
 * Sends the selected children's cycle appraisal to the server on a background thread and reports
 * the result to the activity's handlerOne. run reads the form state from the activity reached
 * through owner.owner: the period title, the children, the comment, the date range and nine
 * ratings. It also reads the teacher id and cookie from the "saveUser" preferences. The reply is
 * parsed into a status string in msg.obj. msg.what tells the handler which case applies: 1 for a
 * verified session, 1111 when the cookie check failed, and -1 when the server was unreachable.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.LoginStatusParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class AppraiseSubmitThread extends Thread {
	Message msg = new Message();
	/**
	 * The confirm-dialog listener that started this thread; its own owner is the
	 * SubmitClickListener that holds the activity.
	 */
	final SubmitConfirmListener owner;

	AppraiseSubmitThread(SubmitConfirmListener owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		if (HttpUtil.isServerReachable()) {
			// These preferences supply the teacher id and the session cookie that are sent with
			// the form.
			AppPreferences prefes = new AppPreferences(owner.owner.activity, "saveUser");
			// The form's radio groups carry other names than the server's cycle items; each item
			// is sent from the rating that matches it best.
			NameValuePair[] params = new NameValuePair[]{
					new NameValuePair("period", owner.owner.activity.currentRecord.getTitle()),
					new NameValuePair("teacherId", prefes.getId()),
					new NameValuePair("childId", owner.owner.activity.classBuffer.toString()),
					new NameValuePair("comment", owner.owner.activity.teacherSayView.getText().toString()),
					new NameValuePair("beginDate", owner.owner.activity.assessStartView.getText().toString()),
					new NameValuePair("endDate", owner.owner.activity.assessEndView.getText().toString()),
					new NameValuePair("mood", owner.owner.activity.mood),
					new NameValuePair("manners", owner.owner.activity.schoolRating),
					new NameValuePair("exercise", owner.owner.activity.motion),
					new NameValuePair("groupActivity", owner.owner.activity.commonSense),
					new NameValuePair("gameActivity", owner.owner.activity.practicalAbility),
					new NameValuePair("meal", owner.owner.activity.growth),
					new NameValuePair("readBook", owner.owner.activity.cognitiveAbility),
					new NameValuePair("personalHygiene", owner.owner.activity.healthHabit),
					new NameValuePair("sleep", owner.owner.activity.count),
					new NameValuePair("cookie", prefes.getCookie())};
			InputStream stream = HttpUtil.postForStream("http://www.school-service.example/mobilehandler/addcycleappraise.ashx", params, "POST");
			System.out.println("mood:" + owner.owner.activity.mood + "manners:" + owner.owner.activity.schoolRating + "exercise:" + owner.owner.activity.motion + "groupActivity:"
					+ owner.owner.activity.commonSense + "gameActivity:" + owner.owner.activity.practicalAbility + "meal:" + owner.owner.activity.growth + "readBook:" + owner.owner.activity.cognitiveAbility + "personalHygiene:"
					+ owner.owner.activity.healthHabit + "sleep:" + owner.owner.activity.count);
			// obtainMessage binds the message to the current handlerOne. SubmitConfirmListener
			// installs a SubmitResultHandler there just before starting this thread, so the reply
			// goes to that handler.
			msg = owner.owner.activity.handlerOne.obtainMessage();
			msg.obj = LoginStatusParser.parseStatus(stream, owner.owner.activity);
			// A failed session check replaces the normal code with 1111, so the handler opens the
			// verify dialog instead of showing the status text.
			if (!owner.owner.activity.cookieVerifier.isVerified()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
			}
		} else {
			// Without a reachable server, the Message built at field initialisation is sent as it
			// is, with no obj and only what set to -1.
			msg.what = -1;
		}
		owner.owner.activity.handlerOne.sendMessage(msg);
	}
}
