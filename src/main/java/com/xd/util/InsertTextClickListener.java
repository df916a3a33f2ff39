/*
 * On the phrase dialog's confirm button, joins the ticked phrases in list order onto
 * helper.selectedText and inserts that text at the input's cursor.
 */
package com.xd.util;

import android.content.DialogInterface;
import android.widget.EditText;

class InsertTextClickListener implements DialogInterface.OnClickListener
{

    final SmsNoteHelper helper;
    private final EditText input;

    InsertTextClickListener(SmsNoteHelper helper, EditText edittext)
    {
        this.helper = helper;
        input = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        for(int i = 0; i < helper.checkedStates.length; i++)
            if(helper.checkedStates[i])
                helper.selectedText = (new StringBuilder(String.valueOf(helper.selectedText))).append(helper.phraseNames[i]).toString();

        // The text is inserted at the selection start without replacing any selected text.
        helper.selectionPos = input.getSelectionStart();
        input.getText().insert(helper.selectionPos, helper.selectedText);
    }
}
