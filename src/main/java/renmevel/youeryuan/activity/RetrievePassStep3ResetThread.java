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
        String str = null;
        if (HttpUtil.isServerReachable()) {
            String str1 = this.activity.passwordInput.getText().toString();
            NameValuePair[] arrayOfNameValuePair = new NameValuePair[3];
            arrayOfNameValuePair[0] = new NameValuePair("account",
                    ResponseParser.retrieveAccount);
            arrayOfNameValuePair[1] = new NameValuePair("answer",
                    ResponseParser.retrieveAnswer);
            arrayOfNameValuePair[2] = new NameValuePair("newpassword",
                    HashUtil.digest("MD5", str1));
            InputStream localInputStream = HttpUtil
                    .postForStream(
                            "https://www.kindergarten.example/mobilehandler/userfindpwd3.ashx",
                            arrayOfNameValuePair, "POST");
            str = ResponseParser.parseResultProperty(localInputStream);
        }
        msgx.what = 3;
        msgx.obj = str;
        this.activity.handler.sendMessage(msgx);
    }
}
