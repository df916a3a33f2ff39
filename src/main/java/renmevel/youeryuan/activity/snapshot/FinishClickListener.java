/*
 * Closes the nutritional-meals activity when any view using this listener is clicked.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final MainBabyshowNutritionalMealsActivity activity;
	FinishClickListener(MainBabyshowNutritionalMealsActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
