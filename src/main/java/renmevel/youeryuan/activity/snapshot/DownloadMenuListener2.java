/*
 * Menu item that saves the currently shown picture through the activity's savePicture and then
 * closes the menu dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

class DownloadMenuListener2 implements MenuItemListener {
	final ImageMenuClickListener menuClickListener;

	DownloadMenuListener2(ImageMenuClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	// 下载图片
	@Override
	public void onItemClick(View v, ImagesDetailMenuDialog dialog) {
		menuClickListener.activity.savePicture();
		// 隐藏 Dialog
		dialog.dismiss();
	}
}
