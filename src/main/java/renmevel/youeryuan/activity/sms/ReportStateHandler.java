/*
 * Handles results from ReportStateLoader. It first closes the progress dialog, then acts on the
 * message code: 1111 shows the verify-failed dialog, 2 puts the parsed items into stateList
 * through a new UploadListAdapter, and 0 shows a network-failure toast.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.adapter.UploadListAdapter;

class ReportStateHandler extends Handler {

    final MainSmsReportStateActivity activity;

    ReportStateHandler(MainSmsReportStateActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        // The dialog is dismissed before the switch, so it also closes for codes that no case
        // handles.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        switch (message.what) {
            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;
            case 2:
                activity.items = (List) message.obj;

                // A null list keeps the old adapter on screen and only shows a toast, but items
                // has already been overwritten with null.
                if (activity.items != null) {

                    activity.stateAdapter = new UploadListAdapter(activity, activity.items);
                    activity.stateList.setAdapter(activity.stateAdapter);
                } else
                    activity.showToast("暂无法获取数据");
                break;
            case 0:
                activity.showToast("网络故障，暂无法获取数据");
                break;
        }
    }
}
