/*
 * Forwards a click on the menu's second button to the builder's second callback, passing the built
 * dialog along.
 */
package renmevel.youeryuan.dialog;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {
	final MenuDialogBuilder menu;

	private final ImagesDetailMenuDialog dialog;

	
	SecondButtonListener(MenuDialogBuilder menu, ImagesDetailMenuDialog dialog) {
		this.menu = menu;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		menu.secondListener.onItemClick(v, dialog);
	}
}
