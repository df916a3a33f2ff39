/*
 * Opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the task is
 * brought forward with the activities above it closed, then sets the shared verification flag back
 * to true.
 */
package com.xd.util;

import android.content.Intent;

import renmevel.youeryuan.activity.LoginActivity;

class LoginRedirectThread extends Thread
{

    final ReloginClickListener listener;

    LoginRedirectThread(ReloginClickListener reloginclicklistener)
    {
        listener = reloginclicklistener;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(listener.verifyUtil.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        listener.verifyUtil.context.startActivity(intent);
        listener.verifyUtil.setVerified(true);
    }
}
