/*
 * Applies a choice from the class dialog: shows the class name, stores its index and id, clears
 * any chosen children, and saves the class id and name in userPrefs so the choice is remembered.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ClassPickerListener implements DialogInterface.OnClickListener {
	
	final MainHomeBookTremActivity activity;
	
	ClassPickerListener(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.classView.setText(activity.classNames[which]);
		activity.classIndex = which;
		activity.currentClassId = activity.classList.get(activity.classIndex).getClassId();		
		// Clearing selectedNames makes the submit check ask for a fresh child choice for the new
		// class.
		activity.selectedNames = null;
		activity.selectedChildrenView.setText("");
		dialog.dismiss();
		activity.userPrefs.setHomeBookTermClassId(activity.currentClassId);
		activity.userPrefs.setHomeBookTermClassName(activity.classNames[which]);
	}
}
