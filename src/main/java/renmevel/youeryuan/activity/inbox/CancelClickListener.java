/*
 * Dismisses the dialog whose button it is attached to and takes no other action, whatever button
 * index arrives.
 */
package renmevel.youeryuan.activity.inbox;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final AttachClickListener holder;

    CancelClickListener(AttachClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
    }
}
