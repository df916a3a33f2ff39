/*
 * Handles a pick in the class dialog. The chosen index into owner.classNames sets the button text,
 * the remembered index and the class id found by name in owner.records, then the dialog is closed.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.content.DialogInterface;
import android.util.Log;

/**
 * 监听器：班级按钮弹出对话框选择
 * 
 */
class DetailClassDialogListener implements DialogInterface.OnClickListener {

	final DetailClickListener clickListener;

	DetailClassDialogListener(DetailClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		Log.i("wddd", "3...");
		// An empty records list is refilled through loadClasses before the name is looked up, so
		// findClassId has entries to search.
		if(clickListener.owner.records.size() == 0) {
			clickListener.owner.loadClasses();
		}
		Log.i("wddd", "4...");
		clickListener.owner.classButton
				.setText(clickListener.owner.classNames[which]);
		clickListener.owner.selectedIndex = which;
		clickListener.owner.selectedClassId = clickListener.owner.findClassId(clickListener.owner.records,
				clickListener.owner.classNames[which]); // 获取班级ID
		dialog.dismiss();
	}

}
