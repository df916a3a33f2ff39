/*
 * Forwards a click on the menu's first button to the builder's first callback, passing the built
 * dialog along.
 */
package renmevel.youeryuan.dialog;

import android.view.View;

class FirstButtonListener implements View.OnClickListener {
	final MenuDialogBuilder menu;

	private final ImagesDetailMenuDialog dialog;

	
	FirstButtonListener(MenuDialogBuilder menu, ImagesDetailMenuDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		menu.firstListener.onItemClick(v, dialog);
	}
}
