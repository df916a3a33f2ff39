/*
 * Handles the status replies in the form CycleUpdateThread posts. A SUCCESS status shows a toast
 * and saves the label's current cycle text through setHomeBookAssessCircle. Any other status text
 * is shown as it is, and a null obj gives the network-fault toast. 1111 opens the verify-failed
 * dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

// 周期设置
class CycleSetHandler extends Handler {
	final MainHomeBookSchoolActivity activity;

	CycleSetHandler(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (msg.obj != null) {
					String statusmsg = (String) msg.obj;
					if ("SUCCESS".equals(statusmsg)) {
						activity.showToast("周期设置成功");
						activity.userPrefs.setHomeBookAssessCircle(activity.childNameView.getText().toString());
					} else {
						activity.showToast(statusmsg);
					}
				} else {
					activity.showToast("网络故障，请稍后再试");
				}
				break;
			case 1111:
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			case -1:
				activity.hideProgress();
				activity.showToast("网络不可用，暂无法查看！");
				break;
			default:
				activity.showToast("更新周期设置失败");
				break;
		}
	}
}
