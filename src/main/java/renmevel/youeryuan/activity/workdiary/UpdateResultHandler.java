/*
 * Shows the result of saving a diary on the main thread. On SUCCESS it shows a toast, returns
 * RESULT_OK with the diary's getStreet() value under the isDelete key, as the delete path does,
 * and finishes. A non-SUCCESS status, a null reply, a 1111 cookie failure or any other code hides
 * the loading view and reports the problem.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class UpdateResultHandler extends Handler {
	
	final MainWorkDiaryDetailActivity activity;
	
	UpdateResultHandler(MainWorkDiaryDetailActivity act){
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				String errorMsg = null;
				if (msg.obj != null) {
					errorMsg = (String) msg.obj;
					if ("SUCCESS".equals(errorMsg)) {
						activity.hideLoading();
						activity.showToast("日记修改成功");
						Intent data = new Intent();
						data.putExtra("isDelete", activity.diary.getStreet());
						activity.setResult(Activity.RESULT_OK, data);
						activity.finish();
					} else {
						activity.hideLoading();
						activity.showToast(errorMsg);
					}
				} else {
					activity.hideLoading();
					activity.showToast("网络故障，请稍后重试");
				}
				break;	
			case 1111:
				activity.hideLoading();
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			default:
				activity.hideLoading();
				activity.showToast("日记修改失败，请重试");
		}
	}

}
