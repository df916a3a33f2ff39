/*
 * Handles a pick in the class dialog. It shows the class name and records the index and class id.
 * It also clears the child label and selectedBabyId, because a child picked earlier belonged to
 * the previous class.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.DialogInterface;
import android.util.Log;

class ClassSelectListener implements DialogInterface.OnClickListener
{
	final MainSnapshotBeforeActivity	activity;

	ClassSelectListener(MainSnapshotBeforeActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int item)
	{
		// loadClasses is called when the class list is empty, before classes is indexed by item
		// below.
		if (activity.classes.size() == 0) activity.loadClasses();

		activity.nameView.setText(activity.classNames[item]);
		activity.selectedClassIndex = item;
		activity.selectedClassId = activity.classes.get(activity.selectedClassIndex).getClassId();
		activity.phoneView.setText("");
		activity.selectedBabyId = null;
		Log.i(MainSnapshotBeforeActivity.TAG, "1-所选班级id为-->" + activity.selectedClassId);
		Log.i(MainSnapshotBeforeActivity.TAG, "1-所选班级名称为-->" + activity.nameView.getText());
		dialog.dismiss();
	}
}
