/*
 * Logs a fixed marker, then stores into optionValue1 of MainHomeBookTremActivity the code for the
 * newly checked radio button, found by its id, with its label converted through gradeToCode.
 */
package renmevel.youeryuan.activity.homebook;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class DebugRadioListener
	implements android.widget.RadioGroup.OnCheckedChangeListener
{


	@Override
	public void onCheckedChanged(RadioGroup group, int i)
	{
		android.util.Log.d("MainHomeBookTremActivity", "****");
		RadioButton radiobutton = (RadioButton)activity.findViewById(i);
		
		activity.optionValue1 = activity.gradeToCode(radiobutton.getText().toString());

	}

	DebugRadioListener(MainHomeBookTremActivity mainhomebooktrematcivity)
	{
		activity = mainhomebooktrematcivity;
	}

	final MainHomeBookTremActivity activity;
}
