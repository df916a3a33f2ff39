/*
 * Closes the image detail menu when its cancel item is chosen: the only action is to dismiss the
 * dialog passed in, with no other effect.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

class CancelMenuListener implements MenuItemListener {

    final ImageMenuClickListener owner;

    CancelMenuListener(ImageMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, ImagesDetailMenuDialog menuDialog) {
        menuDialog.dismiss();
    }
}
