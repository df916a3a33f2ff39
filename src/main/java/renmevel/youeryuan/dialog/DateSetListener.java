/*
 * Writes a date picked in a DatePickerDialog into an optional button and an optional text view in
 * 年月日 form.
 */
package renmevel.youeryuan.dialog;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

	private final TextView textView;
	private final Button button;

	DateSetListener(Button button, TextView textView) {
		this.button = button;
		this.textView = textView;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (button != null) {
			// monthOfYear counts from 0, so 1 is added: month index 0 is shown as 1月.
			button.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
		}
		if (textView != null) {
			textView.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
		}
	}

}
