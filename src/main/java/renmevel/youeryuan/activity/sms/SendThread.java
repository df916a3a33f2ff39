/*
 * Background thread that sends the message. If the server is reachable, it builds the form fields
 * from the activity's inputs, POSTs them, parses the reply text and hands it to activity.handler.
 * The what code is 1 with the reply in obj, 1111 when the cookie verifier reports not verified, or
 * -1 when the server cannot be reached.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;

import java.io.InputStream;

class SendThread extends Thread {
	final MainSmsKindergardenActivity activity;

	SendThread(MainSmsKindergardenActivity mainSmsKindergardenActivity) {
		super();
		activity = mainSmsKindergardenActivity;
	}

	@Override
	public void run() {
		super.run();
		Message msg = new Message();
		String response = null;
		String date = null;
		String time = null;
		if (com.xd.connect.HttpUtil.isServerReachable()) {
			// Date and time are read only for a timed send. Otherwise both fields go out as null
			// values.
			if (activity.timedCheckBox.isChecked()) {
				date = activity.dateButton.getText().toString();
				time = activity.timeButton.getText().toString();
			}
			// sendway carries selectedId, which SendWayListener sets to 0 or -1. mark carries
			// selectedCount, and sendTag is always 1.
			NameValuePair[] nvps = { new NameValuePair("teacherId",
					activity.userStore.getId()),
					new NameValuePair("content", activity.contentEdit.getText()
							.toString()),
					new NameValuePair("signature", activity.savedUser),
					new NameValuePair("fixTime", String
							.valueOf(activity.fixTime)),
					new NameValuePair("date", date),
					new NameValuePair("time", time),
					new NameValuePair("mark", String
							.valueOf(activity.selectedCount)),
					new NameValuePair("sendway", String
							.valueOf(activity.selectedId)),
					new NameValuePair("sendTag", String.valueOf(1)),
					new NameValuePair("cookie", activity.userStore.getCookie()) };
			Log.d("MainSmsKindActivity", "signContent-->" + activity.savedUser);
			InputStream is = com.xd.connect.HttpUtil.postForStream(
					"http://www.kindergarten.example/mobilehandler/sendsms.ashx",
					nvps, "POST");
			response = com.xd.reply.parse.ErrorTextParser
					.parseErrorText(is, activity);

			// The cookie check is made after the reply is parsed. When it fails, the reply is
			// dropped and only 1111 is sent.
			if (!activity.cookieVerifier.isVerified()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
				msg.obj = response;
			}
		} else {
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
	}

}
