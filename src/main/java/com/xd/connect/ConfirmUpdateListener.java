/*
 * Positive-button handler that closes the update prompt and then calls startDownload on the
 * activity it was built with.
 */
package com.xd.connect;

import android.content.DialogInterface;

class ConfirmUpdateListener implements DialogInterface.OnClickListener {
	final UpdateActivity manager;

	ConfirmUpdateListener(UpdateActivity updateActivity) {
		this.manager = updateActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 更新
		dialog.dismiss();
		this.manager.startDownload();
	}
}
