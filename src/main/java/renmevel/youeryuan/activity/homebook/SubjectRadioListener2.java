/*
 * Stores into optionValue3 of MainHomeBookTremActivity the code for the newly checked radio
 * button, found by its id, with its label converted through gradeToCode.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class SubjectRadioListener2
	implements android.widget.RadioGroup.OnCheckedChangeListener
{

	@Override
	public void onCheckedChanged(RadioGroup group, int i)
	{
		RadioButton radiobutton = (RadioButton)activity.findViewById(i);
		
		activity.optionValue3 = activity.gradeToCode(radiobutton.getText().toString());

	}

	SubjectRadioListener2(MainHomeBookTremActivity mainhomebooktrematcivity)
	{
		activity = mainhomebooktrematcivity;
	}

	final MainHomeBookTremActivity activity;
}
