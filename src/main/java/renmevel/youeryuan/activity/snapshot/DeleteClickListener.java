/*
 * Handles the delete button on the detail screen. For album type index 2 it only shows a
 * no-permission notice. Otherwise it asks for confirmation and passes itself to
 * DeleteConfirmListener, which reaches the activity through this listener's activity field.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.view.View;

import renmevel.youeryuan.R;

// 删除图片按钮
class DeleteClickListener implements View.OnClickListener {
	final MainSnapshotAlbumImagesDetailActivity activity;

	DeleteClickListener(MainSnapshotAlbumImagesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.albumTypeIndex == 2) {
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn)
					.setMessage("您没有权限删除这张图片！")
					.setPositiveButton("确定", null).show();
		} else {
			new AlertDialog.Builder(activity).setTitle("温馨提示")
					.setIcon(R.drawable.dialog_warn).setMessage("您真的要删除这张图片？")
					.setPositiveButton("确定", new DeleteConfirmListener(this))
					.setNegativeButton("取消", null).create().show();
		}
	}
}
