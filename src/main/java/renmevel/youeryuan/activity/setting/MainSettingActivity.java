/*
 * Drives the settings page: the back button acts like the system back key, and the btn_ handlers
 * open about and exit dialogs, the help guide, network settings, an update check, feedback and
 * push settings. Two actions end the session: exit goes through a confirmation into logoutAndExit,
 * while change-login starts a logout thread and a login redirect at once. The change-password
 * action first reads a permission string from the application's cached admin info, or from
 * ClassNameResolver when none is cached, and opens the change-password page only when that string
 * contains the character 3. The application object is captured in onCreate for that check.
 */
package renmevel.youeryuan.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.xd.connect.AdminInfo;
import com.xd.connect.UpdateActivity;
import com.xd.util.ClassNameResolver;

import org.androidpn.client.NotificationSettingsActivity;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.GuideActivity;
import renmevel.youeryuan.activity.feedback.MainFeedbackActivity;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;

/**
 * 类说明: 设置页面的View
 * <p/>
 * 逻辑介绍:
 * <p/>
 * 当前View在Activity oncreate的时候调用 initViews()方法
 * initViews()方法加载view控件,赋予监听效果
 */
public class MainSettingActivity extends Activity implements View.OnClickListener {

    private Button backButton;
    /**
     * Set in onCreate; btn_setting_change_pass reads admin info through it, so that handler
     * depends on onCreate having run.
     */
    private MyApplication app;
    /**
     * Tracks at most one loading dialog; showLoadingDialog replaces it and onPause hides it.
     */
    private Dialog loadingDialog = null;

    // 注销
    final void logoutAndExit() {
        // LogoutThread2 adds a trace print; the two threads run with nothing ordering them, so the
        // login screen may appear before logout completes.
        new LogoutThread2(this).start();
        new ExitToLoginThread(this).start();
    }

    /**
     * 显示对话框提示
     */
    private void showLoadingDialog() {
        // An earlier dialog is dismissed before it is replaced, so no dialog is left on screen
        // without a reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "\u6b63\u5728\u7f13\u51b2...");
        loadingDialog.show();
    }

