/*
 * Background thread that loads the current meal's full-size image from its URL. It stores the
 * image in the activity's drawableCache under that URL behind a soft reference, then posts it to
 * the handler as code 2.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;

import java.lang.ref.SoftReference;

import com.xd.bean.DrawableLoader;

class LoadLargeImageThread
  extends Thread
{
  final MainSnapshotNutriMealDetailActivity activity;
  
  LoadLargeImageThread(MainSnapshotNutriMealDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    Log.i(MainSnapshotNutriMealDetailActivity.logTag, "启动线程异步获取大图");
    Drawable drawable = DrawableLoader.loadDrawable(this.activity.nutriMeal.getUrl());
    Log.i("SnapshotDebug", this.activity.nutriMeal.getUrl());
    // The entry is stored even when loading returned null.
    this.activity.drawableCache.put(this.activity.nutriMeal.getUrl(), new SoftReference<Drawable>(drawable));
    Message msg = new Message();
    msg.obj = drawable;
    msg.what = 2;
    this.activity.handler.sendMessage(msg);
  }
}
