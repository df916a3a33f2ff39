/*
 * Runs on a background thread to check the security answer typed on the second password-retrieval
 * screen against the server. It sends that answer and the stored account, parses the reply, and
 * hands it to that screen's handler as a message with what = 2. It also stores the answer in
 * ResponseParser.retrieveAnswer, where RetrievePassStep3ResetThread reads it again.
 */
package renmevel.youeryuan.activity;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.connect.ResponseParser;

import java.io.InputStream;

class RetrievePassStep2CheckThread
        extends Thread {
    final RetrievePassActivityStep2 activity;

    RetrievePassStep2CheckThread(RetrievePassActivityStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msgx = new Message();
        String result = null;
        if (HttpUtil.isServerReachable()) {
            ResponseParser.retrieveAnswer = this.activity.answerInput.getText()
                    .toString();
            NameValuePair[] params = new NameValuePair[2];
            params[0] = new NameValuePair("account",
                    ResponseParser.retrieveAccount);
            params[1] = new NameValuePair("answer",
                    ResponseParser.retrieveAnswer);
            InputStream in = HttpUtil
                    .postForStream(
                            "https://www.kindergarten.example/mobilehandler/userfindpwd2.ashx",
                            params, "POST");
            result = ResponseParser.parsePropertyValue(in);
        }
        // The message is sent even when the server is unreachable, with a null obj.
        // RetrievePassStep2Handler treats that null as the server being unavailable.
        msgx.what = 2;
        msgx.obj = result;
        this.activity.handler.sendMessage(msgx);
    }
}
