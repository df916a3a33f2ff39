/*
 * Shows the result of TeacherReplySender. On code 1 it shows a success toast, sets the static
 * reload flags of the reply list and report screens, and leaves with onBackPressed. On -1 it shows
 * a failure toast and stays on the screen.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

class TeacherReplyHandler extends Handler {

    final MainSmsReportTeacherReplyActivity activity;

    TeacherReplyHandler(MainSmsReportTeacherReplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message m) {
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        switch (m.what) {
            case 1:
                activity.showToast("回复成功");
                // Both flags are set before onBackPressed, so they are already true when this
                // screen is left.
                MainSmsReportReplyActivity.needReload = true;
                MainSmsReportActivity.reloadOnResume = true;
                activity.onBackPressed();
                break;
            case -1:
                activity.showToast("回复失败");
                break;
        }
    }
}
