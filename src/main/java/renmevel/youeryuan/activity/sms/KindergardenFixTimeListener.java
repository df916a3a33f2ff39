/*
 * Copies a check box state into MainSmsKindergardenActivity.fixTime, 1 when checked and 0
 * otherwise, and logs the new value. It is the kindergarten-page counterpart of
 * FixTimeCheckListener2 and writes the same kind of flag.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.widget.CompoundButton;

class KindergardenFixTimeListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final MainSmsKindergardenActivity activity;

    KindergardenFixTimeListener(MainSmsKindergardenActivity mainSmsKindergarden) {
        activity = mainSmsKindergarden;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked)
            activity.fixTime = 1;
        else
            activity.fixTime = 0;

        Log.d("MainSmsKindActivity", "fixTimeValue-->" + activity.fixTime);
    }

}
