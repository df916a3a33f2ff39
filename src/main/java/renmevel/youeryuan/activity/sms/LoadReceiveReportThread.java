/*
 * Background thread that fetches one batch of received reports for the logged-in teacher and posts
 * the result to the receive-report screen's refreshHandler. It uses the codes that
 * ReceiveReportHandler handles: 1 with the list, 2 for an empty later batch, and 1111 for a failed
 * cookie check.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.MessageReplyListParser;
import renmevel.youeryuan.message.Post;
import renmevel.youeryuan.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the received reports in the background.
 */
class LoadReceiveReportThread extends Thread {
    final MainSmsReceiveReportActivity activity;

    private final int times;

    LoadReceiveReportThread(MainSmsReceiveReportActivity activity, int i) {
        super();
        this.activity = activity;
        times = i;
    }

    @Override
    public void run() {
        Message message = new Message();
        List<Post> list = new ArrayList<Post>();

        // Replaces the activity's preferences object with a freshly built one before the id and
        // cookie are read. This write happens on the background thread.
        activity.userPrefs = new AppPreferences(activity.getApplicationContext(), "saveUser");
        NameValuePair namevaluepair[] = new NameValuePair[]{
                new NameValuePair("teacherId", activity.userPrefs.getId()),
                new NameValuePair("cookie", activity.userPrefs.getCookie()),
                new NameValuePair("times", String.valueOf(times)),
        };
        System.out.println("teacherid :" + activity.userPrefs.getId() + " times:" + String.valueOf(times));

        list = MessageReplyListParser.parseReplies(HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/getteacherwebsms.ashx", namevaluepair, "POST"),
                activity);
        if (!activity.cookieVerifier.isVerified()) {
            message.what = 1111;
        } else if(times == 1||list == null||list.size()!=0){
            message.what = 1;
            message.obj = list;
        } else {
            message.what = 2;
        }
        activity.refreshHandler.sendMessage(message);
    }
}
