/*
 * Second screen of password recovery. It shows the security question held in
 * ResponseParser.questionText, checks that an answer was typed and the network is available, then
 * shows a loading dialog and starts a RetrievePassStep2CheckThread. The result comes back through
 * the handler field, a RetrievePassStep2Handler built with this activity.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xd.connect.ResponseParser;
import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.NetWorkUtil;

public class RetrievePassActivityStep2 extends Activity implements View.OnClickListener
{

	/**
	 * Left package-visible, like handler and answerInput, so other classes given this activity can
	 * reach it.
	 */
	Dialog progressDialog = null;
	Handler handler = new RetrievePassStep2Handler(this);

	private Button nextButton;
	private Button backButton;
	private TextView questionText;
	EditText answerInput;

	private void initViews()
	{
		nextButton = (Button) this.findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		backButton = (Button) this.findViewById(R.id.retrieve_step2_back);
		backButton.setOnClickListener(this);
		questionText = (TextView) this.findViewById(R.id.question_text);
		// The question comes from a static field filled while step one's reply is parsed, so this
		// screen relies on step one having run first.
		questionText.setText(ResponseParser.questionText);
		answerInput = (EditText) this.findViewById(R.id.answer_input);
	}

	private void submitAnswer()
	{
		// Only an exactly empty answer is rejected; an answer of only spaces passes to the network
		// check.
		String answer = answerInput.getText().toString();

		// 判断答案是否为空
		if (answer.equals(""))
		{
			DialogUtils.showAlert(RetrievePassActivityStep2.this, "温馨提示", "亲！带*项是不能为空的哦");
		} else
		{
			NetWorkUtil netWorkUtil = new NetWorkUtil(RetrievePassActivityStep2.this);
			boolean isNetWorkAvailable = netWorkUtil.isNetworkAvailable();
			// 判断网络是否可用
			if (isNetWorkAvailable)
			{
				showProgressDialog();
				new RetrievePassStep2CheckThread(RetrievePassActivityStep2.this).start();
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
		progressDialog = DialogUtils.createLoadingDialog(this, "验证问题中...");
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
			case R.id.next_button:
				submitAnswer();
				break;
			case R.id.retrieve_step2_back:
				RetrievePassActivityStep2.this.finish();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_step2);
		// 初始化视图
		initViews();
	}
}
