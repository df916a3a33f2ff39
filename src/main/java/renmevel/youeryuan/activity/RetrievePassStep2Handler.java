/*
 * Turns the result of the step-two answer check into UI on the main thread, after first dismissing
 * the activity's progress dialog. For a what = 2 message it compares the reply with the server's
 * success and error codes. Success shows a toast, opens step three and finishes this screen, so
 * pressing back does not return to it. A wrong answer gets its own alert, and any other reply,
 * null included, is reported as the server being unavailable.
 */
package renmevel.youeryuan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import renmevel.youeryuan.dialog.DialogUtils;

class RetrievePassStep2Handler
        extends Handler {
    final RetrievePassActivityStep2 activity;

    RetrievePassStep2Handler(RetrievePassActivityStep2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nulling the field after dismissing means a later message will not dismiss the same
        // dialog again.
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
            this.activity.progressDialog = null;
        }
        switch (msg.what) {
            case 2:
                String str = (String) msg.obj;
                if (str != null) {
                    if ("PASSWORD_RETRIEVE_ANSWER_SUCESS"
                            .equals(str)) {
                        Toast.makeText(this.activity, "回答正确！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(this.activity,
                                RetrievePassActivityStep3.class);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } else if ("PASSWORD_RETRIEVE_ANSWER_ERROR"
                            .equals(str)) {
                        DialogUtils.showAlert(this.activity, "温馨提示",
                                "亲！您回答错误！");
                    } else {
                        DialogUtils.showAlert(this.activity, "温馨提示",
                                "亲！服务器暂不可用");
                    }
                } else {
                    DialogUtils
                            .showAlert(this.activity, "温馨提示", "亲！服务器暂不可用");
                }
                break;
            // Any other what value is reported as a wrong account. RetrievePassStep2CheckThread
            // only sends 2, so this branch is reached only by other senders.
            default:
                DialogUtils.showAlert(this.activity, "温馨提示",
                        "亲！您输入的账号有误");
                break;
        }
    }

}
