/*
 * Thread started by LoginExitListener that calls LogoutHelper.logout with the listener's
 * LoginActivity, keeping that call off the UI thread.
 */
package renmevel.youeryuan.activity;

import com.xd.connect.LogoutHelper;

class LoginExitThread extends Thread
{
	final LoginExitListener loginExitListener;

	LoginExitThread(LoginExitListener loginExitListener)
	{
		this.loginExitListener = loginExitListener;
	}

	@Override
	public void run()
	{
		// 异步注销登陆
		LogoutHelper.logout(loginExitListener.loginActivity);

	}
}
