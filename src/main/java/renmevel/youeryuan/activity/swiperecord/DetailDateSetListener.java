/*
 * Receives the date chosen in the detail screen's picker. A day after owner.calendar's date
 * triggers an alert; otherwise the date is written as the button's text.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

import renmevel.youeryuan.dialog.DialogUtils;

class DetailDateSetListener implements DatePickerDialog.OnDateSetListener {

	final MainSwipeDetailActivity owner;
	private final Context context;
	private final Button button;

	DetailDateSetListener(MainSwipeDetailActivity owner, Context context,
			Button button) {
		this.owner = owner;
		this.context = context;
		this.button = button;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		// Both dates are packed as year*10000 + month*100 + day, with zero-based months on both
		// sides, so the numbers order like the dates. For example, month index 2 day 9 gives
		// ...0209, which is greater than today's month index 2 day 8 at ...0208, so it is
		// rejected.
		if (year * 10000 + monthOfYear * 100 + dayOfMonth > owner.calendar
				.get(Calendar.YEAR) * 10000 + owner.calendar.get(Calendar.MONTH)
				* 100 + owner.calendar.get(Calendar.DATE)) {
			DialogUtils.showAlert(context, "温馨提示",
					"只能选择今天及以前的日期，请重新选择合理时间！");
		} else {
			// The month is shown one-based, so month index 2 appears as 3.
			String dateString = new StringBuilder().append(year).append("年")
					.append(monthOfYear + 1).append("月").append(dayOfMonth)
					.append("日").toString();

			button.setText(dateString); // 在按钮上设置日期值
		}
	}
}
