/*
 * Used by the change-login action: from its own thread it opens the login screen with the
 * clear-top flag but no exit-state extra, then finishes the setting page.
 */
package renmevel.youeryuan.activity.setting;

import android.content.Intent;

import renmevel.youeryuan.activity.LoginActivity;

class LoginRedirectThread extends Thread {
    final MainSettingActivity activity;

    LoginRedirectThread(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
