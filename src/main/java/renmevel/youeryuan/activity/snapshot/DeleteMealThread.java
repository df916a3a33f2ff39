/*
 * Background thread that calls DeleteNutriMealParser with the saved teacher id, the cookie and the
 * given meal id. It posts the boolean result as code 4 to the detail activity's handler, which
 * closes the screen with RESULT_OK on success.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;
import com.xd.parser.DeleteNutriMealParser;

import renmevel.youeryuan.util.AppPreferences;

class DeleteMealThread
  extends Thread
{
  final MainSnapshotNutriMealDetailActivity activity;
  private final String mealId;
  
  DeleteMealThread(MainSnapshotNutriMealDetailActivity activity, String mealId)
  {
    this.activity = activity;
    this.mealId = mealId;
  }
  
  @Override
  public void run()
  {
    AppPreferences prefs = new AppPreferences(this.activity, "saveUser");
    NameValuePair[] params = { new NameValuePair("teacherId", prefs.getId()), new NameValuePair("cookie", prefs.getCookie()), new NameValuePair("mealId", this.mealId) };
    DeleteNutriMealParser parser = new DeleteNutriMealParser();
    boolean ok = parser.deleteNutriMeal(params, this.activity);
    Message localMessage = new Message();
    localMessage.what = 4;
    localMessage.obj = Boolean.valueOf(ok);
    this.activity.handler.sendMessage(localMessage);
  }
}
