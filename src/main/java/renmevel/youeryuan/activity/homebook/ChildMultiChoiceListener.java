/*
 * Records each tick or untick in the multi-choice child dialog into childSelectionFlags, the
 * pending selection that the confirm and cancel listeners later commit or discard.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ChildMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	
	final MainHomeBookTremActivity activity;
	
	ChildMultiChoiceListener(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i, boolean b) {
		activity.childSelectionFlags[i] = b;		
	}
}
