/*
 * Copies each tick or untick in the receiver multi-choice dialog into the activity's
 * receiverChecked array, using the item position passed as which as the index.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

class ReceiverChoiceListener2 implements
		android.content.DialogInterface.OnMultiChoiceClickListener {

	final ReceiverHandler handler;

	ReceiverChoiceListener2(ReceiverHandler receiverHandler) {
		super();
		handler = receiverHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		handler.activity.receiverChecked[which] = isChecked;
	}

}
