/*
 * When the dialog button is clicked, replaces savedUser with userStore's default signature. The
 * which argument is ignored, so any button gives the same result.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class SignatureSelectListener implements DialogInterface.OnClickListener {
    final MainSmsClassActivity activity;

    SignatureSelectListener(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.savedUser = activity.userStore.getDefaultSign();
    }
}
