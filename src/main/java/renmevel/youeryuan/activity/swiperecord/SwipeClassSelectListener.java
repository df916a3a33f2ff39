/*
 * Handles a pick in the class dialog by showing the chosen name on the class button, storing its
 * index and looking up its class id in the activity's records, then closing the dialog.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.content.DialogInterface;
import android.util.Log;

class SwipeClassSelectListener implements DialogInterface.OnClickListener {
	
	final SwipeStatisticsClickListener clickListener;
	
	SwipeClassSelectListener(SwipeStatisticsClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.i("wddd", "3...");
		// When records is empty, loadClasses is called before the lookup below searches records.
		if (this.clickListener.activity.records.size()==0) {
			this.clickListener.activity.loadClasses();			
		}
		Log.i("wddd", "4...");
		this.clickListener.activity.classButton.setText(this.clickListener.activity.classNames[which]);
		this.clickListener.activity.selectedIndex = which;
		// The class id is found by the chosen name, not by its position in records.
		this.clickListener.activity.selectedClassId = this.clickListener.activity.findClassId(this.clickListener.activity.records, this.clickListener.activity.classNames[which]);
		dialog.dismiss();
	}

}
