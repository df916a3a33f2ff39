/*
 * Forwards a click on the menu's fourth button to the builder's fourth callback, passing the built
 * dialog along.
 */
package renmevel.youeryuan.dialog;

import android.view.View;

class FourthButtonListener implements View.OnClickListener {
	final MenuDialogBuilder menu;

	private final ImagesDetailMenuDialog dialog;

	
	FourthButtonListener(MenuDialogBuilder menu, ImagesDetailMenuDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		menu.fourthListener.onItemClick(v, dialog);
	}
}
