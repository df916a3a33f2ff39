/*
 * On confirm, copies the entry at cycleCount (the one last tapped, or the one preselected) into
 * the label and currentRecord. Unlike cancel, it then passes the record to the activity's
 * submitRecord.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class CycleConfirmListener implements DialogInterface.OnClickListener {
	final CycleListHandler owner;

	CycleConfirmListener(CycleListHandler owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.childNameView.setText(owner.activity.teacherNames[owner.activity.cycleCount]);
		owner.activity.currentRecord.setTitle(owner.activity.recordList.get(owner.activity.cycleCount).getTitle());
		owner.activity.currentRecord.setUrl(owner.activity.recordList.get(owner.activity.cycleCount).getUrl());
		owner.activity.submitRecord(owner.activity.currentRecord);
		dialog.dismiss();
	}
}
