/*
 * Background thread that runs LogoutHelper.logout for Main2Activity off the UI thread, then prints
 * a console line saying the call has returned.
 */
package renmevel.youeryuan.activity;

import com.xd.connect.LogoutHelper;

class CookieLogoutThread extends Thread
{
	final Main2Activity mainActivity;

	CookieLogoutThread(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void run()
	{
		LogoutHelper.logout(mainActivity);
		System.out.println("调用Logout.logout关闭cookie ...");
	}
}
