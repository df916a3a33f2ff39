/*
 * Main-thread handler for SendSmsThread's result on the personal SMS screen. It dismisses the send
 * dialog if it is showing and then shows a toast for each outcome. On success it also flags the
 * report list for reload and clears the form.
 */
package renmevel.youeryuan.activity.sms;

import android.os.Handler;
import android.os.Message;

class SmsPersonalHandler extends Handler {
    final MainSmsPersonalActivity activity;

    SmsPersonalHandler(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    @Override
    public void handleMessage(Message message) {
        if(activity.dialog.isShowing())
        activity.dialog.dismiss();
        switch (message.what) {

            default:
                break;

            case -1:
                activity.showToast("网络故障。请重试！");
                break;

            case 1:
                if (message.obj != null) {
                    String s = (String) message.obj;
                    if (s != null) {
                        // Only the token SEND_TRUE, compared without regard to case, counts as
                        // success. Any other non-null string is shown to the user as the failure
                        // reason.
                        if (s.equalsIgnoreCase("SEND_TRUE")) {
                            activity.showToast("发送成功！");
                            // Sets a static flag on MainSmsReportActivity so that screen reloads
                            // its data the next time it resumes.
                            MainSmsReportActivity.setReloadOnResume(true);
                            activity.resetForm();

                        } else {
                            activity.showToast(s);
                        }
                    }
                    break;
                }
                // Reached only when obj is null, and shows the generic failure toast.
                activity.showToast("发送失败。请重新发送！");
                break;

            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();

                break;
        }
        super.handleMessage(message);
    }
}
