/*
 * When the list tab becomes checked, rebuilds page 0 from a newly started
 * MainWorkDiaryListActivity, refreshes the pager and shows that page. Unchecking does nothing.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class ListTabCheckListener implements OnCheckedChangeListener {
	
	final MainWorkDiaryActivity activity;
	
	ListTabCheckListener(MainWorkDiaryActivity act){
		activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if (arg1) {
			activity.pageIndex = 0;
			// Replaces the entry at index 0, so pageViews must already hold a page there.
			activity.pageViews.set(0, activity.startChildActivity("MainWorkDiaryListActivity", 
					new Intent(activity, MainWorkDiaryListActivity.class)));
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem(0);
		}			
	}

}
