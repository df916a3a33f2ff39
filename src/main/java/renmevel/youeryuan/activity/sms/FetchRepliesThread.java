/*
 * Background thread that requests one page of replies for the report shown on the detail screen,
 * parses them and posts the outcome to that screen's loadHandler. ReportDetailHandler receives
 * code 11 with the parsed list, or code 1111 when the cookie check has failed.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.reply.parse.ReplyListParser;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import renmevel.youeryuan.model.Info;

import java.io.InputStream;
import java.util.List;

/**
 * Loads the replies to the given post in the background.
 */
class FetchRepliesThread extends Thread {
    final MainSmsReceiveReportDetailActivity activity;

    private final int page ;

    FetchRepliesThread(
            MainSmsReceiveReportDetailActivity activity,
             int page) {
        super();
        this.activity = activity;
        this.page = page;
    }

    public void run() {
        NameValuePair[] nameValuePairs = new NameValuePair[]{
                new NameValuePair("teacherId", activity.userPrefs.getId()),
                new NameValuePair("cookie", activity.userPrefs.getCookie()),
                new NameValuePair("messageId", activity.report.getAuthor()),
                new NameValuePair("page", ""+page)
        };
        // The request is made with the GET method string, unlike the other threads here, which use
        // POST.
        InputStream inputStream = HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/getwebsmsreply.ashx", nameValuePairs, "GET");
        ReplyListParser parser = new ReplyListParser();
        List<Info> list = parser.parseReplyList(inputStream, activity);
        Message message = new Message();
        // The cookie check is read only after the request and parse finish. When it fails, the
        // parsed list is dropped and only code 1111 is sent.
        if (!activity.cookieVerifier.isVerified()) {
            message.what = 1111;
        } else {
            message.what = 11;
            message.obj = list;
        }

        activity.loadHandler.sendMessage(message);
    }

}
