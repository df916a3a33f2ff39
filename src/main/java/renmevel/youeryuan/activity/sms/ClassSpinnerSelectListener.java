/*
 * Handles a class picked in a spinner. It stores the picked item's text in signText, then looks up
 * the matching label in classList and stores it in contentText, which SendSmsThread2 later posts
 * as classId.
 */
package renmevel.youeryuan.activity.sms;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ClassSpinnerSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    final MainSmsClassActivity activity;

    ClassSpinnerSelectListener(MainSmsClassActivity mainSmsClass) {
        activity = mainSmsClass;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        activity.signText = adapterView.getItemAtPosition(index).toString();

        // The lookup key is the signText value stored just above, so the two assignments must stay
        // in this order.
        activity.contentText = activity.findLabelByKey(activity.classList, activity.signText);
        Log.d("MainSmssClasActivity", "selectedClassName-->" + activity.signText);
        Log.d("MainSmssClasActivity", "selectedClassName-->" + activity.contentText);
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
