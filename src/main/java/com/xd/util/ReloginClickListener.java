/*
 * Confirm button of the verification-failed dialog: starts a logout thread and a login-redirect
 * thread at once, with no ordering between them.
 */
package com.xd.util;

import android.content.DialogInterface;

class ReloginClickListener implements DialogInterface.OnClickListener {
    final CookieVerifyUtil verifyUtil;

    ReloginClickListener(CookieVerifyUtil cookieverifyutil)
    {
        verifyUtil = cookieverifyutil;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        (new LogoutThread(this)).start();
        (new LoginRedirectThread(this)).start();
    }
}
