/*
 * Calls the shared logout helper for the more page off the main thread, then prints a fixed trace
 * line to standard output.
 */
package renmevel.youeryuan.activity.more;

import com.xd.connect.LogoutHelper;

class LogoutThread extends Thread {
    final MainMoreActivity activity;

    LogoutThread(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogoutHelper.logout(activity);
        System.out.println("\u8c03\u7528Logout.logout\u5173\u95edcookie ...");
    }
}
