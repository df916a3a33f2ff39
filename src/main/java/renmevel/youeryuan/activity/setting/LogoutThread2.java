/*
 * Runs the shared logout helper for the setting page off the main thread, then prints a fixed
 * trace line; the exit path starts this one.
 */
package renmevel.youeryuan.activity.setting;

import com.xd.connect.LogoutHelper;

class LogoutThread2 extends Thread {
    final MainSettingActivity activity;

    LogoutThread2(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogoutHelper.logout(activity);
        System.out.println("\u8c03\u7528Logout.logout\u5173\u95edcookie ...");
    }
}
