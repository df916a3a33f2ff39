/*
 * Negative-button handler for the phrase dialog in SmsNoteHelper; it does nothing, so pressing it
 * only closes the dialog and inserts no text.
 */
package com.xd.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{

    final SmsNoteHelper helper;

    CancelClickListener(SmsNoteHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 不做任何处理
    }
}
