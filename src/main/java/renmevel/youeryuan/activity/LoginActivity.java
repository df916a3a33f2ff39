/*
 * Checks that the account and password are not empty, then starts LoginTask with them as form
 * pairs, with the password replaced by its MD5 digest. Credentials saved in the "saveUser"
 * preferences fill in the form when the screen is created. showLoginProgress and hideLoginProgress
 * are package-visible and show or remove the waiting dialog.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.xd.connect.NameValuePair;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.HashUtil;

/**
 * 登录界面：帐号、密码、记住密码；登录交给LoginTask，注册和找回密码各开自己的界面
 */
public class LoginActivity extends Activity implements View.OnClickListener
{
	static final String TAG = "LoginActivity";

	EditText accountInput;
	EditText passwordInput;
	CheckBox rememberCheckBox;
	private Dialog loginProgress;

	public static void showMessage(Context context, String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 从主界面选择退出系统时，登录界面随之关闭
		if ("system_exit".equals(getIntent().getStringExtra("intent_exit_state")))
		{
			finish();
			// Returning right after finish skips setContentView and every view lookup, so nothing
			// else runs for an exit intent.
			return;
		}
		setContentView(R.layout.activity_login);
		accountInput = (EditText) findViewById(R.id.login_account);
		passwordInput = (EditText) findViewById(R.id.login_password);
		rememberCheckBox = (CheckBox) findViewById(R.id.login_remember);
		((Button) findViewById(R.id.login_button)).setOnClickListener(this);
		((Button) findViewById(R.id.login_register)).setOnClickListener(this);
		((Button) findViewById(R.id.login_retrieve)).setOnClickListener(this);

		// 记住了密码则填入上次的帐号和密码
		AppPreferences loginData = new AppPreferences(this, "saveUser");
		accountInput.setText(loginData.getAccount());
		passwordInput.setText(loginData.getPassword());
		// The box is ticked only when a non-empty password was saved.
		rememberCheckBox.setChecked(loginData.getPassword().length() > 0);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.login_button:
				login();
				break;
			case R.id.login_register:
				startActivity(new Intent(this, RegisterActivity.class));
				break;
			case R.id.login_retrieve:
				startActivity(new Intent(this, RetrievePassActivityStep1.class));
				break;
		}
	}

	private void login()
	{
		String account = accountInput.getText().toString().trim();
		// Both fields are trimmed, so input of only spaces counts as empty and surrounding spaces
		// never reach the digest or the server.
		String password = passwordInput.getText().toString().trim();
		if (account.length() == 0)
		{
			DialogUtils.showAlert(this, "温馨提示", "请输入帐号");
			return;
		}
		if (password.length() == 0)
		{
			DialogUtils.showAlert(this, "温馨提示", "请输入密码");
			return;
		}
		// 密码以MD5摘要发送，与修改密码时一致
		NameValuePair[] pairs = { new NameValuePair("account", account),
				new NameValuePair("password", HashUtil.digest("MD5", password)) };
		// The cast makes the array itself the varargs argument, so the task receives the two pairs
		// as separate params.
		new LoginTask(this).execute((Object[]) pairs);
	}

	void showLoginProgress()
	{
		loginProgress = DialogUtils.createLoadingDialog(this, "正在登录…");
		loginProgress.show();
	}

	void hideLoginProgress()
	{
		// The null check lets this run before showLoginProgress was ever called, and isShowing
		// skips a dialog that is already dismissed.
		if (loginProgress != null && loginProgress.isShowing())
		{
			loginProgress.dismiss();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Only the positive button has a listener; 取消 passes null, which just closes the dialog.
		new AlertDialog.Builder(this).setTitle("退出").setMessage("确定退出吗？")
				.setPositiveButton("确定", new LoginExitListener(this)).setNegativeButton("取消", null).show();
	}
}
