/*
 * Runs on the UI thread and turns the codes posted by EvaluationSubmitThread into feedback; every
 * branch hides the loading indicator, then shows a toast or, for 1111, the cookie verification
 * failure dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

class EvaluationHandler extends Handler {
	
	final SubmitClickListener2 owner ;
	
	EvaluationHandler(SubmitClickListener2 es){
		owner = es;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case -1:
			owner.activity.hideLoading();
			owner.activity.showToast("网络不可用，暂无法评估！");
			break;

		// For code 1, obj is the parsed status: null means the response couldn't be read,
		// "SUCCESS" means saved, and any other text is shown as the server's message.
		case 1:
			String currentStatus = (String) msg.obj;
			if (msg.obj == null) {
				owner.activity.hideLoading();
				owner.activity.showToast("网络故障，请稍后再试");
			} else if ("SUCCESS".equals(currentStatus)) {
				owner.activity.hideLoading();
				owner.activity.showToast("学期评估成功");
			} else {	
				owner.activity.hideLoading();
				owner.activity.showToast(currentStatus);
			}
			break;

		// Default also covers 0, sent when the term text doesn't match the expected pattern.
		default:
			owner.activity.hideLoading();
			owner.activity.showToast("学期评估失败");
			break;

		case 1111:
			owner.activity.hideLoading();
			owner.activity.cookieVerifier.showVerifyFailedDialog();
			break;

		}

	}
}
