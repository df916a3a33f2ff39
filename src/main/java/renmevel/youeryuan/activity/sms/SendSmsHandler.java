/*
 * Shows the outcome of SendSmsThread2 on the class send screen. Code 1 carries the parser's result
 * string: SEND_TRUE, in any letter case, means success. A success flags MainSmsReportActivity to
 * reload on resume and resets the form, while any other string is shown as it is. Code -1 means a
 * network failure and 1111 a failed session check.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

class SendSmsHandler extends Handler {
    SendSmsHandler(MainSmsClassActivity mainSmsClass) {
        super();
        this.activity = mainSmsClass;
    }

    final MainSmsClassActivity activity;

    public void handleMessage(Message message) {
        // The progress dialog is closed for every code before the outcome is shown.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        switch (message.what) {
            case 1:
                // A null obj, meaning the parser gave no text, shows the generic send-failure
                // toast instead.
                if (message.obj != null) {
                    String result = (String) message.obj;
                    if (result != null) {
                        if (result.equalsIgnoreCase("SEND_TRUE")) {
                            activity.showToast("发送成功！");
                            MainSmsReportActivity.setReloadOnResume(true);
                            activity.resetForm();
                        } else
                            activity.showToast(result);
                    }
                } else {
                    activity.showToast("发送失败。请重新发送！");
                }
                break;
            case -1:
                activity.showToast("网络故障。请重试！");
                break;
            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;
        }
        // Every message is also passed to the base Handler after the switch.
        super.handleMessage(message);
    }
}
