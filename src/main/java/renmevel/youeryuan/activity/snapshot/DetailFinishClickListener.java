/*
 * Closes the meal detail screen on click without setting a result here, so any result set earlier
 * by a rename stays.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class DetailFinishClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	DetailFinishClickListener(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
