/*
 * When the publish tab becomes checked, rebuilds page 1 from a newly started
 * MainWorkDiaryPublishActivity, refreshes the pager and moves to that page. Unchecking does
 * nothing.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class PublishTabCheckListener implements OnCheckedChangeListener {
	
	final MainWorkDiaryActivity activity;
	
	PublishTabCheckListener(MainWorkDiaryActivity act){
		activity = act;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if (arg1) {
			activity.pageIndex = 1;
			// pageViews must already hold at least two entries for set(1, ...) to succeed.
			activity.pageViews.set(1, activity.startChildActivity("MainWorkDiaryPublishActivity", 
					new Intent(activity, MainWorkDiaryPublishActivity.class)));
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem(1);
		}			
	}

}
