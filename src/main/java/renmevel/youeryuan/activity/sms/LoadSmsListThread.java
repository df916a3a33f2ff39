/*
 * Background thread that fetches the sent-SMS task list for the activity's current page and posts
 * it to networkHandler. It uses the codes SmsReportHandler handles: 2 with the list, 0 when
 * parsing returns null, 1111 for a failed cookie check, and -1 when the server is unreachable.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.bean.TeacherInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.SmsTaskListParser2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

class LoadSmsListThread extends Thread {
    final MainSmsReportActivity activity;

    LoadSmsListThread(MainSmsReportActivity main_sms_report_activity) {
        super();
        activity = main_sms_report_activity;
    }

    public void run() {
        List<TeacherInfo> reports = new ArrayList<TeacherInfo>();
        Message message = new Message();
        if (HttpUtil.isServerReachable()) {

            // pageIndex is read from the activity when the thread runs, so it must be set before
            // the thread is started.
            NameValuePair[] nameValuePairs = new NameValuePair[]{
                    new NameValuePair("teacherId", activity.userPrefs.getId()),
                    new NameValuePair("cookie",activity.userPrefs.getCookie()),
                    new NameValuePair("requestTime", String.valueOf(activity.pageIndex)),
            };
            InputStream stream = HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/websmslist.ashx", nameValuePairs, "POST");

            reports = SmsTaskListParser2.parseTasks(stream, activity);

            if (!activity.cookieVerifier.isVerified())
                message.what = 1111;
            //  如果获取到网络数据则进行显示
            else if (reports != null) {
                message.what = 2;
                message.obj = reports;
            } else {
                message.what = 0;
            }
        }else {
            message.what = -1;
        }
        activity.networkHandler.sendMessage(message);
    }
}
