/*
 * Cancel button of the child dialog: copies the committed childCheckedFlags back over the pending
 * childSelectionFlags, so any ticks made in the dialog are undone.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ChildSelectCancelListener2 implements DialogInterface.OnClickListener {
	
	final MainHomeBookTremActivity activity ;
	
	ChildSelectCancelListener2(MainHomeBookTremActivity th){
		activity = th;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// 取消按钮的操作
		// 幼儿选择状态返回原状
		for (int t = 0; t < activity.childNames.length; t++) {
			activity.childSelectionFlags[t] = activity.childCheckedFlags[t];
		}
	}
}
