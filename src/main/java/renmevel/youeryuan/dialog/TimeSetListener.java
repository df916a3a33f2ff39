/*
 * Writes a time picked in a TimePickerDialog into an optional button and an optional text view.
 */
package renmevel.youeryuan.dialog;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	private final TextView textView;
	private final Button button;

	TimeSetListener(Button button, TextView textView) {
		this.button = button;
		this.textView = textView;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if (button != null) {
			// Hour and minute are not zero-padded and the hour runs 0 to 23: hour 9 and minute 5
			// show as 9时5分.
			button.setText(hourOfDay + "时" + minute + "分");

		}
		if (textView != null) {
			textView.setText(hourOfDay + "时" + minute + "分");
		}
	}

}
