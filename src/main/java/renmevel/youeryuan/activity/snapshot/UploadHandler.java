/*
 * Updates the upload screen on the main thread in response to codes posted by the upload work.
 * Code 10 shows loading, 2 reports a failed path from `obj`, and 3 reports an empty selection.
 * Code 1025 is a progress tick, 1026 is a finished upload whose name is in `obj`, and 1027 means
 * the upload gave up. The list view switches between `uploadAdapter` for uploads in progress and
 * `listAdapter` for the picker list, and `startTime` throttles progress redraws.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class UploadHandler extends Handler {

	UploadHandler(MainSnapshotUploadActivity activity) {
		this.uploadActivity = activity;
	}
	final MainSnapshotUploadActivity uploadActivity;

	public void handleMessage(Message msg) {
		Log.i(MainSnapshotUploadActivity.logTag, "MainSnapshotActivity: test--->数据发送到handler！");
		switch (msg.what) {
		case 10:
			uploadActivity.showLoadingDialog();
			break;
		case 2:
			String path = (String) msg.obj;

			Log.i(MainSnapshotUploadActivity.logTag, "上传失败的图片：" + path);
			
			uploadActivity.showToast(path + "上传失败,图片格式不对或网络不好！");
			Log.i(MainSnapshotUploadActivity.logTag, "不更新上传列表UI");
			break;
		case 1025:
			Log.i(MainSnapshotUploadActivity.logTag, "UPDATE_PROGRESS-----------1");
			// Only rows near the visible range trigger a redraw. Example: with the first visible
			// row at 4 and 3 children, `arg1` values 4 to 7 pass, because the upper bound is
			// inclusive.
			if (msg.arg1 >= uploadActivity.listView.getFirstVisiblePosition() && msg.arg1 <= uploadActivity.listView.getFirstVisiblePosition() + uploadActivity.listView.getChildCount()) {
				// Redraws are throttled to about one per second through `startTime`, and ticks
				// inside that window are dropped.
				if (System.currentTimeMillis() - uploadActivity.startTime > 1000) {
					Log.i(MainSnapshotUploadActivity.logTag, "UPDATE_PROGRESS-----------2");
					uploadActivity.uploadAdapter.notifyDataSetChanged();
					uploadActivity.startTime = System.currentTimeMillis();
				}
			}
			break;
		case 3:
			uploadActivity.showToast("图片上传列表为空，请选择要上传的图片");
			break;
		case 1026:
			String name = (String) msg.obj;
			Log.i(MainSnapshotUploadActivity.logTag, "已成功上传的图片：" + name);
			uploadActivity.showToast(name + "上传成功了");
			Log.i(MainSnapshotUploadActivity.logTag, "从当前上传列表移除已上传成功的图片");

			// Resetting `startTime` here delays the next progress redraw by a second after this
			// full refresh.
			uploadActivity.startTime = System.currentTimeMillis();
			uploadActivity.uploadAdapter.updateData(uploadActivity.albumContentVos);

			uploadActivity.uploadAdapter.notifyDataSetChanged();
			uploadActivity.listAdapter.notifyDataSetChanged();
			// When nothing is left to upload, the selection is cleared and the picker list comes
			// back.
			if (uploadActivity.uploadAdapter.getCount() > 0) {
				uploadActivity.listView.setAdapter(uploadActivity.uploadAdapter);
			} else {
				uploadActivity.albumContentVos.clear();
				uploadActivity.listView.setAdapter(uploadActivity.listAdapter);
			}
			// `uploadState` is a static shared with the picker listener and holds the count still
			// in the upload list.
			MainSnapshotUploadActivity.uploadState = uploadActivity.uploadAdapter.getCount();
			break;
		case 1027:
			uploadActivity.showToast("网络不行，上传失败！");
			uploadActivity.listAdapter.notifyDataSetChanged();
			uploadActivity.listView.setAdapter(uploadActivity.listAdapter);
			break;
		}
		super.handleMessage(msg);
	}
}
