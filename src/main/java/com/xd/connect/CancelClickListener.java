/*
 * Dialog button handler that closes the dialog and sets the update activity's cancelled flag,
 * which DownloadTask's read loop checks after each chunk.
 */
package com.xd.connect;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final UpdateActivity manager;

	CancelClickListener(UpdateActivity updateActivity) {
		this.manager = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.manager.cancelled = true;
	}
}
