/*
 * Handles the SendThread result on the UI thread after closing the progress dialog. A "SEND_TRUE"
 * reply (any case) marks success, flags the report screen to reload and resets the form. Any other
 * reply text is shown as-is.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

class SendHandler extends Handler {

	final MainSmsKindergardenActivity activity;

	SendHandler(MainSmsKindergardenActivity mainSmsKindergardenActivity) {
		super();
		this.activity = mainSmsKindergardenActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			if (msg.obj != null) {
				String status = (String) msg.obj;
				if (status != null) {
					if (status.equalsIgnoreCase("SEND_TRUE")) {
						activity.showToast("发送成功！");
						// Sets a static flag on MainSmsReportActivity so the report screen reloads
						// the next time it resumes.
						MainSmsReportActivity.setReloadOnResume(true);
						activity.resetForm();

					} else {
						activity.showToast(status);
					}
				}
			} else {
				activity.showToast("发送失败。请重新发送！");
			}
			break;
		case -1:
			activity.showToast("网络故障。请重试！");
			break;
		// 1111 is the code SendThread uses when the cookie check fails.
		case 1111:
			activity.cookieVerifier.showVerifyFailedDialog();
			break;
		}
		super.handleMessage(msg);
	}

}
