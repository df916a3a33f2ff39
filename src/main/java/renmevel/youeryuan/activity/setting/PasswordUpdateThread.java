/*
 * Sends the change-password request on a background thread and broadcasts its outcome as an
 * UPDATEPASSWORD message under the com.way.message action. When the server is reachable, it posts
 * the account, MD5 digests of the old and new passwords, and the saved cookie and id, then stores
 * the parsed status as the message object; otherwise it stores HOST_ERROR. The change-password
 * page's onBroadcastMessage turns these strings into toasts and dialogs.
 */
package renmevel.youeryuan.activity.setting;

import android.content.Intent;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.connect.StatusParser;

import renmevel.youeryuan.message.MessageType;
import renmevel.youeryuan.message.TranObject;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.HashUtil;

class PasswordUpdateThread extends Thread {
    final MainSettingChangePassActivity activity;

    PasswordUpdateThread(MainSettingChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TranObject tranObject = new TranObject<>(MessageType.UPDATEPASSWORD);
        if (HttpUtil.isServerReachable()) {
            AppPreferences appPreferences = new AppPreferences(activity, "saveUser");
            String cookie = appPreferences.getCookie();
            String id = appPreferences.getId();
            // Both passwords are digested with MD5 before posting, while the account, cookie and
            // id go as plain strings; the page treats a null parse result the same as HOST_ERROR.
            tranObject.setObject(StatusParser.parseRegisterStatus(HttpUtil.postForStream(
                    "http://www.school-portal.example/mobilehandler/teacherupdpwd.ashx",
                    new NameValuePair[]{
                            new NameValuePair("account", activity.accountInput.getText().toString()),
                            new NameValuePair("password", HashUtil.digest("MD5", activity.oldPasswordInput.getText().toString())),
                            new NameValuePair("newpassword", HashUtil.digest("MD5", activity.newPasswordInput.getText().toString())),
                            new NameValuePair("cookie", cookie),
                            new NameValuePair("id", id)
                    }, "POST")));
        } else {
            tranObject.setObject("HOST_ERROR");
        }

        // The broadcast is sent in both branches, so the page gets an answer with which to close
        // its loading dialog whether or not the server was reached.
        Intent intent = new Intent();
        intent.setAction("com.way.message");
        intent.putExtra("message", tranObject);
        activity.sendBroadcast(intent);
    }
}
