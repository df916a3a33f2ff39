/*
 * Applies the result of a feedback submission, and every branch closes the progress dialog first.
 * Code 1 carries the parsed status string. Code 1111 means cookie verification failed. Code 0 and
 * any other code are treated as failures.
 */
package renmevel.youeryuan.activity.feedback;

import android.os.Handler;
import android.os.Message;

import renmevel.youeryuan.R;

/**
 * 请求返回后更新ui
 * 
 */
class FeedbackResultHandler extends Handler {
	final MainFeedbackActivity activity;
	FeedbackResultHandler(MainFeedbackActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		String result;;
		switch (msg.what) {
		case 0: 
			
			
			activity.dismissProgressDialog();
			System.out.println(activity.getResources().getString(R.string.network_request_fail));
			activity.showToast(activity.getResources().getString(R.string.network_request_fail));
			// On every failure the captcha field is cleared and a new captcha image is drawn, so
			// the user has to enter the code again before retrying.
			activity.codeEdit.setText(null);
			activity.refreshCaptcha();
			break;
		case 1:    
			result = (String) msg.obj;
			if (msg.obj != null ){
				// Only the exact string "SUCCESS" clears the feedback text. Any other string is
				// shown as the error, and the typed content is kept so the user can resend it.
				if("SUCCESS".equals(result)){
					activity.dismissProgressDialog();
					activity.showToast("发送成功");
			        activity.contentEdit.setText(null);
			        activity.codeEdit.setText(null);
					activity.refreshCaptcha();
				}
				else
				{
					activity.dismissProgressDialog();
			        activity.showToast(result);
			        activity.codeEdit.setText(null);
					activity.refreshCaptcha();
				}
				}
			else
			{
				activity.dismissProgressDialog();
				activity.showToast("发送失败");
				activity.codeEdit.setText(null);
				activity.refreshCaptcha();
			}
         break;
     case 1111:
    	 activity.dismissProgressDialog();
    	 activity.cookieVerifier.showVerifyFailedDialog();
    	 break;
		default:
			activity.dismissProgressDialog();
			activity.showToast("发送失败");
			 activity.codeEdit.setText(null);
				activity.refreshCaptcha();
			break;
		}
	}
}
