/*
 * On cancel of the multi-child dialog, copies the last confirmed choices (checkedChoices) back
 * over the dialog's live ticks (selectedChoices), so the discarded ticks do not carry over.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

// 多个小孩点击取消后
class ChildSelectCancelListener implements DialogInterface.OnClickListener {
	final MainHomeBookSchoolActivity activity;

	ChildSelectCancelListener(MainHomeBookSchoolActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface arg0, int which) {
		for (int i = 0; i < activity.choiceNames.length; i++) {
			activity.selectedChoices[i] = activity.checkedChoices[i];
		}
	}
}
