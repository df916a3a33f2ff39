/*
 * Worker thread that posts the teacher id, the feedback text and the stored cookie to the feedback
 * endpoint. It parses the response status and sends it to activity.resultHandler.
 */
package renmevel.youeryuan.activity.feedback;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.status.StatusParser;

class FeedbackSubmitThread extends Thread {
	final MainFeedbackActivity activity;
	FeedbackSubmitThread(MainFeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = new Message();
		// 把网络访问的代码放在这里
		//@param feedBack 反馈内容
		//@return 成功与失败的反馈信息
		final String FEEDBACK_URL = "http://www.app-server.example/mobilehandler/addfeedback.ashx";
		NameValuePair[] nameValuePairs = { new NameValuePair("teacherId",activity.userPrefs.getId()),new NameValuePair("feedBack",activity.feedbackText), 
				new NameValuePair("cookie", activity.userPrefs.getCookie()), null};
		msg.obj =  StatusParser.parseStatus(HttpUtil.postForStream(FEEDBACK_URL, nameValuePairs,
				"POST"), activity);
		// The verifier is read after the response has been parsed. If verified, code 1 carries the
		// status; otherwise code 1111 makes the handler show the verify-failed dialog.
		msg.what = activity.cookieVerifier.isVerified() ? 1 : 1111;
        activity.resultHandler.sendMessage(msg);
	}
}
