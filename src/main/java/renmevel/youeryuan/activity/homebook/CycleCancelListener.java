/*
 * On cancel of the cycle dialog, sets the label and currentRecord back to the entry at flagCount,
 * which matches the saved draft. This discards whatever CycleItemClickListener showed while the
 * user was browsing.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class CycleCancelListener implements DialogInterface.OnClickListener {
	final CycleListHandler owner;

	CycleCancelListener(CycleListHandler owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.childNameView.setText(owner.activity.teacherNames[owner.activity.flagCount]);
		owner.activity.currentRecord.setTitle(owner.activity.recordList.get(owner.activity.flagCount).getTitle());
		owner.activity.currentRecord.setUrl(owner.activity.recordList.get(owner.activity.flagCount).getUrl());
		dialog.dismiss();
	}
}
