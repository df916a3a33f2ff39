/*
 * Confirming deletion shows the loading view, installs a DeleteResultHandler as the activity's
 * refreshHandler and starts the request thread.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/** 删除确认 */ 
class DeleteConfirmListener implements OnClickListener {
	
	final MainWorkDiaryDetailActivity activity;
	
	DeleteConfirmListener(MainWorkDiaryDetailActivity act){
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading();
		// Set before the thread starts, since the thread posts to refreshHandler.
		activity.refreshHandler = new DeleteResultHandler(this);
		new DeleteRequestThread(this).start();
	}

}
