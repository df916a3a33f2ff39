/*
 * When the term tab becomes checked, puts what startChildActivity returns for
 * MainHomeBookTremActivity into slot 1 of pageViews. It then notifies the adapter and moves the
 * pager to page 1. Unchecking the tab does nothing.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.widget.CompoundButton;

class TremTabCheckListener implements CompoundButton.OnCheckedChangeListener {
	final MainHomeBookActivity activity;

	TremTabCheckListener(MainHomeBookActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.currentPage = 1;
			activity.pageViews.set(1, activity.startChildActivity("MainHomeBookTremActivity", new Intent(activity, MainHomeBookTremActivity.class)));
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem(1);
		}
	}
}
