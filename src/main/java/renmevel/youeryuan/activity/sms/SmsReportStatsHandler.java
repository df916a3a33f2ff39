/*
 * Main-thread handler for LoadSmsCountThread's result. After dismissing the progress dialog, it
 * stores the count array and shows entries 0, 1 and 2 in the success, fail and in-progress text
 * views. Code -1 shows a server-fault toast and code 1111 shows the cookie failure dialog.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

class SmsReportStatsHandler extends Handler {
    final MainSmsReportActivity activity;

    SmsReportStatsHandler(MainSmsReportActivity main_sms_report_activity) {
        super();
        activity = main_sms_report_activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        switch (message.what) {

            default:
                break;

            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;

            case -1:
                activity.showToast("服务器故障，暂无法获取数据");
                break;
            case 2:

                // The array must hold at least three entries. A null array shows a toast and
                // leaves the previous counts displayed.
                if (message.obj != null) {
                    activity.statusCounts = (int[]) message.obj;
                    activity.successCountText.setText(String.valueOf(activity.statusCounts[0]));
                    activity.failCountText.setText(String.valueOf(activity.statusCounts[1]));
                    activity.goingCountText.setText(String.valueOf(activity.statusCounts[2]));
                } else {
                    activity.showToast("暂无法获取数据");
                }
                break;
        }


    }
}
