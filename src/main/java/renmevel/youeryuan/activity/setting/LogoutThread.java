/*
 * Runs the shared logout helper for the setting page on its own thread, without printing a trace.
 */
package renmevel.youeryuan.activity.setting;

import com.xd.connect.LogoutHelper;

class LogoutThread extends Thread {
    final MainSettingActivity activity;

    LogoutThread(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogoutHelper.logout(activity);
    }
}
