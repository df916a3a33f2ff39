/*
 * Sends the new password from the third retrieval screen to the server on a background thread and
 * posts the parsed result back to the activity's handler as a message with what = 3. The account
 * and answer come from static fields of ResponseParser, so they carry whatever the earlier steps
 * stored there.
 */
package renmevel.youeryuan.activity;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.connect.ResponseParser;

import java.io.InputStream;

import renmevel.youeryuan.util.HashUtil;

class RetrievePassStep3ResetThread
        extends Thread {
    final RetrievePassActivityStep3 activity;

    RetrievePassStep3ResetThread(RetrievePassActivityStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msgx = new Message();
        String result = null;
        if (HttpUtil.isServerReachable()) {
            String newPassword = this.activity.passwordInput.getText().toString();
            NameValuePair[] params = new NameValuePair[3];
            params[0] = new NameValuePair("account",
                    ResponseParser.retrieveAccount);
            params[1] = new NameValuePair("answer",
                    ResponseParser.retrieveAnswer);
            // The password goes out as HashUtil.digest with "MD5", not as the typed text.
            params[2] = new NameValuePair("newpassword",
                    HashUtil.digest("MD5", newPassword));
            InputStream in = HttpUtil
                    .postForStream(
                            "https://www.kindergarten.example/mobilehandler/userfindpwd3.ashx",
                            params, "POST");
            result = ResponseParser.parseResultProperty(in);
        }
        // A null result (server unreachable) is still sent, so the handler can close its progress
        // dialog and show an alert.
        msgx.what = 3;
        msgx.obj = result;
        this.activity.handler.sendMessage(msgx);
    }
}
