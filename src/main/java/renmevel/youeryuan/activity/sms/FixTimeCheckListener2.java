/*
 * Copies a check box state into MainSmsClassActivity.fixTime, 1 when checked and 0 when cleared.
 * SendSmsThread2 posts that number as the fixTime field, separately from the date and time it
 * reads.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class FixTimeCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final MainSmsClassActivity activity;

    FixTimeCheckListener2(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked)
            activity.fixTime = 1;
        else
            activity.fixTime = 0;

        Log.d("MainSmssClasActivity", "fixTimeValue-->" + activity.fixTime);
    }

}
