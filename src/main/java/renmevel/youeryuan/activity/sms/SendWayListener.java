/*
 * Maps the send-way checkbox to activity.selectedId, setting 0 when checked and -1 when unchecked.
 * SendThread posts this value as the sendway field.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class SendWayListener implements CompoundButton.OnCheckedChangeListener {

	final MainSmsKindergardenActivity activity;

	SendWayListener(MainSmsKindergardenActivity mainSmsKindergardenActivity) {
		super();
		activity = mainSmsKindergardenActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.selectedId = 0;
		} else {
			activity.selectedId = -1;
		}
		Log.d("MainSmsKindActivity", "sendWay-->" + activity.selectedId);
	}

}
