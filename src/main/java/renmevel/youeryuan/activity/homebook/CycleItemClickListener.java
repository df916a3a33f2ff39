/*
 * Handles a tap in the single-choice cycle list: it shows that cycle's text right away and stores
 * its index in cycleCount, which the confirm button reads later.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class CycleItemClickListener implements DialogInterface.OnClickListener {
	final CycleListHandler owner;

	CycleItemClickListener(CycleListHandler owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int position) {
		owner.activity.childNameView.setText(owner.activity.teacherNames[position]);
		owner.activity.cycleCount = position;
	}
}
