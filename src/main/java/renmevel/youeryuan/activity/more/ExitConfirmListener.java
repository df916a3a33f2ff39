/*
 * Runs when the exit prompt is accepted and hands off to the activity's logoutAndExit, which
 * starts the logout and the return to the login screen.
 */
package renmevel.youeryuan.activity.more;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainMoreActivity activity;

    ExitConfirmListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        activity.logoutAndExit();
    }
}
