/*
 * Writes the date picked in a date dialog into a text view as year, month and day with Chinese
 * unit characters.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DatePickerListener implements DatePickerDialog.OnDateSetListener{
	
	final MainHomeBookSchoolActivity activity;
	private final TextView dateView;
	
	DatePickerListener(MainHomeBookSchoolActivity activity, TextView dateView){
		this.activity = activity;
		this.dateView = dateView;
	}
	
	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		// The picker's month counts from zero, so 1 is added: month 2 and day 5 display as 3月5日.
		dateView.setText(year + "年" + (month + 1) + "月" + day + "日");
	}

}
