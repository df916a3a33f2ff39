/*
 * Checkbox listener that stores the send-way option in the personal SMS screen's sendWay field, as
 * 0 when checked and -1 when not, and logs it. SendSmsThread sends that number as the sendway
 * parameter.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class SendWayCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsPersonalActivity activity;

    SendWayCheckListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean flag) {
        if (flag)
            activity.sendWay = 0;
        else
            activity.sendWay = -1;
        Log.d("MainSmsPersonalActivity",
                (new StringBuilder()).append("sendWay-->").append(activity.sendWay)
                        .toString());
    }
}
