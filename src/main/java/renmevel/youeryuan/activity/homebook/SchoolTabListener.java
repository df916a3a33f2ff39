/*
 * When the school tab becomes checked, this starts the school screen as a child activity, puts its
 * view in page slot 0, refreshes the pager and shows that page. Unchecking does nothing.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.widget.CompoundButton;

class SchoolTabListener implements CompoundButton.OnCheckedChangeListener{
	
	final MainHomeBookActivity activity;
	SchoolTabListener(MainHomeBookActivity activity){ this.activity = activity; }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			activity.currentPage = 0;
			activity.pageViews.set(0, activity.startChildActivity("MainHomeBookSchoolActivity", new Intent(activity,MainHomeBookSchoolActivity.class)));
			// Slot 0 gets a new view on every check, so the adapter is notified before the pager
			// moves to it.
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem(0);
		} 
	}

}
