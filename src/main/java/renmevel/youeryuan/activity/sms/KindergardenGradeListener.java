/*
 * Copies a check box state into MainSmsKindergardenActivity.selectedCount, 1 when checked and 0
 * otherwise, and logs it under the isGrade tag. Despite its name, the field only ever takes these
 * two values here.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class KindergardenGradeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final MainSmsKindergardenActivity activity;

    KindergardenGradeListener(MainSmsKindergardenActivity mainSmsKindergarden) {
        activity = mainSmsKindergarden;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked)
            activity.selectedCount = 1;
        else
            activity.selectedCount = 0;

        Log.d("MainSmsKindActivity", "isGrade-->" + activity.selectedCount);
    }

}
