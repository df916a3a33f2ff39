/*
 * Background thread that fetches the teacher's send-status counts and posts them to the report
 * screen's smsHandler. It uses the codes SmsReportStatsHandler handles: 2 with an int array, 1111
 * for a failed cookie check, and -1 when the server is unreachable.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SendCountParser;

import java.io.InputStream;

class LoadSmsCountThread extends Thread {
    final MainSmsReportActivity activity;

    LoadSmsCountThread(MainSmsReportActivity main_sms_report_activity) {
        super();
        activity = main_sms_report_activity;
    }

    public void run() {

        Message message = new Message();
        // When the server is unreachable, no request is made and only code -1 is sent, with no
        // obj.
        if (HttpUtil.isServerReachable()) {

            NameValuePair[] nameValuePairs = new NameValuePair[]{
                    new NameValuePair("teacherId", activity.userPrefs.getId()),
                    new NameValuePair("cookie",activity.userPrefs.getCookie()),
            };
            InputStream stream = HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/smscount.ashx", nameValuePairs, "POST");

            int[] result = SendCountParser.parseSendCounts(stream, activity);
            // The array is attached even when the cookie check fails. The handler reads obj only
            // for code 2.
            message.obj = result;

            if (!activity.cookieVerifier.isVerified())
                message.what = 1111;
            //  如果获取到网络数据则进行显示
            else {
                message.what = 2;
            }
        }else {
            message.what = -1;
        }
        activity.smsHandler.sendMessage(message);
    }
}
