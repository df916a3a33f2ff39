/*
 * Checks the form before submission in this order: a class is chosen, children are chosen, and the
 * start date is before the end date. Only when all three pass does it ask for confirmation. The
 * confirm button starts the upload through SubmitConfirmListener; cancel just closes the dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.AlertDialog;
import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;

// 提交
class SubmitClickListener implements View.OnClickListener {
	final MainHomeBookSchoolActivity activity;

	SubmitClickListener(MainHomeBookSchoolActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.selectedClass == null || activity.selectedClass.equals("")) {
			activity.showToast("请选择班级");
		} else if (activity.classBuffer == null || activity.classBuffer.equals("")) {
			activity.showToast("请选择幼儿");
		} else if (!activity.isStartBeforeEnd()) {
			DialogUtils.showAlert(activity, "温馨提示", "评估开始时间应小于结束时间，请重新设置");
		} else {
			new AlertDialog.Builder(activity).setTitle("温馨提示").setIcon(R.drawable.smile).setMessage("提交后将不能修改！确定发送吗？")
					.setPositiveButton("确定", new SubmitConfirmListener(this)).setNegativeButton("取消", null).create()
					.show();
		}
	}
}
