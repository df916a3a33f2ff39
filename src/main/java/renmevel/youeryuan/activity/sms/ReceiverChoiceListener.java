/*
 * Records each tick or untick in the receiver picker into receiverChecked at the clicked index.
 * These values stay provisional until ReceiverConfirmListener commits them into checkedStates or
 * ReceiverCancelListener overwrites them.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class ReceiverChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final MainSmsPersonalActivity activity;

    ReceiverChoiceListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onClick(DialogInterface dialog, int i, boolean flag) {
        activity.receiverChecked[i] = flag;
    }
}
