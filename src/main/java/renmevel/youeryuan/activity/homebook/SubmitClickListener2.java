/*
 * Submit button of the term evaluation: checks in turn that a term, a class and children are
 * chosen, showing a toast and stopping at the first one missing, then shows loading, installs a
 * new EvaluationHandler as loadHandler and starts EvaluationSubmitThread.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
	
	final MainHomeBookTremActivity activity ;
	
	SubmitClickListener2(MainHomeBookTremActivity th){
		activity = th;
	}

	// 发布
	@Override
	public void onClick(View v) {

		String currentTerm = activity.termView.getText().toString();
		String currentDate = activity.classView.getText().toString();
		String currentChildName = activity.selectedChildrenView.getText().toString();

		if (currentTerm.length() == 0) {
	        activity.showToast("请选择学期");
	        return;
		}
		if (activity.currentClassId == null || "".equals(activity.currentClassId)) {
	        activity.showToast("请选择班级");
	        return;
		}
		if (activity.selectedNames == null || "".equals(activity.selectedNames)) {
	        activity.showToast("请选择幼儿");
	        return;
		}

		activity.showLoading();		
		// The handler is installed before the thread starts so the thread's messages reach it.
		activity.loadHandler = new EvaluationHandler(this);
		EvaluationSubmitThread tremThread = new EvaluationSubmitThread(this);
		tremThread.start();
	}
}
