/*
 * Runs as a background thread that loads the delivery-state details of one sent message, filtered
 * by the activity's stateType, and passes them to the activity's handler. It posts the saved
 * teacher id and cookie with reportId and stateType, and parses the reply with
 * SmsDetailListParser2. An unreachable server gives code 0, an unverified session gives 1111, and
 * otherwise the code is 2 with the list in obj.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.bean.TeacherDetail;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SmsDetailListParser2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class ReportStateLoader extends Thread {

    final MainSmsReportStateActivity activity;

    ReportStateLoader(MainSmsReportStateActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        Message m = new Message();
        List<TeacherDetail> result = new ArrayList<>();

        // Here an unreachable server is code 0, not -1 as in the other loaders, because 0 is the
        // code ReportStateHandler handles as a network failure.
        if (!HttpUtil.isServerReachable())
            m.what = 0;
        else {

            AppPreferences pref = new AppPreferences(activity, "saveUser");

            InputStream stream = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/websmsdetail.ashx", new NameValuePair[]{
                            new NameValuePair("teacherId", pref.getId()),
                            new NameValuePair("messageId", activity.reportId),
                            new NameValuePair("status", String.valueOf(activity.stateType)),
                            new NameValuePair("cookie", pref.getCookie())},
                    "POST");

            result = SmsDetailListParser2.parseDetails(stream, activity);

            // Verification is read after parsing, so a list parsed under a failed session is
            // thrown away and only 1111 is sent.
            if (!activity.cookieVerifier.isVerified()) {
                m.what = 1111;
            } else {
                m.what = 2;
                m.obj = result;
            }
        }

        activity.handler.sendMessage(m);
    }
}
