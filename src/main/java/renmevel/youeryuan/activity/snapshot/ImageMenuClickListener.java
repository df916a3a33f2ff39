/*
 * Opens the more-options menu on the detail screen, wiring four buttons to the download, info,
 * set-cover and cancel listeners. Each listener receives this object and reaches the activity
 * through its activity field.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuDialogBuilder;

// 图片更多监听器
class ImageMenuClickListener implements View.OnClickListener {
	final MainSnapshotAlbumImagesDetailActivity activity;

	ImageMenuClickListener(MainSnapshotAlbumImagesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 创建菜单对话框
		ImagesDetailMenuDialog menuDialog = new MenuDialogBuilder(
				activity, R.style.MenuDialogStyle)
				.setFirstButton("下载图片到本地", new DownloadMenuListener2(this))
				.setSecondButton("图片详细信息", new ImageInfoMenuListener(this))
				.setThirdButton("设为相册封面", new SetCoverMenuListener(this))
				.setFourthButton("取消", new CancelMenuListener(this)).build();
		menuDialog.show();
	}
}
