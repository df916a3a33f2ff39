/*
 * Fetches one week's meals off the UI thread. It sends `teacherId` and `cookie` from the
 * "saveUser" preferences, `type` "1" and the given week through `MealListFetcher.fetchMeals`, then
 * posts `what` 0 with the resulting list to the activity's handler. The list is never null; an
 * empty list stands both for a failed request or parse and for a week with no meals.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;

import java.util.ArrayList;

import renmevel.youeryuan.model.Conversation;
import renmevel.youeryuan.util.AppPreferences;

class WeekMealsThread extends Thread
	{
		final MainBabyshowNutritionalMealsActivity activity;
		private final int week;
		WeekMealsThread(MainBabyshowNutritionalMealsActivity activity,int week)
		{
			this.activity=activity;
			this.week=week;
		}
		@Override
		public void run()
		{

			ArrayList<Conversation> meals;
			NameValuePair[] nameValuePairs = new NameValuePair[4];
			AppPreferences preferences = new AppPreferences(activity,"saveUser");
			nameValuePairs[0] = new NameValuePair("teacherId", preferences.getId());	
			nameValuePairs[1] = new NameValuePair("cookie", preferences.getCookie());
			nameValuePairs[2] = new NameValuePair("type", "1");
			// The week is sent as its decimal string; for example, -1 becomes "-1".
			nameValuePairs[3] = new NameValuePair("week", week + "");
			
			meals = MealListFetcher.fetchMeals(nameValuePairs,activity);
			

			Message msg = new Message();
			msg.what = 0;
			msg.obj = meals;
			activity.handler.sendMessage(msg);
		}
	}
