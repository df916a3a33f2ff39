/*
 * Handles a tap in the group list dialog by turning the tapped row's name back into its group id
 * and starting the fetch of that group's phrases.
 */
package com.xd.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

class GroupChoiceListener implements DialogInterface.OnClickListener
{

    final SmsNoteHelper helper;
    private final EditText input;
    private final Context context;

    GroupChoiceListener(SmsNoteHelper helper, Context context, EditText edittext)
    {
        this.helper = helper;
        this.context = context;
        input = edittext;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        // Index i lines up with itemNames because the dialog was built from that array; if no
        // group matches, groupId is null and is still passed to fetchPhrases.
        String groupName = helper.itemNames[i];
        String groupId = helper.findIdByName(helper.groups, groupName);
        helper.fetchPhrases(context,input,groupId);
    }
}
