/*
 * Runs as a background thread that sends the message composed on MainSmsClassActivity and reports
 * back to its handler. It gathers each form value from activity fields that the listeners in this
 * package keep up to date. The date and time are added only when timedCheckBox is checked.
 * ErrorDescriptionParser turns the server reply into a string. The codes are -1 for an unreachable
 * server, 1111 for an unverified session, and 1 with that string in obj otherwise.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.ErrorDescriptionParser;

import java.io.InputStream;

class SendSmsThread2 extends Thread {

    final MainSmsClassActivity activity;

    SendSmsThread2(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void run() {
        super.run();
        Message msg = new Message();
        if (!HttpUtil.isServerReachable())
            msg.what = -1;
        else {
            // For an immediate send, date and time stay null and are passed to NameValuePair as
            // null.
            String date = null;
            String time = null;
            if (activity.timedCheckBox.isChecked()) {
                // For a timed send, the current labels of the date and time buttons are used as
                // the schedule.
                date = activity.dateButton.getText().toString();
                time = activity.timeButton.getText().toString();
            }

            // classId comes from contentText (set by ClassSpinnerSelectListener), signature from
            // savedUser (set by the signature dialogs), mark from selectedCount (1 or 0) and
            // sendway from selectedId (0 or -1); sendTag is always 0.
            InputStream inStream = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/sendsms.ashx", new NameValuePair[]{
                            new NameValuePair("teacherId", activity.userStore.getId()),
                            new NameValuePair("classId", activity.contentText),
                            new NameValuePair("content", activity.contentEdit.getText().toString()),
                            new NameValuePair("signature", activity.savedUser),
                            new NameValuePair("fixTime", String.valueOf(activity.fixTime)),
                            new NameValuePair("date", date),
                            new NameValuePair("time", time),
                            new NameValuePair("mark", String.valueOf(activity.selectedCount)),
                            new NameValuePair("sendway", String.valueOf(activity.selectedId)),
                            new NameValuePair("sendTag", String.valueOf(0)),
                            new NameValuePair("cookie", activity.userStore.getCookie())},
                    "POST");
            Log.d("MainSmssClasActivity", "signContent-->" + activity.savedUser);
            Log.d("MainSmssClasActivity", "Date-->" + date);
            Log.d("MainSmssClasActivity", "Time-->" + time);

            String result = ErrorDescriptionParser.parseErrorDescription(inStream, activity);
            // The session check overrides the result: an unverified cookie gives code 1111 even
            // when the server returned text.
            if (!activity.cookieVerifier.isVerified()) {
                msg.what = 1111;
            } else {
                msg.what = 1;
                msg.obj = result;
            }
        }

        // Exactly one message is sent per run, and SendSmsHandler reads its code and obj.
        activity.handler.sendMessage(msg);
    }
}
