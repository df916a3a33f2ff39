/*
 * Handles a pick in the class selection dialog. It clears the current child and the groups,
 * refreshes the history adapter, and shows the chosen class name in the class label while blanking
 * the child label. It then records the class index and id on the activity and stores the id and
 * name in userPrefs.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;
import android.widget.TextView;

import renmevel.youeryuan.R;

class ClassSelectDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        activity.currentChild.setChildName(null);
        activity.currentChild.setChildId(null);
        activity.groups = null;
        activity.historyAdapter.notifyDataSetChanged();
        activity.classNameText = (TextView)activity.findViewById(R.id.tv_appraisal_class_name);
        activity.classNameText.setText(activity.classNames[i]);
        activity.childLabel.setText("");
        android.util.Log.d("wj在园记录", (new StringBuilder("classs[which]-->")).append(activity.classNames[i]).toString());
        android.util.Log.d("wj在园记录", (new StringBuilder("tvClass.getText()-->")).append(activity.classNameText.getText()).toString());
        activity.currentChild.setClassName(activity.classNameText.getText().toString());
        activity.classIndex = i;
        // classIndex indexes both classNames and classList, so those two must be in the same order
        // for the shown name to match the stored id.
        activity.currentClassId = activity.classList.get(activity.classIndex).getClassId();
        dialog.dismiss();
        // The class id and name are written to userPrefs only after the dialog is dismissed and
        // the activity fields are updated.
        activity.userPrefs.setHomeBookSchoolClassId(activity.currentClassId);
        activity.userPrefs.setHomeBookSchoolClassName(activity.classNames[i]);
    }

    ClassSelectDialogListener(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
