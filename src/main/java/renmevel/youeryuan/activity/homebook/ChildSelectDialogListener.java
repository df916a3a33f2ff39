/*
 * Handles a pick in the child selection dialog. It shows the loading dialog, records the chosen
 * child's name, index and id on the history activity, and closes the dialog. When a name is set,
 * it starts TermListFetchThread with a fresh ChildListHandler2 as dataHandler.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;
import android.widget.TextView;

import renmevel.youeryuan.R;

class ChildSelectDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        activity.showLoadingDialog();
        activity.childLabel = (TextView)activity.findViewById(R.id.overall_score_1);
        activity.childLabel.setText(activity.childNames[i]);
        activity.currentChild.setChildName(activity.childLabel.getText().toString());
        activity.childIndex = i;
        // The id comes from getUsername of the childList entry at the chosen index, so childNames
        // and childList must share the same order.
        activity.currentChild.setChildId(activity.childList.get(activity.childIndex).getUsername());
        dialog.dismiss();
        if(!activity.childLabel.getText().equals(""))
        {
            // dataHandler is replaced before the thread starts, because the thread posts its
            // result to it.
            activity.dataHandler = new ChildListHandler2(this);
            (new TermListFetchThread(this)).start();
        }
    }

    ChildSelectDialogListener(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
