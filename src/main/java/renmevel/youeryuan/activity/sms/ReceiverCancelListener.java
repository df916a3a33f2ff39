/*
 * Cancel button of the receiver picker. It copies the last confirmed checkedStates back into
 * receiverChecked, undoing any ticks made in the dialog since the last confirm.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class ReceiverCancelListener implements DialogInterface.OnClickListener {
    final MainSmsPersonalActivity activity;

    ReceiverCancelListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onClick(DialogInterface dialog, int i) {
        // The loop runs to the length of checkedStates, so receiverChecked must be at least that
        // long.
        for (int j = 0; j < activity.checkedStates.length; j++)
            activity.receiverChecked[j] = activity.checkedStates[j];

    }
}
