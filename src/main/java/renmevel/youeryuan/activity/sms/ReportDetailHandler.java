/*
 * Main-thread handler for the report detail screen. It hides the loading dialog, shows the loaded
 * replies for code 11 and reacts to a posted reply for code 22. Code 1111 shows the cookie failure
 * dialog.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import renmevel.youeryuan.adapter.PictureListAdapter2;
import renmevel.youeryuan.model.Info;

import java.util.List;

class ReportDetailHandler extends Handler {
    final MainSmsReceiveReportDetailActivity activity;

    ReportDetailHandler(MainSmsReceiveReportDetailActivity main_sms_receive_report_detail_activity) {
        super();
        activity = main_sms_receive_report_detail_activity;
    }

    public void handleMessage(Message message) {
        activity.stopLoadingDialog();
        switch (message.what) {
            case 11: //load reply


                List<Info> list = (List<Info>) message.obj;
                // A null or empty list leaves the previous adapter in place.
                if (list != null && list.size() > 0) {
                    activity.adapterReply = new PictureListAdapter2(activity, list);
                    activity.lvReply.setAdapter(activity.adapterReply);
                }

                break;

            case 22: //teacher's reply message
                if ((Boolean) message.obj) {
                    activity.showToast("留言成功");
                    // After a successful reply, the replies are reloaded from page 1 so the new
                    // one appears. RESULT_OK is set with the activity's intent so the list screen
                    // that started this one for a result can react.
                    activity.page = 1;
                    activity.loadReplies(activity.page);
                    activity.setResult(Activity.RESULT_OK, activity.intent);
                } else {
                    activity.showToast("留言失败！");
                }

                break;

            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;

            default:
                break;
        }
    }
}
