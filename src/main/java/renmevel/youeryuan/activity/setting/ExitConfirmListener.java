/*
 * Accepting the setting page's exit prompt calls logoutAndExit on that page, which starts the
 * logout thread and the login redirect together.
 */
package renmevel.youeryuan.activity.setting;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainSettingActivity activity;

    ExitConfirmListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        activity.logoutAndExit();
    }
}
