/*
 * Checkbox listener that stores the grade option in the personal SMS screen's gradeMark field, as
 * 1 when checked and 0 when not, and logs it. SendSmsThread sends that number as the mark
 * parameter.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class GradeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsPersonalActivity activity;

    GradeCheckListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean flag) {
        if (flag)
            activity.gradeMark = 1;
        else
            activity.gradeMark = 0;
        Log.d("MainSmsPersonalActivity", (new StringBuilder()).append("isGrade-->")
                .append(activity.gradeMark).toString());
    }
}
