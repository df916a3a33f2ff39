/*
 * Dialog handler for the login screen's exit button. It starts a LoginExitThread to run the logout
 * in the background, then finishes LoginActivity without waiting for that thread.
 */
package renmevel.youeryuan.activity;

import android.content.DialogInterface;

//当按下登录界面的退出按钮时触发
class LoginExitListener implements DialogInterface.OnClickListener
{
	final LoginActivity loginActivity;

	LoginExitListener(LoginActivity loginActivity)
	{
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		LoginExitThread loginExitThread = new LoginExitThread(this);
		loginExitThread.start();
		// 退出操作
		loginActivity.finish();
	}
}
