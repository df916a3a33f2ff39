/*
 * Positive button listener for the setting page's about dialog; its click body is empty, so the
 * dialog closes only through standard button handling.
 */
package renmevel.youeryuan.activity.setting;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
    final MainSettingActivity activity;

    AboutDismissListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
    }
}
