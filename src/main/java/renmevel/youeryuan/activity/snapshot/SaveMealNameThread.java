package renmevel.youeryuan.activity.snapshot;

import android.os.Message;

import com.xd.connect.NameValuePair;
import com.xd.parser.ModifyNutriMealParser;

import renmevel.youeryuan.util.AppPreferences;

/**
 * Sends the new meal name off the UI thread and posts the outcome as what 3 with a Boolean obj.
 */
class SaveMealNameThread
  extends Thread
{
  final MainSnapshotNutriMealDetailActivity activity;
  private final String picName;
  
  SaveMealNameThread(MainSnapshotNutriMealDetailActivity paramMainSnapshotNutriMealDetailActivity, String paramString)
  {
    this.activity = paramMainSnapshotNutriMealDetailActivity;
    this.picName = paramString;
  }
  
  @Override
  public void run()
  {
    AppPreferences localAppPreferences = new AppPreferences(this.activity, "saveUser");
    // only the first four entries are filled
    NameValuePair[] arrayOfNameValuePair = new NameValuePair[6];
    arrayOfNameValuePair[0] = new NameValuePair("teacherId", localAppPreferences.getId());
    arrayOfNameValuePair[1] = new NameValuePair("cookie", localAppPreferences.getCookie());
    // nutriMeal is read when run() executes, so it must be set before the thread starts.
    arrayOfNameValuePair[2] = new NameValuePair("mealId", this.activity.nutriMeal.getTitle());
    arrayOfNameValuePair[3] = new NameValuePair("picName", this.picName);
    ModifyNutriMealParser localModifyNutriMealParser = new ModifyNutriMealParser();
    // This is a blocking call and must stay off the main thread.
    boolean bool = localModifyNutriMealParser.modifyNutriMeal(arrayOfNameValuePair, this.activity);
    Message localMessage = new Message();
    localMessage.what = 3;
    localMessage.obj = Boolean.valueOf(bool);
    // The handler applies the result on its own thread, so this thread never touches views.
    this.activity.handler.sendMessage(localMessage);
  }
}
