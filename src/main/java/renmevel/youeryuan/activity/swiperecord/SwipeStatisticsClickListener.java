/*
 * Handles taps on the statistics screen's back, class, date and query buttons. The class button
 * copies classNameList into classNames and opens a single-choice dialog, and
 * SwipeClassSelectListener handles the pick. A query runs only once a class id has been chosen.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import renmevel.youeryuan.R;

class SwipeStatisticsClickListener implements View.OnClickListener {
	
	final MainSwipeStatisticsActivity activity;
	
	SwipeStatisticsClickListener(MainSwipeStatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button_swipe_back:
			this.activity.onBackPressed();
			break;
		case R.id.button_swipe_class:
			Log.i("wddd", "1...");
			// classNames is rebuilt from classNameList on every tap, so the dialog shows the
			// current list; an empty list gives length 0 and the toast below.
			this.activity.classNames = new String[this.activity.classNameList.size()];
			int index = 0;
			for(String name : this.activity.classNameList) {
				this.activity.classNames[index++] = name;
			}
			if (this.activity.classNames==null || this.activity.classNames.length==0) {
				this.activity.showToast("没有此类班级信息");
				return;
			}
			Log.i("wddd", "2..." + this.activity.classNames.length);
			// selectedIndex preselects the last pick, and the select listener reaches the activity
			// through this listener.
			new AlertDialog.Builder(this.activity).setTitle("选择班级").
			setIcon(R.drawable.scholl_icon).
			setSingleChoiceItems(this.activity.classNames, this.activity.selectedIndex, new SwipeClassSelectListener(this)).
			create().show();
			break;
		case R.id.button_swipe_date:
			this.activity.showDatePicker(this.activity, this.activity.dateButton);
			break;
		case R.id.button_swipe_query:
			// Loading starts only when a class id is set; otherwise a toast asks the user to
			// choose a class.
			if (this.activity.selectedClassId!=null && this.activity.selectedClassId != "") {
				this.activity.startLoad();				
			} else {
				this.activity.showToast("请选择班级");
			}
			break;
		}
	}

}
