/*
 * Main-thread handler for the received-report list. It hides the loading dialog, then for code 1
 * merges a loaded batch into the activity's reports, clearing them first when page is 1. It then
 * rebuilds the adapter and scrolls to the new batch. Code 2 shows a no-more-content toast and code
 * 1111 shows the cookie failure dialog.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import renmevel.youeryuan.adapter.ChildRecordAdapter;
import renmevel.youeryuan.message.Post;

import java.util.List;

class ReceiveReportHandler extends Handler {
    final MainSmsReceiveReportActivity activity;

    ReceiveReportHandler(MainSmsReceiveReportActivity main_sms_receive_report_activity) {
        super();
        activity = main_sms_receive_report_activity;
    }

    public void handleMessage(Message message) {
        activity.stopLoadingDialog();
        switch (message.what) {

            default:
                break;

            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();

                break;

            case 1:

                List<Post> list = (List<Post>) message.obj;
                // A null batch returns early, before super.handleMessage, and leaves the list view
                // unchanged.
                if (list == null) {
                    return;
                }
                if (list.size() != 0 || list != null) {
                    if (activity.page == 1) {
                        activity.reports.clear();
                    }
                    activity.reports.addAll(list);
                }
                if (activity.reports.size() != 0 && activity.reports != null) {
                    activity.reportList.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    // The adapter is rebuilt over the whole accumulated list, so rows from earlier
                    // pages stay visible after a later page is appended.
                    activity.reportAdapter = new ChildRecordAdapter(activity, activity.reports);
                    activity.reportList.setAdapter(activity.reportAdapter);
                    // Scrolls to the first row of the latest page. For example, page 3 with a
                    // pagesize of 10 selects row 20.
                    activity.reportList.setSelection((activity.page - 1) * activity.pagesize);
                    activity.reportAdapter.notifyDataSetChanged();
                } else {
                    // When the accumulated list is empty, the list view is hidden and the empty
                    // view is shown in its place.
                    activity.reportList.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                activity.showToast("没有更多内容！");
                break;
        }
        super.handleMessage(message);
    }


}
