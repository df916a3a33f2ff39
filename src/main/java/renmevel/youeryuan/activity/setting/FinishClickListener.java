/*
 * Confirm button of the password-changed dialog; it finishes the change-password page once the
 * success message is acknowledged.
 */
package renmevel.youeryuan.activity.setting;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final MainSettingChangePassActivity activity;

    FinishClickListener(MainSettingChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        activity.finish();
    }
}
