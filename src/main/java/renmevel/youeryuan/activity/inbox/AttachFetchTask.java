/*
 * Fetches the current letter's attachment list from the server on a worker thread and reports back
 * through the activity's handler. It first posts code 10 so the handler shows the loading dialog.
 * It then posts either 1111 when the cookie check fails or 0 carrying the parsed list.
 */
package renmevel.youeryuan.activity.inbox;

import android.os.Message;
import android.util.Log;

import com.xd.bean.KeyValuePair;
import com.xd.connect.NameValuePair;
import com.xd.inbox.remote.AttachmentListParser;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class AttachFetchTask implements Runnable {
    final MainInboxDetailActivity activity;

    AttachFetchTask(MainInboxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        // Code 10 makes DetailHandler show the loading dialog on the UI thread, since this worker
        // thread must not touch views.
        message.what = 10;
        activity.handler.sendMessage(message);

        Log.i(MainInboxDetailActivity.logTag, "MainInboxActivity--->启动线程获取收文箱列表！");
        AttachmentListParser parser = new AttachmentListParser();
        List<KeyValuePair> attachmentsTemp = new ArrayList<KeyValuePair>();
        AppPreferences appPrefs = new AppPreferences(
                activity, "saveUser");

        NameValuePair[] params = new NameValuePair[3];
        params[1] = new NameValuePair(
                "teacherId", appPrefs.getId());
        params[0] = new NameValuePair(
                "cookie", appPrefs.getCookie());
        // The notice id is the letter's group value, the same key DetailHandler uses when it
        // rewrites the LetterAttach rows.
        params[2] = new NameValuePair(
                "noticeid", activity.letter.getGroup());

        attachmentsTemp = parser.parseAttachments(params, activity);
        Message msg = new Message();

        // The verification state is read after the parse call, so a failed check sends code 1111
        // and the parsed list is dropped.
        if (!activity.cookieVerify.isVerified()) {
            msg.what = 1111;
        } else {
            // 消息标志
            msg.what = 0;

            msg.obj = attachmentsTemp;
        }
        activity.handler.sendMessage(msg);

        Log.i(MainInboxDetailActivity.logTag, "MainInboxActivity: test--->数据已获取到！");
    }
}
