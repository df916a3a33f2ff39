/*
 * Opens the SMS report detail screen for the tapped row, passing the TeacherInfo at that position
 * as an extra. It sets resumeFlag to 1 before starting that screen.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class SmsReportItemClickListener implements AdapterView.OnItemClickListener {
    final MainSmsReportActivity activity;

    public SmsReportItemClickListener(MainSmsReportActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // Positions at or past the size of reports are ignored, so a tap there cannot throw an
        // index error.
        if (position >= activity.reports.size()) {
            return;
        }
        Intent intent = new Intent(activity, MainSmsReportDetailActivity.class);
        intent.putExtra("intent_smsReportVo", activity.reports.get(position));

        activity.resumeFlag = 1;
        activity.startActivity(intent);

    }
}
