/*
 * Handles a pick in the single-choice child dialog built by SnapshotBeforeHandler. It records the
 * chosen position and the child's id in the activity, logs both, closes the dialog and shows the
 * chosen entry's label in phoneView.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.DialogInterface;
import android.util.Log;

class ClassChoiceListener implements DialogInterface.OnClickListener
{
	final SnapshotBeforeHandler	handler;

	ClassChoiceListener(SnapshotBeforeHandler h)
	{
		this.handler = h;
	}

	@Override
	public void onClick(DialogInterface dialog, int item)
	{
		handler.activity.selectedClassPos = item;
		// The id comes from the Account username, which ClassFetchThread filled from the server
		// record's name. item indexes babies and classIds alike because the handler built classIds
		// from babies in the same order.
		handler.activity.selectedBabyId = String.valueOf(handler.activity.babies.get(item).getUsername());
		Log.i(MainSnapshotBeforeActivity.TAG, "2-所选择的幼儿姓名为-->" + handler.activity.classIds[item]);
		Log.i(MainSnapshotBeforeActivity.TAG, "2-所选择的幼儿id为-->" + handler.activity.selectedBabyId);
		dialog.dismiss();
		handler.activity.phoneView.setText(handler.activity.classIds[handler.activity.selectedClassPos]);
	}
}
