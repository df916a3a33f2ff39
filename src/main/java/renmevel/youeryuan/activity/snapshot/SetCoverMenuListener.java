/*
 * Menu item for setting the album cover. It calls the activity's startImageLoad and then closes
 * the menu dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

// 设为相册封面
class SetCoverMenuListener implements MenuItemListener {
	final ImageMenuClickListener menuClickListener;

	SetCoverMenuListener(ImageMenuClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	@Override
	public void onItemClick(View v, ImagesDetailMenuDialog dialog) {
		menuClickListener.activity.startImageLoad();
		
		dialog.dismiss();
	}
}
