/*
 * Applies background results to the meal detail screen on the UI thread, with each payload carried
 * in obj. Code 2 from the large-image loader shows the photo or a placeholder. Code 3 from the
 * rename thread updates the title on success, and code 4 from the delete thread finishes the
 * screen on success.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import renmevel.youeryuan.R;

class DetailMessageHandler
  extends Handler
{
  final MainSnapshotNutriMealDetailActivity activity;
  
  DetailMessageHandler(MainSnapshotNutriMealDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 2)
    {
      this.activity.photoView.setVisibility(View.VISIBLE);
      Drawable drawable = (Drawable)msg.obj;
      // A null drawable means the load failed; photo is left unchanged, and the loading dialog is
      // still dismissed below.
      if (drawable == null)
      {
        this.activity.photoView.setImageResource(R.drawable.ic_picture_loading);
        this.activity.showToast("图片加载失败！");
      }
      else
      {
        this.activity.photoView.setImageDrawable(drawable);
        // The cast assumes the loader returned a BitmapDrawable; its bitmap is kept in the
        // activity's photo field.
        this.activity.photo = ((BitmapDrawable)drawable).getBitmap();
      }
      this.activity.dismissLoadingDialog();
    }
    else if (msg.what == 3)
    {
      if (((Boolean)msg.obj).booleanValue())
      {
        // mealName must already hold the new name when code 3 arrives, because the handler only
        // displays it.
        this.activity.titleView.setText(this.activity.mealName);
        this.activity.showToast("修改膳食名称成功");
        // RESULT_OK tells the caller the meal changed.
        this.activity.setResult(Activity.RESULT_OK);
      }
      else
      {
        this.activity.showToast("修改膳食名称失败");
      }
    }
    else if (msg.what == 4)
    {
      if (((Boolean)msg.obj).booleanValue())
      {
        this.activity.showToast("删除膳食成功");
        this.activity.setResult(Activity.RESULT_OK);
        Log.i("SnapshotDebug", "delete pic success");
        this.activity.finish();
      }
      else
      {
        this.activity.showToast("删除膳食失败");
      }
    }
  }
}
