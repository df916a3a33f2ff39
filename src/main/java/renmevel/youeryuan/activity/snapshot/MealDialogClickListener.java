/*
 * Deletes one meal when a dialog button is pressed, whichever button it is, by passing the meal's
 * title to `activity.deleteMeal`. `MealListFetcher` fills that title from the MealID element.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.DialogInterface;

import renmevel.youeryuan.model.Conversation;

class MealDialogClickListener implements DialogInterface.OnClickListener
{
	final MainBabyshowNutritionalMealsActivity activity;
	MealDialogClickListener(MainBabyshowNutritionalMealsActivity activity,Conversation meal)
	{
		this.activity=activity;
		this.meal=meal;
	}
	private final Conversation meal;
	
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.deleteMeal(meal.getTitle());
	}
}
