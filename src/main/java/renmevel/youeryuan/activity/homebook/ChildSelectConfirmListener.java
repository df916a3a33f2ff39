/*
 * On confirm of the multi-child dialog, commits the ticked choices and rebuilds two outputs from
 * them. The first is the displayed names joined by "、" in assessFlagView. The second is
 * classBuffer, the usernames joined by commas, which AppraiseSubmitThread sends as childId.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

// 多个小孩点击确定后
class ChildSelectConfirmListener implements DialogInterface.OnClickListener {
	final MainHomeBookSchoolActivity activity;

	ChildSelectConfirmListener(MainHomeBookSchoolActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface arg0, int which) {
		// 通过布尔数组来判断用户选择的是哪些选项
		for (int i = 0; i < activity.choiceNames.length; i++) {
			activity.checkedChoices[i] = activity.selectedChoices[i];
		}
		// 在空字符串缓冲区中追加文字以供显示
		StringBuffer str = new StringBuffer();
		activity.classBuffer = new StringBuffer();
		for (int i = 0; i < activity.choiceNames.length; i++) {
			if (activity.checkedChoices[i]) {
				str.append(activity.choiceNames[i]).append("、");
				// Index i addresses choiceNames and childList alike, so the dialog's items must
				// follow childList order.
				activity.classBuffer.append(activity.childList.get(i).getUsername()).append(",");
			}
		}
		// Ticking the first and third names A and C builds "A、C、", which becomes "A、C" here. A
		// null result leaves the label empty.
		activity.classBuffer = activity.trimLastChar(activity.classBuffer.toString());// 去掉最后的","
		StringBuffer strBuffer = activity.trimLastChar(str.toString());
		if (strBuffer == null) {
			activity.assessFlagView.setText("");
		} else {
			activity.assessFlagView.setText(strBuffer.toString());
		}
	}
}
