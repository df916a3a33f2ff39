/*
 * On click, turns on the meals screen's detail view if it is off and resets week and tab to 0. It
 * then loads week 0 on first use (enabled false) or refills from the stored weekMeals. Clicks
 * while details already show do nothing.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class BabyshowMealsClickListener implements View.OnClickListener {

	final MainBabyshowNutritionalMealsActivity activity;

	BabyshowMealsClickListener(MainBabyshowNutritionalMealsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {

		if (!activity.showDetails) {
			activity.showDetails = !activity.showDetails;
			activity.loading = false;
			activity.weekType = 0;
			activity.updateTabColors(0);
			if (!activity.enabled) {
				activity.enabled = true;
				activity.loadMeals(0);
			} else {
				activity.fillMeals(activity.weekMeals);
			}
		}

	}

}
