/*
 * Switches the meals screen to the other-week tab, and does nothing while `activity.loading` is
 * true. On the first switch (`ready` false) it fetches week -1 through `loadMeals`. Later switches
 * refill the screen from the cached `otherWeekMeals` without a request.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class NutritionToggleListener implements View.OnClickListener {
	final MainBabyshowNutritionalMealsActivity activity;

	NutritionToggleListener(MainBabyshowNutritionalMealsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.loading) {
			
			// `loading` is always false when this line runs, so this sets it to true and blocks
			// repeated taps until other code clears it.
			activity.loading = !activity.loading;
			activity.showDetails = false;
			activity.weekType = -1;
			activity.updateTabColors(1);

			if (!activity.ready) {
				activity.ready = true;
				activity.loadMeals(-1);
			} else {
				activity.fillMeals(activity.otherWeekMeals);
			}
		}
	}
}
