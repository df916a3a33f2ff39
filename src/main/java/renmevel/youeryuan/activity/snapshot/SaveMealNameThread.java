/*
 * Background thread that sends a new name for the current meal, which it identifies by the meal's
 * title, along with the saved teacher id and cookie. It posts the boolean result to the detail
 * handler as code 3, which shows the new title and sets RESULT_OK on success.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;
import com.xd.parser.ModifyNutriMealParser;

import renmevel.youeryuan.util.AppPreferences;

class SaveMealNameThread
  extends Thread
{
  final MainSnapshotNutriMealDetailActivity activity;
  private final String picName;
  
  SaveMealNameThread(MainSnapshotNutriMealDetailActivity activity, String picName)
  {
    this.activity = activity;
    this.picName = picName;
  }
  
  @Override
  public void run()
  {
    AppPreferences prefs = new AppPreferences(this.activity, "saveUser");
    // only the first four entries are filled
    NameValuePair[] params = new NameValuePair[6];
    params[0] = new NameValuePair("teacherId", prefs.getId());
    params[1] = new NameValuePair("cookie", prefs.getCookie());
    // The meal id sent is the meal object's title value, the same value the delete confirmation
    // passes on.
    params[2] = new NameValuePair("mealId", this.activity.nutriMeal.getTitle());
    params[3] = new NameValuePair("picName", this.picName);
    ModifyNutriMealParser parser = new ModifyNutriMealParser();
    boolean ok = parser.modifyNutriMeal(params, this.activity);
    Message localMessage = new Message();
    localMessage.what = 3;
    localMessage.obj = Boolean.valueOf(ok);
    this.activity.handler.sendMessage(localMessage);
  }
}
