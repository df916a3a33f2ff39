/*
 * Dialog button handler that empties the list screen's date field, so the next list request is
 * sent without a filter parameter.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class SearchClearListener implements OnClickListener {
	
	final MainWorkDiaryListActivity activity;
	
	SearchClearListener(MainWorkDiaryListActivity act){
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dateInput.setText("");
	}
	
}
