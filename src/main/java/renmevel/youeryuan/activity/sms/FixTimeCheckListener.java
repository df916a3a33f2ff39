/*
 * Checkbox listener that stores the fixed-time option in the personal SMS screen's fixTime field,
 * as 1 when checked and 0 when not, and logs the new value. SendSmsThread sends that number as the
 * fixTime parameter.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class FixTimeCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsPersonalActivity activity;

    FixTimeCheckListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean flag) {
        if (flag)
            activity.fixTime = 1;
        else

            activity.fixTime = 0;
        Log.d("MainSmsPersonalActivity",
                (new StringBuilder()).append("fixTimeValue-->")
                        .append(activity.fixTime).toString());
    }
}
