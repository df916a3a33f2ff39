/*
 * Sends the read-status request for the current letter on a worker thread. The request carries the
 * stored cookie, the teacher id and the letter's group as notice id. Only a failed cookie check
 * reaches the UI, as code 1111 to DetailHandler. Success or failure of the read flag is only
 * logged.
 */
package renmevel.youeryuan.activity.inbox;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.inbox.remote.ReadStateParser;

import renmevel.youeryuan.util.AppPreferences;

class ReadStatusTask implements Runnable {
    final MainInboxDetailActivity activity;

    ReadStatusTask(MainInboxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ReadStateParser parser = new ReadStateParser();
        AppPreferences appPrefs = new AppPreferences(activity,"saveUser");

        NameValuePair[] params = new NameValuePair[3];
        params[1] = new NameValuePair(
                "teacherId", appPrefs.getId());
        params[2] = new NameValuePair(
                "noticeid",
                activity.letter.getGroup());
        params[0] = new NameValuePair(
                "cookie", appPrefs.getCookie());

        Boolean isReadOk = parser.parseReadState(params, activity);

        // The cookie check comes first: when it fails, isReadOk is not consulted and only the
        // failure dialog follows.
        if (!activity.cookieVerify.isVerified()) {
            Message msg = new Message();
            msg.what = 1111;
            activity.handler.sendMessage(msg);
        } else if (isReadOk) {
            Log.i("xiaoming", "通知阅读状态设置成功！");
        } else {
            Log.i("xiaoming", "通知阅读状态设置失败！");
        }
    }
}
