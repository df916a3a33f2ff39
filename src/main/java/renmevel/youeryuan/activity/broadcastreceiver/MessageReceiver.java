/*
 * Receiver owned by BroadcastReceiverActivity that casts the "message" extra to TranObject and
 * passes it to the activity.
 */
package renmevel.youeryuan.activity.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import renmevel.youeryuan.message.TranObject;

class MessageReceiver extends BroadcastReceiver {
	final BroadcastReceiverActivity activity;
	MessageReceiver(BroadcastReceiverActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent without a "message" extra, such as the one exitApp sends, gives null here, and
		// that null is passed on.
		TranObject<?> msgObject = (TranObject<?>) intent
				.getSerializableExtra("message");
		activity.onBroadcastMessage(msgObject);
	}
}
