/*
 * Takes the result of SmsListLoader and updates MainSmsReportState2Activity. It closes the
 * progress dialog, then acts on the code: 2 stores the list in reports and shows it through a new
 * SmsReportAdapter, 1111 shows the verify-failed dialog, and -1 shows a network-failure toast.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

import renmevel.youeryuan.adapter.SmsReportAdapter;

class State2MessageHandler extends Handler {
    final MainSmsReportState2Activity activity;

    State2MessageHandler(MainSmsReportState2Activity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message m) {
        super.handleMessage(m);
        // The dialog is closed whatever the code, including codes that no case handles.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        switch (m.what) {
            case 2:
                // A null list leaves reports and the old adapter in place and only shows a no-data
                // toast.
                if (m.obj != null) {
                    activity.reports = (List) m.obj;
                    // Calling size() is safe here because the null case has already been excluded.
                    Log.d("MainSmsReportState2Activity", "-----smsReportList.size()-->"
                            + activity.reports.size());

                    activity.stateAdapter = new SmsReportAdapter(activity, activity.reports);
                    activity.stateList.setAdapter(activity.stateAdapter);

                } else {
                    activity.showToast("暂无法获取数据");
                }
                break;
            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;
            case -1:
                activity.showToast("网络故障，暂无法获取数据");
                break;

        }
    }
}
