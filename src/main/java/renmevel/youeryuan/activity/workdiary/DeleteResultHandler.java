/*
 * Turns the delete reply into UI on the main thread. A SUCCESS status shows a toast, returns
 * RESULT_OK with the diary's getStreet() value under isDelete, and closes the detail screen. Any
 * other status, a null reply, a cookie failure or an unknown code hides the loading view and tells
 * the user.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class DeleteResultHandler extends Handler {
	
	final DeleteConfirmListener listener;
	
	DeleteResultHandler(DeleteConfirmListener l){
		listener = l;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// Casting a null obj yields null, so the null check below still applies.
				String errorMsg = (String) msg.obj;
				if (msg.obj != null) {
					if ("SUCCESS".equals(errorMsg)) {
						listener.activity.hideLoading();						
						listener.activity.showToast("已经成功删除");
						Intent data = new Intent();
						data.putExtra("isDelete", listener.activity.diary.getStreet());
						listener.activity.setResult(Activity.RESULT_OK, data);
						listener.activity.finish();	
					} else {
						listener.activity.hideLoading();						
						listener.activity.showToast(errorMsg);
					}
				} else {
					listener.activity.hideLoading();						
					listener.activity.showToast("网络故障，请稍后重试");
				}
				break;
			case 1111:
				listener.activity.hideLoading();
				listener.activity.cookieVerifier.showVerifyFailedDialog();
				break;
			default:
				listener.activity.hideLoading();
				listener.activity.showToast("服务器故障，请重试");
		}
	}

}
