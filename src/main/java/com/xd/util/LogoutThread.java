/*
 * Runs LogoutHelper.logout with the relogin dialog's context on a background thread, started
 * alongside LoginRedirectThread.
 */
package com.xd.util;

import com.xd.connect.LogoutHelper;

class LogoutThread extends Thread
{

    final ReloginClickListener listener;

    LogoutThread(ReloginClickListener reloginclicklistener)
    {
        listener = reloginclicklistener;
    }

    @Override
    public void run()
    {
        LogoutHelper.logout(listener.verifyUtil.context);
    }
}
