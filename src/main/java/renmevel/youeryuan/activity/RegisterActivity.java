/*
 * Runs the registration screen. On creation it binds a submit and a cancel button and at once
 * shows a dialog saying registration is not open; pressing submit shows that same dialog again.
 * Cancel and back both just finish this activity. Register results that arrive as broadcasts close
 * any held progress dialog. On success the screen goes to the login screen; otherwise it shows an
 * alert chosen by the result string.
 */
package renmevel.youeryuan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.xd.connect.LogoutHelper;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.broadcastreceiver.BroadcastReceiverActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.TranObject;

public class RegisterActivity extends BroadcastReceiverActivity implements View.OnClickListener {
    private Button cancelButton; // 取消按钮
    private Button submitButton;// 提交按钮
    /**
     * May stay null; every branch in onBroadcastMessage checks for null before dismissing it.
     */
    private Dialog progressDialog = null;
    private android.app.AlertDialog.Builder alertBuilder = null;

    private void onRegisterClicked() {
        showRegisterUnavailable();
    }

    public void showRegisterUnavailable() {
        // Each call builds a new builder, so every submit press shows a new dialog, with this
        // activity passed to the confirm listener.
        alertBuilder = new android.app.AlertDialog.Builder(this);
        alertBuilder.setTitle("注册");
        alertBuilder.setMessage("暂时未开放注册功能");
        alertBuilder.setPositiveButton("确认", new RegisterCancelListener(this));
        alertBuilder.show();
    }

    @Override
    public void onBroadcastMessage(TranObject<?> tranObject) {
        // Only REGISTER messages are handled; any other type falls through with no action.
        switch (tranObject.getType()) {
            case REGISTER:
                // The payload is cast to String, so a non-String object here throws
                // ClassCastException.
                String obj = (String)tranObject.getObject();
                if (obj == null) {
                    // The null and host-error branches dismiss only a showing dialog and keep the
                    // reference, while the later branches always dismiss it and clear it.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlert(this, "注册", "亲！服务器暂未开放哦");
                } else if ("HOST_ERROR".equals(obj)) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showAlert(this, "注册", "亲！服务器暂不可用哦");
                } else if ("REGISTER_SUCESS".equals(obj)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // The push service is stopped before the login screen opens, and finish()
                    // keeps back from returning here.
                    LogoutHelper.stopPushService(this);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    this.finish();
                } else if ("REGISTER_EMAIL_ERROR".equals(obj)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    DialogUtils.showAlert(this, "伙伴注册", "亲！很抱歉！您注册的邮箱已被占用");
                } else if ("REGISTER_ACCOUNT_ERROR".equals(obj)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    DialogUtils.showAlert(this, "伙伴注册", "亲！很抱歉！您注册的账号已被占用");
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    DialogUtils.showAlert(this, "伙伴注册", "亲！很抱歉！系统分配的伙伴账号已满");
                }
                break;
        }
    }

    public void bindViews() {
        submitButton = (Button)this.findViewById(R.id.submit_btn);
        cancelButton = (Button)this.findViewById(R.id.cancel_btn);
        // Both buttons share this activity as listener; onClick tells them apart by view id.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void exitApp() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitApp, so it only finishes this activity.
        exitApp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.submit_btn:
                onRegisterClicked();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, or findViewById returns null and setting the
        // listeners would throw.
        setContentView(R.layout.activity_register);
        bindViews();
        showRegisterUnavailable();
    }

}
