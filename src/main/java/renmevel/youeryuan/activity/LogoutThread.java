/*
 * Thread that calls LogoutHelper.logout with Main2Activity, so the logout call runs off the UI
 * thread.
 */
package renmevel.youeryuan.activity;

import com.xd.connect.LogoutHelper;

class LogoutThread extends Thread
{
	final Main2Activity mainActivity;

	LogoutThread(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void run()
	{
		LogoutHelper.logout(mainActivity);
	}
}
