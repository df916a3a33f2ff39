/*
 * Last screen of password recovery. It checks the new password locally and, if every check passes
 * and the network is available, shows a loading dialog and starts a RetrievePassStep3ResetThread,
 * whose result arrives through the handler field. The checks run in this order: both fields
 * filled, both entries equal, at least 9 characters, then PasswordValidator.isValidPassword. The
 * first check that fails shows its own alert and stops the submit.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xd.connect.PasswordValidator;
import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.NetWorkUtil;

public class RetrievePassActivityStep3 extends Activity implements View.OnClickListener
{

	Dialog progressDialog = null;
	Handler handler = new RetrievePassStep3Handler(this);

	/**
	 * Package-visible, unlike confirmInput, so other classes given this activity can read the
	 * typed password.
	 */
	EditText passwordInput;
	private EditText confirmInput;
	private Button submitButton;
	private Button backButton;

	private void submitNewPassword()
	{
		String password = passwordInput.getText().toString();
		String confirmPassword = confirmInput.getText().toString();

		// 判断密码是否为空
		if (password.equals("") || confirmPassword.equals(""))
		{
			DialogUtils.showAlert(RetrievePassActivityStep3.this, "温馨提示", "亲！带*项是不能为空的哦");
		} else
		{
			// For example, "abc12345" typed twice matches but has only 8 characters, so the length
			// alert appears. "abc123456" has 9 characters and moves on to the validator.
			if (!password.equals(confirmPassword))
			{
				DialogUtils.showAlert(RetrievePassActivityStep3.this, "温馨提示", "亲！两次输入密码不一致");
			} else if (password.length() < 9)
			{
				DialogUtils.showAlert(RetrievePassActivityStep3.this, "温馨提示", "亲！密码至少为9位");
			} else if (!PasswordValidator.isValidPassword(password))
			{
				DialogUtils.showAlert(RetrievePassActivityStep3.this, "温馨提示", "亲！密码必须包含数字和字母");
			} else
			{
				NetWorkUtil netWorkUtil = new NetWorkUtil(RetrievePassActivityStep3.this);
				boolean isNetWorkAvailable = netWorkUtil.isNetworkAvailable();
				// 判断网络是否可用
				if (isNetWorkAvailable)
				{
					showProgressDialog();
					new RetrievePassStep3ResetThread(RetrievePassActivityStep3.this).start();
				} else
				{
					netWorkUtil.showNetworkError();
				}

			}

		}

	}

	private void showProgressDialog()
	{
		// Any dialog left from an earlier submit is dismissed before a new one is created, so
		// repeated taps do not stack dialogs.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "修改密码中...");
		progressDialog.show();
	}

	// 初始化界面组件
	public void initViews()
	{
		// 设置提交按钮的监听事件
		submitButton = (Button) this.findViewById(R.id.retrieve_step3_submit);
		submitButton.setOnClickListener(this);
		backButton = (Button) this.findViewById(R.id.retrieve_step3_back);
		backButton.setOnClickListener(this);
		// 设置密码
		passwordInput = (EditText) this.findViewById(R.id.retrieve_password1_input);
		confirmInput = (EditText) this.findViewById(R.id.retrieve_password2_input);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.retrieve_step3_submit:
				submitNewPassword();
				break;
			case R.id.retrieve_step3_back:
				RetrievePassActivityStep3.this.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_step3);
		// 初始化视图
		initViews();
	}
}
