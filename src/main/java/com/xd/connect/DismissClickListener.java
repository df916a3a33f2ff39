/*
 * Button handler that just closes its dialog and leaves the activity's download and cancel state
 * untouched.
 */
package com.xd.connect;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final UpdateActivity manager;

	DismissClickListener(UpdateActivity updateActivity) {
		this.manager = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
