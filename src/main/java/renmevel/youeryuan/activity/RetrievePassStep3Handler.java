/*
 * Handles, on the main thread, the reply to the step-three password reset, after dismissing the
 * activity's progress dialog. For a what = 3 message, the success code shows a toast and finishes
 * the screen, and the error code reports that changing the password failed. Any other reply,
 * including the null sent when the server was unreachable, reports the server as unavailable.
 */
package renmevel.youeryuan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import renmevel.youeryuan.dialog.DialogUtils;

class RetrievePassStep3Handler
        extends Handler {
    final RetrievePassActivityStep3 activity;

    RetrievePassStep3Handler(RetrievePassActivityStep3 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
        switch (msg.what) {
            case 3:
                String str = (String) msg.obj;
                if (str != null) {
                    if ("PASSWORD_RETRIEVE_SUCESS".equals(str)) {
                        Toast.makeText(this.activity, "密码修改成功！", Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                    } else if ("PASSWORD_RETRIEVE_ERROR"
                            .equals(str)) {
                        DialogUtils.showAlert(this.activity, "温馨提示",
                                "亲！密码修改出错！");
                    } else {
                        DialogUtils.showAlert(this.activity, "温馨提示",
                                "亲！服务器暂不可用");
                    }
                } else {
                    DialogUtils
                            .showAlert(this.activity, "温馨提示", "亲！服务器暂不可用");
                }
                break;
            // Any other what value is shown as a system fault. RetrievePassStep3ResetThread only
            // sends 3.
            default:
                DialogUtils.showAlert(this.activity, "温馨提示", "亲！系统出现故障");
                break;
        }
    }

}
