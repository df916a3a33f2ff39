/*
 * Copies each tick in a multi-choice dialog into the school activity's selectedChoices at the same
 * index, so the array must be at least as long as the item list.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class SelectionChangeListener implements DialogInterface.OnMultiChoiceClickListener{

	final MainHomeBookSchoolActivity activity;
	SelectionChangeListener(MainHomeBookSchoolActivity activity){ this.activity = activity; }
	
	@Override
	public void onClick(DialogInterface dialog, int which,
			boolean isChecked) {
		activity.selectedChoices[which] = isChecked;
	}

}
