/*
 * Main-thread handler for LoadSmsListThread's result on the SMS report screen. It dismisses the
 * progress dialog, then replaces the report list with a non-empty loaded page and binds a new
 * adapter and click listener. The error toasts for -1, 0 and an empty page appear only when the
 * static createCount is even.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

import com.xd.bean.TeacherInfo;
import renmevel.youeryuan.adapter.ReplyListAdapter;

import java.util.List;

class SmsReportHandler extends Handler {
    final MainSmsReportActivity activity;

    SmsReportHandler(MainSmsReportActivity main_sms_report_activity) {
        super();
        activity = main_sms_report_activity;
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
                // createCount parity decides whether the toast is shown. For example, a count of 3
                // suppresses it and a count of 4 shows it.
                if (MainSmsReportActivity.createCount % 2 == 0)
                    activity.showToast("网络故障,暂无法获取到数据！");
                break;

            case 0:
                if (MainSmsReportActivity.createCount % 2 == 0)
                    activity.showToast("系统故障，暂无法获取到数据！");
                break;

            case 2:
                List<TeacherInfo> page = (List<TeacherInfo>) message.obj;
                // page is not null-checked here. LoadSmsListThread sends code 2 only with a
                // non-null list.
                if (page.size() == 0 ){
                    if (MainSmsReportActivity.createCount % 2 == 0)
                        activity.showToast("暂无法获取到数据！");
                    break;
                }else{
                    // This replaces the list rather than appending to it, so the screen shows only
                    // the latest page.
                    activity.reports = page;
                    activity.reportAdapter = new ReplyListAdapter(activity, activity.reports);
                    activity.reportList.setAdapter(activity.reportAdapter);
                    // The click listener is attached only after reports holds data, because it
                    // indexes into that list.
                    activity.reportList.setOnItemClickListener(new SmsReportItemClickListener(activity));
                }
                break;


        }
        super.handleMessage(message);
    }
}