    /**
     * 消除对话框提示
     */
    private void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden; the reference stays for the
        // next show to replace.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initViews() {
        // Only the back button is wired here, and its id belongs to the setting layout, not the
        // more page's layout.
        backButton = (Button) findViewById(R.id.id_main_setting_base_back_button);
        backButton.setOnClickListener(this);
    }


    /**
     * 关于
     *
     * @param view
     */
    public void btn_more_about(View view) {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(MainSettingActivity.this);
        customizeDialog.setTitle("\u5173\u4e8e");
        customizeDialog.setIcon(R.drawable.icon);
        customizeDialog.setMessage(R.string.main_more_about_content);
        // The return button's listener is empty; the dialog closes through standard button
        // handling.
        customizeDialog.setPositiveButton("\u8fd4\u56de", new AboutDismissListener(this));
        customizeDialog.show();
    }

    /**
     * 退出系统
     *
     * @param view
     */
    public void btn_more_exit(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle("\u6e29\u99a8\u63d0\u793a");
        builder.setMessage("\u771f\u7684\u8981\u9000\u51fa\u5417\uff1f");
        builder.setPositiveButton("\u786e\u5b9a", new ExitConfirmListener(this));
        // Cancel has no listener, so it just closes the prompt without logging out.
        builder.setNegativeButton("\u53d6\u6d88", null);
        builder.create().show();
    }

    /**
     * 帮助
     *
     * @param view
     */
    public void btn_more_help(View view) {
        Intent intent = new Intent(this, GuideActivity.class);
        // intent为GuideActivity指定路由信息
        intent.putExtra("intent_activity_name", "MainMoreActivity");
        // Shown before the guide starts and hidden in onPause once this page is covered.
        this.showLoadingDialog();
        startActivity(intent);
    }

    /**
     * 跳转至网络设置系统组件
     *
     * @param view
     */
    public void btn_more_network(View view) {
        // Above 10 means API 11 or later gets the general settings screen; API 10, for example,
        // takes the wireless settings branch.
        if (Build.VERSION.SDK_INT > 10) {
            // Android 3.0 及以上
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            MainSettingActivity.this.startActivity(intent);
        } else {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            MainSettingActivity.this.startActivity(intent);
        }
    }

    /**
     * 检查系统更新
     *
     * @param view
     */
    public void btn_more_update(View view) {
        // All update logic is delegated to the shared UpdateActivity instance, with this page as
        // context.
        UpdateActivity.getInstance().checkUpdate(this, true);
    }

    /**
     * 修改用户登录
     *
     * @param view
     */
    public void btn_setting_change_login(View view) {
        // Unlike exit, this pairs LogoutThread with LoginRedirectThread, so the login screen opens
        // without the system-exit extra; the two threads start unordered.
        new LogoutThread(this).start();
        new LoginRedirectThread(this).start();
    }

    /**
     * 修改密码
     *
     * @param view
     */
    public void btn_setting_change_pass(View view) {
        // Starts empty and is then replaced by the permission string from admin info or the
        // resolver, either of which may leave it null.
        String s = "";
        // Cached admin info wins; when the application holds none, the mmxg value is looked up
        // through ClassNameResolver instead.
        AdminInfo cInfo = app.getAdminInfo();
        if (cInfo != null) {
            s = cInfo.getMmxg();
        } else {
            s = new ClassNameResolver().getValue(this, "mmxg");
        }

        // A null string and an empty string both end in the same no-permission alert as a string
        // that lacks the character.
        if (s != null) {
            if (!s.equals("")) {
                // Only the first character of t is compared, so the loop searches s for the
                // character 3 anywhere; s = "123" opens the page on its third character, while s =
                // "12" falls through to the alert.
                String t = "3";
                for (int i = 0; i < s.length(); i++) {
                    if (t.charAt(0) == s.charAt(i)) {
                        // Returning right after starting the page keeps the alert below from also
                        // showing.
                        startActivity(new Intent(this,
                                MainSettingChangePassActivity.class));
                        return;
                    }
                }
                DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u62b1\u6b49\uff0c\u60a8\u6ca1\u6709\u4fee\u6539\u5bc6\u7801\u7684\u6743\u9650");
            } else {
                DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u62b1\u6b49\uff0c\u60a8\u6ca1\u6709\u4fee\u6539\u5bc6\u7801\u7684\u6743\u9650");
            }
        } else {
            DialogUtils.showAlert(this, "\u6e29\u99a8\u63d0\u793a", "\u62b1\u6b49\uff0c\u60a8\u6ca1\u6709\u4fee\u6539\u5bc6\u7801\u7684\u6743\u9650");
        }

    }

    /**
     * 意见反馈
     *
     * @param view
     */
    public void btn_setting_feedback(View view) {
        // Opens feedback directly, with no permission or network check.
        startActivity(new Intent(MainSettingActivity.this, MainFeedbackActivity.class));
    }

    /**
     * 推送
     *
     * @param view
     */
    public void btn_setting_push(View view) {
        // Push settings come from the androidpn client library's NotificationSettingsActivity.
        startActivity(new Intent(MainSettingActivity.this,
                NotificationSettingsActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // Hiding the dialog before super.onPause keeps it from staying attached after the guide
        // covers this page.
        this.dismissLoadingDialog();
        super.onPause();
    }


    /**
     * 监听View Events
     */
    @Override
    public void onClick(View v) {
        // Only the back button is registered here; other ids fall through without action.
        switch (v.getId()) {
            case R.id.id_main_setting_base_back_button: // 返回
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_setting);
        // The application must be a MyApplication for this cast to succeed, and the
        // change-password check later reads admin info from it.
        app = (MyApplication) (this.getApplication());
        this.initViews();
    }
}
