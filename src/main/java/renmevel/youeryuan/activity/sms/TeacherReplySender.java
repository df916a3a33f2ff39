/*
 * Runs as a background thread that posts a teacher's reply to one received message and reports 1
 * or -1 to the activity's handler. It stores the typed reply in replyValue and sends it with the
 * saved teacher id and cookie, the message id, and the recipient id and type taken from
 * receiveItem. SmsReplyResultParser decides whether the send succeeded; an unreachable server also
 * gives -1.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SmsReplyResultParser;

import java.io.InputStream;

import renmevel.youeryuan.util.AppPreferences;

class TeacherReplySender extends Thread {

    final MainSmsReportTeacherReplyActivity activity;

    TeacherReplySender(MainSmsReportTeacherReplyActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        Message m = new Message();

        if (!HttpUtil.isServerReachable())
            m.what = -1;
        else {
            activity.replyValue = activity.replyInput.getText().toString();

            // replyContent becomes "2" when the score is 1 and "1" for any other score, for
            // example 0; it is stored on the activity but is not one of the posted fields.
            if (activity.receiveItem.getScore() == 1)
                activity.replyContent = "2";
            else
                activity.replyContent = "1";

            AppPreferences pref = new AppPreferences(activity, "saveUser");

            InputStream in = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/replywebsms.ashx", new NameValuePair[]{
                    new NameValuePair("teacherId", pref.getId()),
                    new NameValuePair("cookie", pref.getCookie()),
                    new NameValuePair("messageId", activity.reportId),
                    new NameValuePair("replyContent", activity.replyValue),
                    new NameValuePair("toUserId", activity.receiveItem.getName()),
                    new NameValuePair("toUserType", activity.receiveItem.getSubject())},
                    "POST");

            // The parser's boolean alone decides the code, and no session check is made here.
            if (SmsReplyResultParser.parseSmsReplyResult(in, activity)) {
                m.what = 1;
            } else
                m.what = -1;
        }

        activity.handler.sendMessage(m);
    }
}
