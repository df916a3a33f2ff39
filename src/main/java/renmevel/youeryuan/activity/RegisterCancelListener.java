/*
 * Dialog button handler that closes RegisterActivity when pressed, whichever button it is attached
 * to and whatever dialog is passed in.
 */
package renmevel.youeryuan.activity;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnClickListener
{
	final RegisterActivity registerActivity;

	RegisterCancelListener(RegisterActivity registerActivity)
	{
		this.registerActivity = registerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.registerActivity.finish();
	}
}
