/*
 * Runs when a dialog is cancelled rather than clicked: it dismisses the dialog and sets the shared
 * cancelled flag that ends DownloadTask's read loop.
 */
package com.xd.connect;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnCancelListener {
	final UpdateActivity manager;

	CancelDownloadListener(UpdateActivity updateActivity) {
		this.manager = updateActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		this.manager.cancelled = true;
	}
}
