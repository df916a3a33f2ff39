/*
 * Multi-choice dialog handler that writes each check box toggle into Main2Activity.checkedItems at
 * the clicked index; ConfirmClickListener reads that array later.
 */
package renmevel.youeryuan.activity;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
	final Main2Activity mainActivity;

	MultiChoiceListener(Main2Activity mainActivity)
	{
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked)
	{
		mainActivity.checkedItems[which] = isChecked;
	}
}
