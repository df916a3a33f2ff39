/*
 * Stores into optionValue8 of MainHomeBookTremActivity the code for the newly checked radio
 * button, found by its id, with its label converted through gradeToCode.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class ChildRadioListener
	implements android.widget.RadioGroup.OnCheckedChangeListener
{

	@Override
	public void onCheckedChanged(RadioGroup group, int i)
	{
		RadioButton radiobutton = (RadioButton)activity.findViewById(i);
		
		activity.optionValue8 = activity.gradeToCode(radiobutton.getText().toString());

	}

	ChildRadioListener(MainHomeBookTremActivity mainhomebooktrematcivity)
	{
		activity = mainhomebooktrematcivity;
	}

	final MainHomeBookTremActivity activity;
}
