/*
 * Runs the change-password form: initViews fills the account field from saved preferences and
 * wires the back and submit buttons. Submitting validates the four fields locally, then, when a
 * network is available, shows a loading dialog and starts PasswordUpdateThread, which reads the
 * input fields to build its request. The thread broadcasts its result, and onBroadcastMessage
 * handles messages of type UPDATEPASSWORD by closing the dialog and reporting the outcome. On
 * success it stores the new password, logs out and shows a dialog whose button finishes this page.
 */
package renmevel.youeryuan.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.xd.connect.PasswordValidator;
import com.xd.connect.LogoutHelper;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.TranObject;
import renmevel.youeryuan.activity.broadcastreceiver.BroadcastReceiverActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.NetWorkUtil;

/**
 * 类说明:  修改密码页面的View
 * <p/>
 * 逻辑介绍:
 * 当前View在Activity oncreate的时候调用 initViews() 方法
 * <p/>
 * initViews()方法加载view控件,赋予监听效果
 */
public class MainSettingChangePassActivity extends BroadcastReceiverActivity implements
        View.OnClickListener {

    private Button backButton;
    private Dialog loadingDialog = null;
    private Button submitButton;
    /**
     * These three inputs are package-private so PasswordUpdateThread can read the account and both
     * passwords when it builds the request.
     */
    EditText accountInput;
    EditText oldPasswordInput;
    EditText newPasswordInput;
    /**
     * Private because only the local match check in attemptPasswordChange reads it.
     */
    private EditText confirmPasswordInput;

    /**
     * @param text String
     * @return Toast
     */
    private Toast showToast(String text) {
        // Built on the application context and centred on screen; the shown toast is also
        // returned.
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 执行网络操作,加载等待的对话框
     */
    private void showLoadingDialog() {
        // Replacing an earlier dialog first keeps repeated submits from stacking loading dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "\u6b63\u5728\u66f4\u6539\u5bc6\u7801...");
        loadingDialog.show();
    }

    public void initViews() {
        this.accountInput = (EditText) findViewById(R.id.id_activity_main_setting_change_pass_account_input);
        this.oldPasswordInput = (EditText) findViewById(R.id.id_activity_main_setting_change_pass_password_input);
        this.newPasswordInput = (EditText) findViewById(R.id.id_activity_main_setting_change_pass_new_password_input);
        this.confirmPasswordInput = (EditText) findViewById(R.id.id_activity_main_setting_change_pass_confirm_password_input);


        // Prefills the account from the saveUser preferences, the same store the update thread
        // reads the cookie and id from.
        AppPreferences appPreferences = new AppPreferences(MainSettingChangePassActivity.this, "saveUser");
        String account=appPreferences.getAccount();
        this.accountInput.setText(account);

        this.backButton = (Button) findViewById(R.id.id_main_setting_change_pass_back_button);
        this.backButton.setOnClickListener(this);

        this.submitButton = (Button) findViewById(R.id.id_activity_main_setting_change_pass_password_button);
        this.submitButton.setOnClickListener(this);
    }


    /**
     * Checks run in order and stop at the first failure: any empty field, then new and confirm
     * differing, then a new password shorter than 9 characters, then PasswordValidator rejecting
     * it. For example, a 10-character new password that matches its confirmation passes the first
     * three checks and then depends on the validator.
     */
    public void attemptPasswordChange(Context ctx) {

        String accountView = this.accountInput.getText().toString();
        String passwordView = this.oldPasswordInput.getText().toString();
        String newPasswordView = this.newPasswordInput.getText().toString();
        String confirmPasswordView = this.confirmPasswordInput.getText().toString();

        // Only truly empty fields fail here; a field holding only spaces counts as filled.
        if (accountView.equals("") || passwordView.equals("") || newPasswordView.equals("") || confirmPasswordView.equals("")) {
            this.showToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
        } else if (!newPasswordView.equals(confirmPasswordView)) {
            DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u60a8\u4e24\u6b21\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u540c\u54e6");
        } else if (newPasswordView.length() < 9) {
            DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u5bc6\u7801\u81f3\u5c11\u4e3a9\u4f4d");
        } else if (!PasswordValidator.isValidPassword(newPasswordView)) {
            DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u5bc6\u7801\u5fc5\u987b\u5305\u542b\u6570\u5b57\u548c\u5b57\u6bcd");
        } else {
            NetWorkUtil net = new NetWorkUtil(this);
            // The loading dialog and the thread start only when a network is available; otherwise
            // the network settings prompt is shown and nothing is sent.
            if (net.isNetworkAvailable()) {
                this.showLoadingDialog();
                // 开启线程 进行发送
                new PasswordUpdateThread(this).start();
            } else {
                net.showNetworkSetting();
            }
        }
    }

    /**
     * 接受服务器消息的接口方法
     *
     * @param tranObject 消息对象
     */
    @Override
    public void onBroadcastMessage(TranObject<?> tranObject) {
        // Messages of any other type are ignored.
        switch (tranObject.getType()) {
            case UPDATEPASSWORD:
                String result = (String) tranObject.getObject();
                // A null parse result and the HOST_ERROR marker from an unreachable server both
                // lead to the server-unavailable toast; this branch keeps the dialog reference, so
                // the next showLoadingDialog replaces it.
                if (result == null || "HOST_ERROR".equals(result)) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    this.showToast("\u670d\u52a1\u5668\u6682\u4e0d\u53ef\u7528");
                } else {
                    // 更改成功
                    if ("UPDATE_SUCESS".equals(result)) {
                        // 消除tips
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }

                        // The new password text is written to preferences only after the server
                        // reports success, so a failed attempt leaves the stored value untouched.
                        AppPreferences preferences = new AppPreferences(this, "saveUser");
                        preferences.setPassword(this.newPasswordInput.getText().toString());

                        // Logout runs before the success dialog appears, and that dialog's button
                        // then finishes this page through FinishClickListener.
                        LogoutHelper.logout(MainSettingChangePassActivity.this);

                        new AlertDialog.Builder(MainSettingChangePassActivity.this).setTitle("\u6e29\u99a8\u63d0\u793a")
                                .setIcon(R.drawable.icon).setMessage("\u5bc6\u7801\u66f4\u6539\u6210\u529f\uff01\u8bf7\u7262\u8bb0\u60a8\u7684\u65b0\u5bc6\u7801\uff01")
                                .setPositiveButton("\u786e\u5b9a", new FinishClickListener(this)).create().show();

                    } else if ("UPDATE_ACCOUNT_ERROR".equals(result)) {
                        // The account and password error branches each clear the dialog reference
                        // before showing their own alert.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        DialogUtils.showAlert(MainSettingChangePassActivity.this, "\u6e29\u99a8\u63d0\u793a", "\u5f88\u62b1\u6b49\uff01\u60a8\u8f93\u5165\u7684\u8d26\u53f7\u6709\u8bef");
                    } else if ("UPDATE_PASSWORD_ERROR".equals(result)) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        DialogUtils.showAlert(MainSettingChangePassActivity.this, "\u6e29\u99a8\u63d0\u793a", "\u5f88\u62b1\u6b49\uff01\u60a8\u8f93\u5165\u7684\u5bc6\u7801\u6709\u8bef");
                    } else {
                        // Any other result string, including unexpected server text, shows a
                        // generic cannot-change alert.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        DialogUtils.showAlert(MainSettingChangePassActivity.this, "\u6e29\u99a8\u63d0\u793a", "\u5f88\u62b1\u6b49\uff01\u60a8\u65e0\u6cd5\u4fee\u6539\u5bc6\u7801");
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    /**
     * 监听View Events
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_main_setting_change_pass_back_button: // 返回
                // The back button follows the same path as the system back key.
                this.onBackPressed();
                break;
            case R.id.id_activity_main_setting_change_pass_password_button: // 提交
                // Passes this activity as context; validation reads the input fields directly.
                this.attemptPasswordChange(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs the layout set first to find the inputs and prefill the account.
        setContentView(R.layout.activity_main_setting_change_pass);
        this.initViews();
    }
}
