package renmevel.youeryuan.activity.sms;

import android.os.Message;
import android.util.Log;

import com.xd.reply.parse.FailureReasonParser;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;

class SendSmsThread extends Thread {
    final MainSmsPersonalActivity activity;

    SendSmsThread(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void run() {
        super.run();
        Message message = new Message();
        if (HttpUtil.isServerReachable()) {

            NameValuePair namevaluepair[];
            String s = null;
            String s1;
            if (activity.cbFixTime.isChecked()) {
                s = activity.dateBtn.getText().toString();
                s1 = activity.timeBtn.getText().toString();
            } else {
                s1 = null;
            }
            namevaluepair = (new NameValuePair[]{
                    new NameValuePair("teacherId", activity.userPrefs.getId()), new NameValuePair(
                    "classId", activity.selectedClassId), new NameValuePair("receiverId",
                    activity.selectedReceivers.toString()),
            });
            Log.d("MainSmsPersonalActivity",
                    (new StringBuilder())
                            .append("selectedReceiver-->")
                            .append(activity.selectedReceivers.toString())
                            .toString());

            namevaluepair = (new NameValuePair[]{
                    namevaluepair[0], namevaluepair[1], namevaluepair[2],
                    new NameValuePair("content", activity.etContent.getText().toString()),
                    new NameValuePair("signature", activity.defaultSign),
            });

            Log.d("MainSmsPersonalActivity",
                    (new StringBuilder()).append("signContent-->").append(activity.defaultSign)
                            .toString());
            namevaluepair = (new NameValuePair[]{
                    namevaluepair[0], namevaluepair[1], namevaluepair[2], namevaluepair[3], namevaluepair[4],
                    new NameValuePair("fixTime", String.valueOf(activity.fixTime)), new NameValuePair("date",
                    s), new NameValuePair("time", s1), new NameValuePair("mark",
                    String.valueOf(activity.gradeMark)), new NameValuePair("sendway",
                    String.valueOf(activity.sendWay)), new NameValuePair("sendTag",
                    String.valueOf(-1)), new NameValuePair("cookie", activity.userPrefs.getCookie())
            });
            String s2 = FailureReasonParser
                    .parseFailureReason(
                            HttpUtil.postForStream(
                                    "http://www.sms-service.example/mobilehandler/sendsms.ashx",
                                    namevaluepair, "POST"), activity);
            if (!activity.cookieVerifier.isVerified()) {
                message.what = 1111;
            } else {
                message.what = 1;
                message.obj = s2;
            }
        } else {
            message.what = -1;
        }
        activity.sendHandler.sendMessage(message);
    }
}
