/*
 * Deletes one nutritional meal off the UI thread. It sends `teacherId` and `cookie` from the
 * "saveUser" preferences, plus the meal id, through `DeleteNutriMealParser`. It then posts `what`
 * 1 with the boolean result boxed in `obj` to the activity's handler. The thread makes one attempt
 * and leaves it to the handler to react to the result.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;
import com.xd.parser.DeleteNutriMealParser;

import renmevel.youeryuan.util.AppPreferences;

class MealSubmitThread extends Thread
{
	final MainBabyshowNutritionalMealsActivity activity;
	MealSubmitThread(MainBabyshowNutritionalMealsActivity activity,String mealId)
	{
		this.activity=activity;
		this.mealId=mealId;
	}
	private final String mealId;
	
	@Override
	public void run()
	{
		boolean result = false;
		AppPreferences preferences = new AppPreferences(activity,"saveUser");
				
		NameValuePair[] nameValuePairs = new NameValuePair[3];
		nameValuePairs[0] = new NameValuePair("teacherId", preferences.getId());			
		nameValuePairs[1] = new NameValuePair("cookie", preferences.getCookie());	
		nameValuePairs[2] = new NameValuePair("mealId", mealId);
		DeleteNutriMealParser deleteParser = new DeleteNutriMealParser();
		result = deleteParser.deleteNutriMeal(nameValuePairs,activity);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
