/*
 * Background thread that submits the teacher's reply text for the report on the detail screen and
 * stores the parsed success flag in the activity's hasData field. It then posts code 22 with that
 * flag to loadHandler, or code 1111 if the cookie check failed. ReportDetailHandler reloads page 1
 * of the replies on success.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Message;

import com.xd.reply.parse.TeacherReplyResultParser;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;

import java.io.InputStream;

/**
 * Posts a reply to the given post in the background.
 */
class PostReplyThread extends Thread
{
    final MainSmsReceiveReportDetailActivity activity;

    private final String replyContent;

    PostReplyThread(
            MainSmsReceiveReportDetailActivity activity,
            String replyMessage
    ){
        super();
        this.activity = activity;
        this.replyContent = replyMessage;
    }

    public void run(){
        NameValuePair nameValuePairs[] = new NameValuePair[]{
                new NameValuePair("teacherId", activity.userPrefs.getId()),
                new NameValuePair("cookie", activity.userPrefs.getCookie()),
                new NameValuePair("messageId", activity.report.getAuthor()),
                new NameValuePair("replyContent", replyContent)
        };
        InputStream is = HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/replywebsms.ashx", nameValuePairs, "POST");
        TeacherReplyResultParser parser = new TeacherReplyResultParser();
        // hasData is written from this background thread. The handler casts msg.obj to Boolean and
        // unboxes it, so the parser result must not be null whenever the cookie check passes.
        activity.hasData = parser.parseTeacherReplyResult(is, activity);
        Message msg = new Message();
        if(!activity.cookieVerifier.isVerified()){
            msg.what = 1111;
        }else{
            msg.what = 22;
            msg.obj = activity.hasData;
        }
        activity.loadHandler.sendMessage(msg);
    }
}
