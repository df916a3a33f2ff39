/*
 * Applies a class picked in the school screen's single-choice dialog. It clears the earlier child
 * state, shows the class name, records the index and the class id, and saves the name and id to
 * preferences.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class SchoolClassChoiceListener implements DialogInterface.OnClickListener{
	
	final MainHomeBookSchoolActivity activity;
	SchoolClassChoiceListener(MainHomeBookSchoolActivity activity){ this.activity = activity; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.classBuffer = null;//selectedNames
		activity.assessFlagView.setText(null);
		activity.childIdView.setText(activity.classNames[which]);//classViewr
		activity.selectedClassIndex = which;
		// The same `which` index is used for both classNames and classList, so both must be built
		// in the same order.
		activity.selectedClass = activity.classList.get(activity.selectedClassIndex).getClassId();//currentclassID
		dialog.dismiss();
		//保存修改以后的当前班级名和班级Id
		activity.userPrefs.setHomeBookCircleClassId(activity.selectedClass);
		activity.userPrefs.setHomeBookCircleClassName(activity.classNames[which]);
		
	}

}
