/*
 * Runs as a background thread that loads a page of sent-message tasks filtered by statusTag and
 * posts them to the activity's stateHandler. It posts the saved teacher id and cookie with
 * SMSStatus and requestTime, and parses the reply with SmsTaskListParser straight into the message
 * obj. The code is then -1 for an unreachable server, 1111 for an unverified session, and 2
 * otherwise.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SmsTaskListParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class SmsListLoader extends Thread {

    final MainSmsReportState2Activity activity;

    SmsListLoader(MainSmsReportState2Activity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        List result = new ArrayList<>();
        Message m = new Message();

        if (!HttpUtil.isServerReachable())
            m.what = -1;

        else {
            AppPreferences pref = new AppPreferences(activity, "saveUser");

            // requestTime carries the activity's pageIndex, and SMSStatus carries statusTag.
            InputStream stream = HttpUtil.postForStream("http://www.kindergarten-sms.example/mobilehandler/smslist.ashx", new NameValuePair[]{
                    new NameValuePair("teacherId", pref.getId()),
                    new NameValuePair("cookie", pref.getCookie()),
                    new NameValuePair("SMSStatus", String.valueOf(activity.statusTag)),
                    new NameValuePair("requestTime", String.valueOf(activity.pageIndex))},
                    "POST");

            Log.d("MainSmsReportState2Activity", "statusTag-->" + activity.statusTag);
            // obj is set before the session check, so a 1111 message still carries the parsed
            // list; State2MessageHandler reads obj only for code 2.
            m.obj = SmsTaskListParser.parseTasks(stream, activity);
            if (!activity.cookieVerifier.isVerified()) {
                m.what = 1111;
            } else {
                m.what = 2;
                result = (List) m.obj;
            }
        }

        activity.stateHandler.sendMessage(m);
    }
}
