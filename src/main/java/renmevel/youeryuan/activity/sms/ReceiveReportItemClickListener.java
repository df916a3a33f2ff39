/*
 * Opens the detail screen for the tapped received report. It passes the Post as an extra and
 * starts the screen for a result with request code 1. The detail screen's ReportDetailHandler sets
 * RESULT_OK after a successful reply.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import renmevel.youeryuan.message.Post;

public class ReceiveReportItemClickListener implements AdapterView.OnItemClickListener {
    final MainSmsReceiveReportActivity activity;

    public ReceiveReportItemClickListener(MainSmsReceiveReportActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        Post report = activity.reports.get(position);
        Intent intent = new Intent(activity, MainSmsReceiveReportDetailActivity.class);
        intent.putExtra("intent_receiveReportVo", report);
        activity.startActivityForResult(intent, 1);
    }

}
