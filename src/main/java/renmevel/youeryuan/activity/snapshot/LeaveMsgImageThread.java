/*
 * Downloads the full-size picture from albumContent's link on a background thread and posts it to
 * the leave-message activity's handler as what=2. There it is shown in photoView if the download
 * produced a drawable.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;

import com.xd.bean.DrawableLoader;

class LeaveMsgImageThread extends Thread
{
	final MainSnapshotAlbumImagesLeaveMsgActivity activity;

	LeaveMsgImageThread(MainSnapshotAlbumImagesLeaveMsgActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void run()
	{
		Log.i(MainSnapshotAlbumImagesLeaveMsgActivity.TAG, "获取大图数据");
		Drawable drawable = DrawableLoader.decodeBitmap(activity.albumContent.getLink());

		Message message = new Message();
		message.obj = drawable;
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
