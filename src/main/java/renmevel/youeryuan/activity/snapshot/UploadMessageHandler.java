/*
 * Applies upload results to the upload screen on the UI thread. Progress messages put their string
 * into progressText. Success shows a toast, returns RESULT_OK and closes the screen, while failure
 * shows a toast and stays. Every code other than progress dismisses the loading dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * MessageHandler specifically for the upload activity.
 */
class UploadMessageHandler extends Handler {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadMessageHandler(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MainSnapshotNutriMealUpload.MSG_PROGRESS) {
			String mealName = (String) msg.obj;
			uploadActivity.progressText.setText(mealName);
		} else if (msg.what == MainSnapshotNutriMealUpload.MSG_SUCCESS) {
			uploadActivity.dismissLoadingDialog();
			uploadActivity.showToast("膳食上传成功");
			uploadActivity.setResult(Activity.RESULT_OK, null);
			uploadActivity.finish();
		} else if (msg.what == MainSnapshotNutriMealUpload.MSG_FAILURE) {
			uploadActivity.dismissLoadingDialog();
			uploadActivity.showToast("膳食上传失败");
		} else {
			uploadActivity.dismissLoadingDialog();
		}
	}

}
