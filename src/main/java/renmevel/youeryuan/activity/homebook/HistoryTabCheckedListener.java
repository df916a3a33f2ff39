/*
 * When the history tab becomes checked, builds the history child activity's view, puts it in page
 * slot 2, refreshes the adapter and moves the pager there; an uncheck does nothing.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

class HistoryTabCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final MainHomeBookActivity activity;
	
	HistoryTabCheckedListener(MainHomeBookActivity mb){
		activity = mb;
	}
	
	// 历史评估
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked)
			return;

		activity.currentPage = 2;
		View v = activity.startChildActivity("MainHomeBookHistoryActivity",
				new Intent(activity, MainHomeBookHistoryActivity.class));
		// set replaces index 2, so pageViews must already hold at least three entries.
		activity.pageViews.set(2, v);
		activity.pagerAdapter.notifyDataSetChanged();
		activity.pager.setCurrentItem(2);
	}

}
