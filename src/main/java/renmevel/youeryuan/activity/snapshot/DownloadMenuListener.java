/*
 * Download entry of the meal-photo menu: it calls the detail activity's savePicture and then
 * dismisses the menu dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

class DownloadMenuListener implements MenuItemListener {

	final MoreMenuClickListener owner;

	DownloadMenuListener(MoreMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View arg0, ImagesDetailMenuDialog dialog) {
		owner.activity.savePicture();
		dialog.dismiss();
	}

}
