/*
 * Opens the teacher reply screen for a tapped reply row. It passes the chosen reply object and the
 * activity's report to that screen as intent extras.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

public class ReplyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainSmsReportReplyActivity activity;

    public ReplyItemClickListener(MainSmsReportReplyActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
        // Positions at or past the end of replies are ignored, so get(index) below stays within
        // the list.
        if (index >= activity.replies.size()) {
            return;
        }
        System.out.println("report receiveVos count" + activity.replies.size());
        Intent in = new Intent(activity, MainSmsReportTeacherReplyActivity.class);
        // The cast lets the reply go into putExtra as a Serializable; an item that does not
        // implement Serializable throws ClassCastException here.
        in.putExtra("intent_smsReceiveVo", (Serializable) activity.replies.get(index));
        in.putExtra("intent_smsReportVo", activity.report);
        activity.startActivity(in);
    }
}
