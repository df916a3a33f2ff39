/*
 * Button listener for the more page's about dialog; its click body is empty, so the dialog closes
 * only through standard AlertDialog button handling.
 */
package renmevel.youeryuan.activity.more;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
    final MainMoreActivity activity;

    AboutDismissListener(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
    }
}
