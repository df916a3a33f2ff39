/*
 * Downloads the image at the detail activity's currentUrl on a background thread. It stores the
 * image in the activity's drawableCache through a SoftReference, then hands the drawable to the
 * activity's handler as a what=2 message so the UI thread can show it.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.xd.bean.DrawableLoader;

import java.lang.ref.SoftReference;

 class AlbumDetailImageThread extends Thread
 {
  final MainSnapshotAlbumImagesDetailActivity activity;

  AlbumDetailImageThread(MainSnapshotAlbumImagesDetailActivity activity)
  {
 super();
 this.activity = activity;
  }
  @Override
  public void run()
  {
 Drawable drawable = DrawableLoader.decodeBitmap(activity.currentUrl);
 // A soft reference lets the cached drawable be reclaimed under memory pressure, so a later get()
 // on this entry can return null.
 activity.drawableCache.put(activity.currentUrl, new SoftReference<>(drawable));

 Message message = new Message();
 message.obj = drawable;
 message.what = 2;
 activity.handler.sendMessage(message);
 }
  }
