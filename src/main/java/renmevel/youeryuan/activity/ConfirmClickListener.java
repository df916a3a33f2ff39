/*
 * Dialog confirm-button handler that chooses between two exits of Main2Activity. It reads the
 * first entry of the activity's shared checkedItems array, which MultiChoiceListener keeps in step
 * with the dialog's check boxes.
 */
package renmevel.youeryuan.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
	final Main2Activity mainActivity;

	ConfirmClickListener(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 查看复选框的状态来区别不同的操作
		if (mainActivity.checkedItems[0] == true)
		{
			mainActivity.clearSessionAndExit();
		} else
		{
			mainActivity.logoutUser();
		}
	}
}
