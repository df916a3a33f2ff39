/*
 * Applies the results of background meal requests to the meals activity on the handler's thread.
 * Every message first dismisses the progress dialog. Code 0 carries a meal list: a non-empty list
 * is stored for the current week or the other week, according to weekType, and both cases refresh
 * the view. Code 1 carries a Boolean delete result, and on success the meals for the current week
 * are loaded again.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

class NutritionalMealsHandler extends Handler {

    final MainBabyshowNutritionalMealsActivity activity;

    NutritionalMealsHandler(MainBabyshowNutritionalMealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.dismissProgressDialog();
        switch (message.what) {
            case 0: {
                ArrayList meals = (ArrayList) message.obj;
                if (meals.size() > 0) {
                    Log.i("mealslog", "成功获取营养膳食");
                    if (activity.weekType == 0) {
                        activity.weekMeals = meals;
                    } else {
                        activity.otherWeekMeals = meals;
                    }
                    activity.fillMeals(meals);
                } else {
                    activity.showToast("目前没有膳食");

                    Log.i("mealslog", "没有获取数据");
                    activity.fillMeals(meals);
                }
            }
            break;

            case 1: {
                boolean success = (Boolean) message.obj;
                if (success) {
                    activity.showToast("删除膳食成功");
                    // Reloading with the current weekType makes the next code 0 message replace
                    // the same stored list.
                    activity.loadMeals(activity.weekType);
                } else {
                    activity.showToast("删除膳食失败");
                }
            }
        }
    }
}
