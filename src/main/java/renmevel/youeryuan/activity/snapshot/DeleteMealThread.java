package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;
import com.xd.parser.DeleteNutriMealParser;

import renmevel.youeryuan.util.AppPreferences;

/**
 * Deletes the meal with the given id off the UI thread and posts what 4 with a Boolean result.
 */
class DeleteMealThread
  extends Thread
{
  final MainSnapshotNutriMealDetailActivity activity;
  private final String mealId;
  
  DeleteMealThread(MainSnapshotNutriMealDetailActivity paramMainSnapshotNutriMealDetailActivity, String paramString)
  {
    this.activity = paramMainSnapshotNutriMealDetailActivity;
    this.mealId = paramString;
  }
  
  @Override
  public void run()
  {
    AppPreferences localAppPreferences = new AppPreferences(this.activity, "saveUser");
    // The params are the teacher id and cookie from the "saveUser" preferences, plus mealId.
    NameValuePair[] arrayOfNameValuePair = { new NameValuePair("teacherId", localAppPreferences.getId()), new NameValuePair("cookie", localAppPreferences.getCookie()), new NameValuePair("mealId", this.mealId) };
    DeleteNutriMealParser localDeleteNutriMealParser = new DeleteNutriMealParser();
    // This is a blocking call, so it runs here and not on the main thread.
    boolean bool = localDeleteNutriMealParser.deleteNutriMeal(arrayOfNameValuePair, this.activity);
    Message localMessage = new Message();
    localMessage.what = 4;
    localMessage.obj = Boolean.valueOf(bool);
    // On true the handler sets RESULT_OK and finishes the detail screen.
    this.activity.handler.sendMessage(localMessage);
  }
}
