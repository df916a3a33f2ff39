/*
 * Confirm button of the child dialog: commits the pending ticks, then builds two strings from the
 * checked children, display names joined by "、" for the text view and usernames joined by "," as
 * selectedNames for submission.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ChildSelectConfirmListener2 implements DialogInterface.OnClickListener {
	
	final MainHomeBookTremActivity activity ;
	
	ChildSelectConfirmListener2(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// 确定的操作
		// 保存幼儿选择状态
		for (int j = 0; j < activity.childNames.length; j++) {
			activity.childCheckedFlags[j] = activity.childSelectionFlags[j];
		}
		StringBuffer sb = new StringBuffer();
		activity.selectedNames = new StringBuffer();
		// Index k is shared by childNames, childCheckedFlags and childList, so they must stay in
		// the same order; flags {true,false,true} over A, B, C give "A、C" and the usernames of A
		// and C.
		for (int k = 0; k < activity.childNames.length; k++) {
			if (activity.childCheckedFlags[k]) {
				sb.append(activity.childNames[k]).append("、");
				activity.selectedNames.append(activity.childList.get(k).getUsername()).append(",");
			}
		}
		// 去掉倒数第一个字符“、”,"，"
		activity.selectedNames = activity.removeLastChar(activity.selectedNames.toString());
		// 去掉倒数第一个字符“、”，显示在界面上
		StringBuffer sb2 = activity.removeLastChar(sb.toString());
		// A null result, handled here, is shown as empty text.
		if (sb2 == null) {
			activity.selectedChildrenView.setText("");
		} else {
			activity.selectedChildrenView.setText(sb2.toString());
		}
	}
}
