/*
 * A background thread that decodes the full-size image for the activity's current content link and
 * caches it under that link. It then hands the drawable to the activity's handler so it can be
 * shown on the UI thread.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;

import java.lang.ref.SoftReference;

import com.xd.bean.DrawableLoader;

class LargeImageLoader extends Thread {

    final MainSnapshotAlbumImagesDetailActivity activity;

    LargeImageLoader(MainSnapshotAlbumImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "启动线程异步获取大图");
        Drawable imageDrawable = DrawableLoader.decodeBitmap(activity.currentContent.getLink());
        // The SoftReference lets the garbage collector reclaim the cached drawable under memory
        // pressure, so readers of drawableCache must handle a cleared entry.
        activity.drawableCache.put(activity.currentContent.getLink(), new SoftReference<Drawable>(imageDrawable));
        Message message = new Message();
        message.obj = imageDrawable;
        // The handler tells this message apart from its other messages by what code 2.
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
