/*
 * Dialog button handler that sets savedUser to the user store's default signature, replacing any
 * typed one. SendThread sends savedUser as the signature field.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class SignatureSelectListener2 implements
		android.content.DialogInterface.OnClickListener {

	final MainSmsKindergardenActivity activity;

	SignatureSelectListener2(MainSmsKindergardenActivity mainSmsKindergardenActivity) {
		super();
		activity = mainSmsKindergardenActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.savedUser = activity.userStore.getDefaultSign();
	}

}
