/*
 * Stores into optionValue15 of MainHomeBookTremActivity the code for the newly checked radio
 * button, found by its id, with its label converted through gradeToCode.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class MonthRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener
{

	@Override
	public void onCheckedChanged(RadioGroup group, int i)
	{
		RadioButton radiobutton = (RadioButton)activity.findViewById(i);
		
		activity.optionValue15 = activity.gradeToCode(radiobutton.getText().toString());

	}

	MonthRadioListener(MainHomeBookTremActivity mainhomebooktrematcivity)
	{
		activity = mainhomebooktrematcivity;
	}

	final MainHomeBookTremActivity activity;
}
