/*
 * Maps the send-way check box onto MainSmsClassActivity.selectedId: 0 when checked and -1 when
 * cleared. SendSmsThread2 posts that number as the sendway field, for example "-1" for an
 * unchecked box.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class SendWayCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final MainSmsClassActivity activity;

    SendWayCheckListener2(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked)
            activity.selectedId = 0;
        else
            activity.selectedId = -1;

        Log.d("MainSmssClasActivity", "sendWay-->" + activity.selectedId);
    }

}
