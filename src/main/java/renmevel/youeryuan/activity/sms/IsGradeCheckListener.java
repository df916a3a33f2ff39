/*
 * Copies a check box state into MainSmsClassActivity.selectedCount, 1 when checked and 0 when
 * cleared. SendSmsThread2 posts it as the mark field, so here the field holds a flag, not a count.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class IsGradeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MainSmsClassActivity activity;

    IsGradeCheckListener(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked)
            activity.selectedCount = 1;
        else
            activity.selectedCount = 0;

        Log.d("MainSmssClasActivity", "isGrade-->" + activity.selectedCount);
    }

}
