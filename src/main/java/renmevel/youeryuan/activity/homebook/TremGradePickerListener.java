/*
 * Applies a choice from the term dialog: shows the term name, saves it in userPrefs for next time
 * and stores its index; the shown text is what the submit thread later parses.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class TremGradePickerListener implements DialogInterface.OnClickListener {
	
	final MainHomeBookTremActivity activity;
	
	TremGradePickerListener(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.termView.setText(activity.termNames[which]);
		activity.userPrefs.setHomeBookTermStr(activity.termNames[which]);
		activity.termIndex = which;
		dialog.dismiss();
	}
	
    
}
