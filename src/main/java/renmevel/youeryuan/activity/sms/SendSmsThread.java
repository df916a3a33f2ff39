/*
 * Background thread that gathers the personal SMS form from MainSmsPersonalActivity: receivers,
 * content, signature, fixed-time option, grade mark and send way. It posts these to the send
 * endpoint and passes the parsed result string to sendHandler. It uses the codes
 * SmsPersonalHandler handles: 1 with the result, 1111 for a failed cookie check, and -1 when the
 * server is unreachable. The fields it reads are set by the check listeners and the receiver and
 * signature dialog listeners on the same activity.
 */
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

            NameValuePair params[];
            String date = null;
            String time;
            // The date and time are read from the picker buttons' labels only when the fixed-time
            // box is checked. Otherwise both are sent as null.
            if (activity.cbFixTime.isChecked()) {
                date = activity.dateBtn.getText().toString();
                time = activity.timeBtn.getText().toString();
            } else {
                time = null;
            }
            // params is rebuilt three times. Each new array keeps the earlier pairs in the same
            // order and adds more, ending with twelve pairs.
            params = (new NameValuePair[]{
                    new NameValuePair("teacherId", activity.userPrefs.getId()), new NameValuePair(
                    "classId", activity.selectedClassId), new NameValuePair("receiverId",
                    activity.selectedReceivers.toString()),
            });
            Log.d("MainSmsPersonalActivity",
                    (new StringBuilder())
                            .append("selectedReceiver-->")
                            .append(activity.selectedReceivers.toString())
                            .toString());

            params = (new NameValuePair[]{
                    params[0], params[1], params[2],
                    new NameValuePair("content", activity.etContent.getText().toString()),
                    new NameValuePair("signature", activity.defaultSign),
            });

            Log.d("MainSmsPersonalActivity",
                    (new StringBuilder()).append("signContent-->").append(activity.defaultSign)
                            .toString());
            params = (new NameValuePair[]{
                    params[0], params[1], params[2], params[3], params[4],
                    new NameValuePair("fixTime", String.valueOf(activity.fixTime)), new NameValuePair("date",
                    date), new NameValuePair("time", time), new NameValuePair("mark",
                    String.valueOf(activity.gradeMark)), new NameValuePair("sendway",
                    String.valueOf(activity.sendWay)), new NameValuePair("sendTag",
                    String.valueOf(-1)), new NameValuePair("cookie", activity.userPrefs.getCookie())
            });
            String result = FailureReasonParser
                    .parseFailureReason(
                            HttpUtil.postForStream(
                                    "http://www.sms-service.example/mobilehandler/sendsms.ashx",
                                    params, "POST"), activity);
            // The cookie check is read after the send completes. When it fails, the result string
            // is dropped and code 1111 is sent instead.
            if (!activity.cookieVerifier.isVerified()) {
                message.what = 1111;
            } else {
                message.what = 1;
                message.obj = result;
            }
        } else {
            message.what = -1;
        }
        activity.sendHandler.sendMessage(message);
    }
}
