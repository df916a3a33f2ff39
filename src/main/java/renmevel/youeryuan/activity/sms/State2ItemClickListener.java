/*
 * Handles clicks on rows of a MainSmsReportState2Activity list. onItemClick has an empty body, so
 * a tap changes no state and opens nothing.
 */
package renmevel.youeryuan.activity.sms;

import android.view.View;
import android.widget.AdapterView;

public class State2ItemClickListener implements AdapterView.OnItemClickListener {
    final MainSmsReportState2Activity activity;

    public State2ItemClickListener(MainSmsReportState2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View item, int index, long arg3) {

    }

}
