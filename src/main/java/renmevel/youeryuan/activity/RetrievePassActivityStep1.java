/*
 * First screen of password recovery. It checks that an account was typed and the network is
 * available, shows a loading dialog, stores the account in ResponseParser.retrieveAccount and
 * starts a RetrieveRequestThread. That thread reads accountInput and replies through the handler
 * field, where RetrieveStep1Handler dismisses progressDialog and either opens step two or shows an
 * alert.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xd.connect.ResponseParser;
import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.NetWorkUtil;

public class RetrievePassActivityStep1 extends Activity implements View.OnClickListener
{

	/**
	 * Package-visible so RetrieveStep1Handler can dismiss it and set it back to null when the
	 * reply arrives.
	 */
	Dialog progressDialog = null;

	Handler handler = new RetrieveStep1Handler(this);

	private Button backButton;

	/**
	 * RetrieveRequestThread reads this field again on its own thread when it builds the request.
	 */
	EditText accountInput;

	private void initViews()
	{
		submitButton = (Button) this.findViewById(R.id.btnsubmit);
		submitButton.setOnClickListener(this);

		backButton = (Button) this.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		accountInput = (EditText) this.findViewById(R.id.retrieve_account_input);

	}

	private Button submitButton;

	private void submitAccount()
	{
		// Only an exactly empty string is rejected; input made only of spaces passes and is sent
		// as typed.
		String accountstring = accountInput.getText().toString();

		// 判断账号是否为空
		if (accountstring.equals(""))
		{
			DialogUtils.showAlert(RetrievePassActivityStep1.this, "温馨提示", "亲！带*项是不能为空的哦");
		} else
		{
			NetWorkUtil netWorkUtil = new NetWorkUtil(RetrievePassActivityStep1.this);
			boolean isNetWorkAvailable = netWorkUtil.isNetworkAvailable();
			// 判断网络是否可用
			if (isNetWorkAvailable)
			{
				showProgressDialog();
				ResponseParser.retrieveAccount = accountstring;
				new RetrieveRequestThread(RetrievePassActivityStep1.this).start();
			} else
			{
				netWorkUtil.showNetworkError();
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
		progressDialog = DialogUtils.createLoadingDialog(this, "找回密码中...");
		progressDialog.show();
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
			case R.id.btnsubmit:
				submitAccount();
				break;
			case R.id.back_button:
				RetrievePassActivityStep1.this.finish();
				break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_step1);
		initViews();
	}

}
