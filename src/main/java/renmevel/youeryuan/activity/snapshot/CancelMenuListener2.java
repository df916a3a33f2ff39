/*
 * Cancel entry of the meal-photo menu built by MoreMenuClickListener; it only dismisses the menu
 * dialog and never uses its owner.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

class CancelMenuListener2 implements MenuItemListener {

	final MoreMenuClickListener owner;

	CancelMenuListener2(MoreMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View arg0, ImagesDetailMenuDialog dialog) {
		dialog.dismiss();
	}

}
