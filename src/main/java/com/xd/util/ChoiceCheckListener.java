/*
 * Records each tick or untick in the phrase dialog into helper.checkedStates at the tapped row's
 * index, which InsertTextClickListener later reads to decide which phrases to insert.
 */
package com.xd.util;

import android.content.DialogInterface;

class ChoiceCheckListener implements DialogInterface.OnMultiChoiceClickListener
{

    final SmsNoteHelper helper;

    ChoiceCheckListener(SmsNoteHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked)
    {
        helper.checkedStates[which] = isChecked;
    }
}
