/*
 * Dialog button handler that asks the owning Main2Activity to log the user out by calling its
 * logoutUser method.
 */
package renmevel.youeryuan.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final Main2Activity mainActivity;

	CancelClickListener(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		mainActivity.logoutUser();
	}
}
