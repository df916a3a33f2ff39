/*
 * Feedback screen. submitFeedback checks the contact, content and captcha, then shows a progress
 * dialog and starts FeedbackSubmitThread; FeedbackResultHandler applies the result back to this
 * activity. The thread reads feedbackText, userPrefs and cookieVerifier from here, and the handler
 * uses the edit fields and dialog methods, so these fields are shared state between the three
 * classes.
 */
package renmevel.youeryuan.activity.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainFeedbackActivity extends MMYActivity implements OnClickListener{
	/**
	 * 发送反馈
	 */
	CookieVerifyUtil  cookieVerifier;
	ImageView captchaImage;// 验证码图片
	AppPreferences userPrefs;
	private Button backButton;
	private Button submitButton;
	EditText contactEdit, contentEdit, codeEdit;
	String contact,feedbackText,codeText;
	Handler resultHandler;
	/**
	 * Shows a short toast, built from the application context and centred on screen, and returns
	 * it.
	 */
	final Toast showToast(String text){
		Toast toast = Toast.makeText(this.getApplicationContext(),text,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
	}
	
	private void submitFeedback(){
		contact = contactEdit.getText().toString();
		feedbackText = contentEdit.getText().toString();
		codeText = codeEdit.getText().toString();
		// Both contact and content must be non-empty; a missing value in either one gives the same
		// prompt.
		if(contact.length()==0||feedbackText.length()==0)
		{
			showToast("请输入反馈内容");
		}
		else if(!codeText.equalsIgnoreCase(CaptchaUtil.getInstance().getCode()))
		{
			showToast("验证码错误");
		}
		else
		{
			showProgressDialog();
			// The handler is created on the UI thread before the thread starts. The thread reads
			// activity.resultHandler when it finishes, and results must be delivered on the UI
			// looper.
			resultHandler = new FeedbackResultHandler(this);
			FeedbackSubmitThread thread = new FeedbackSubmitThread(this);
			thread.start();
		}
	}
	private Dialog progressDialog = null;
    
	/**
	 * Any dialog still showing is dismissed before a new one is created, so repeated submits keep
	 * at most one loading dialog referenced.
	 */
	private void showProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "发送ing...");
		progressDialog.show();
	}
	
	final void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// cookieVerifier is created before any submit can happen, because both the submit thread
		// and the result handler call it.
		cookieVerifier = new CookieVerifyUtil(this);
		initViews();
	}
	public void initViews() {
		userPrefs = new AppPreferences(this,"saveUser");
		backButton = (Button)findViewById(R.id.btn_feedback_back);
		backButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.btn_feedback_submit);
		submitButton.setOnClickListener(this);
		contactEdit = (EditText) findViewById(R.id.et_feedback_contact);
		contentEdit = (EditText) findViewById(R.id.fb_content);
		captchaImage = (ImageView) findViewById(R.id.iv_feedback_captcha);// 验证码图片设置
		captchaImage.setImageBitmap(CaptchaUtil.getInstance().createCaptchaBitmap());
		captchaImage.setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.et_feedback_captcha);// 验证码输入框
		codeText = codeEdit.getText().toString();
		// The contact field is prefilled with the saved default sign, falling back to the saved
		// name when the sign is empty.
		if(userPrefs.getDefaultSign().equals(""))
		contactEdit.setText(userPrefs.getName());
		else
		contactEdit.setText(userPrefs.getDefaultSign());	
	}
	
	public void refreshCaptcha() {
		captchaImage.setImageBitmap(CaptchaUtil.getInstance().createCaptchaBitmap());
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_feedback_back:
			onBackPressed(); 
			break;
		case R.id.iv_feedback_captcha:
            refreshCaptcha();
			break;
		case R.id.btn_feedback_submit:
			submitFeedback();
			break;
	

	}
}
}
