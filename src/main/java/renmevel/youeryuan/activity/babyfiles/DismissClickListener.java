/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final MainBabyFilesActivity2 activity;

	DismissClickListener(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
