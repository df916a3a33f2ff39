/*
 * Forwards a click on the menu's third button to the builder's third callback, passing the built
 * dialog along.
 */
package renmevel.youeryuan.dialog;

import android.view.View;

class ThirdButtonListener implements View.OnClickListener {
	final MenuDialogBuilder menu;

	private final ImagesDetailMenuDialog dialog;

	
	ThirdButtonListener(MenuDialogBuilder menu, ImagesDetailMenuDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		menu.thirdListener.onItemClick(v, dialog);
	}
}
