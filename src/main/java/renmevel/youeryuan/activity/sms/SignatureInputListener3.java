/*
 * Dialog button handler that stores the text typed into the activity's signature field as
 * savedUser. SendThread then posts that value as the signature parameter.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class SignatureInputListener3 implements
		android.content.DialogInterface.OnClickListener {

	final MainSmsKindergardenActivity activity;

	SignatureInputListener3(MainSmsKindergardenActivity mainSmsKindergardenActivity) {
		super();
		activity = mainSmsKindergardenActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.savedUser = activity.signEdit.getText().toString();
	}

}
