/*
 * When the dialog button is clicked, copies the text typed in signEdit into savedUser.
 * SendSmsThread2 posts savedUser as the signature field.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class SignatureInputListener2 implements DialogInterface.OnClickListener {
    final MainSmsClassActivity activity;

    SignatureInputListener2(MainSmsClassActivity mainSmsClass) {
        this.activity = mainSmsClass;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.savedUser = activity.signEdit.getText().toString();
    }
}
