/*
 * Runs as a background thread that fetches one page of replies to a sent message and posts the
 * outcome to the activity's replyHandler. If the server is reachable, it posts the saved teacher
 * id and cookie with the activity's reportId and pageIndex, and parses the reply list with
 * SmsDetailListParser. It then picks a code: -1 when the server is unreachable, 1111 when
 * cookieVerifier reports the session as unverified, and 2 with the list in obj otherwise. A
 * second, identical request is sent only so its stream can be printed, and that stream is closed
 * right away.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;
import android.util.Log;

import com.xd.bean.TeacherDetail;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SmsDetailListParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class ReplyDetailLoader extends Thread {

    final MainSmsReportReplyActivity activity;

    ReplyDetailLoader(MainSmsReportReplyActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        // Exactly one message is sent per run, at the very end, whichever branch sets its code.
        Message m = new Message();
        List<TeacherDetail> result = new ArrayList<>();

        if (!HttpUtil.isServerReachable())
            m.what = -1;
        else {
            // The teacher id and cookie are read from the saved-user preferences on every run, so
            // a newer login is used by the next load.
            AppPreferences pref = new AppPreferences(activity, "saveUser");

            InputStream stream = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/smsreply.ashx", new NameValuePair[]{
                            new NameValuePair("teacherId", pref.getId()),
                            new NameValuePair("messageId", activity.reportId),
                            new NameValuePair("cookie", pref.getCookie()),
                            new NameValuePair("page", String.valueOf(activity.pageIndex))},
                    "POST");

            // The parser receives the activity as well as the stream, and isVerified is read only
            // after this call returns.
            result = SmsDetailListParser.parseDetails(stream, activity);
            // Sends the same POST a second time with the same four fields. Its stream is never
            // parsed, only printed and closed.
            InputStream logStream = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/smsreply.ashx", new NameValuePair[]{
                            new NameValuePair("teacherId", pref.getId()),
                            new NameValuePair("messageId", activity.reportId),
                            new NameValuePair("cookie", pref.getCookie()),
                            new NameValuePair("page", String.valueOf(activity.pageIndex))},
                    "POST");
            System.out.println("WEB_MESSAGE_REPLY_DETAIL is " + logStream);
            // The null guard keeps close from running on a missing stream. A failed close is only
            // logged and does not stop the load.
            if (logStream != null) {
                try {
                    logStream.close();
                } catch (IOException e) {
                    Log.d("MainSmsReportReplyActivity", "close failed", e);
                }
            }
            // the session cookie itself is not written to the log
            System.out.println("WEB_MESSAGE_REPLY_DETAIL cookid is " + (pref.getCookie() == null ? "null" : "***"));
            // The loop condition tests result for null on each pass, so a null parse result skips
            // the logging but still reaches the verification check.
            for (int i = 0; result != null && i < result.size(); i++) {
                Log.d("MainSmsReportReplyActivity", "URL" + i + result.get(i).getType());
                Log.d("MainSmsReportReplyActivity", "Name" + i + result.get(i).getCode());
                Log.d("MainSmsReportReplyActivity", "Class" + i + result.get(i).getNote());
                Log.d("MainSmsReportReplyActivity", "Date" + i + result.get(i).getLevel());
                Log.d("MainSmsReportReplyActivity", "Time" + i + result.get(i).getDate());
                Log.d("MainSmsReportReplyActivity", "Content" + i + result.get(i).getTitle());
            }
            // The session check takes priority over the data: a parsed list is dropped and code
            // 1111 is sent when verification fails.
            if (!activity.cookieVerifier.isVerified()) {
                m.what = 1111;
            } else {
                m.what = 2;
                m.obj = result;
            }
        }

        // obj is set only for code 2, and even then it may be null if the parser returned null.
        activity.replyHandler.sendMessage(m);
    }
}
