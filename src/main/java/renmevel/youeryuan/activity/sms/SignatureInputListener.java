/*
 * Dialog confirm callback that takes the signature typed in etSign as the activity's defaultSign,
 * which SendSmsThread sends as the signature field. DefaultSignatureListener restores the stored
 * signature instead.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class SignatureInputListener implements DialogInterface.OnClickListener {
    final MainSmsPersonalActivity activity;


    SignatureInputListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onClick(DialogInterface dialog, int i) {
        activity.defaultSign = activity.etSign.getText().toString();
    }
}
