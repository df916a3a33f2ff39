/*
 * Finishes the upload that AppraiseSubmitThread reports. Every branch hides progress before
 * responding. A SUCCESS status shows the sent toast, any other status text is shown as it is, and
 * a null obj means a network fault. 1111 opens the verify dialog, -1 reports no network, and any
 * other code asks the user to retry.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

class SubmitResultHandler extends Handler {
	/**
	 * Reaches the activity through owner.owner, the SubmitClickListener behind the confirm
	 * listener.
	 */
	final SubmitConfirmListener owner;

	SubmitResultHandler(SubmitConfirmListener owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					String statusmsg = (String) msg.obj;
					if ("SUCCESS".equals(statusmsg)) {
						owner.owner.activity.hideProgress();
						owner.owner.activity.showToast("周期评估发送成功");
					} else {
						owner.owner.activity.hideProgress();
						owner.owner.activity.showToast(statusmsg);
					}
				} else {
					owner.owner.activity.hideProgress();
					owner.owner.activity.showToast("网络故障，请稍后再试");
				}
				break;
			case 1111:
				owner.owner.activity.hideProgress();
				owner.owner.activity.cookieVerifier.showVerifyFailedDialog();
				break;
			case -1:
				owner.owner.activity.hideProgress();
				owner.owner.activity.showToast("网络不可用，暂无法评估！");
				break;
			default:
				owner.owner.activity.hideProgress();
				owner.owner.activity.showToast("周期评估发送失败，请重试");
				break;
		}
	}
}
