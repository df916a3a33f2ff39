/*
 * Main-thread handler for the report reply screen. It dismisses the progress dialog if it is
 * showing, then for code 2 appends each TeacherDetail from the page to the activity's replies and
 * binds a new adapter over the full list. Code -1 shows a network-fault toast and code 1111 shows
 * the cookie failure dialog.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.xd.bean.TeacherDetail;
import renmevel.youeryuan.adapter.PictureListAdapter;

import java.util.ArrayList;
import java.util.List;

class ReportReplyHandler extends Handler {
    final MainSmsReportReplyActivity activity;

    ReportReplyHandler(MainSmsReportReplyActivity main_sms_report_reply_activity) {
        super();
        activity = main_sms_report_reply_activity;
    }

    public void handleMessage(Message message) {
        if(activity.progressDialog.isShowing())
        activity.progressDialog.dismiss();
        switch (message.what) {

            default:
                break;

            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();

                break;

            case -1:
                activity.showToast("网络故障，暂无法获取到数据！");
                break;

            case 2:
                List<TeacherDetail> reports = new ArrayList<TeacherDetail>();
                reports = (List<TeacherDetail>) message.obj;
                if (reports != null) {
                    // An empty page keeps the existing replies. It shows a no-more-data toast when
                    // pageIndex is above 1 and a no-data toast on the first page.
                    if(reports.size()==0)
                    {
                        if (activity.pageIndex > 1) {
                            activity.showToast("没有更多的数据");
                            break;
                        }
                        activity.showToast("暂无数据");
                        break;
                    }
                    for (int i = 0, length = reports.size(); i < length; i++) {
                        TeacherDetail detail = reports.get(i);
                        activity.replies.add(detail);
                    }
                    // The adapter is built over all accumulated replies, so earlier pages remain
                    // visible after each load.
                    activity.replyAdapter = new PictureListAdapter(activity, activity.replies);
                    activity.replyList.setAdapter(activity.replyAdapter);
                } else {
                    // A null list means the data could not be read, and the current list is left
                    // untouched.
                    activity.showToast("暂无法获取到数据！");
                }
                break;

        }
    }
}
