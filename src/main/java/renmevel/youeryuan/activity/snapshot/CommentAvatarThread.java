/*
 * Downloads one commenter's avatar on its own thread and posts it to the leave-message activity's
 * handler as a what=1 message. arg1 carries the comment's index so LeaveMsgHandler can attach the
 * avatar to the matching row.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.xd.bean.DrawableLoader;

class CommentAvatarThread extends Thread
{
	private final String imageUrl;
	private final int index;
	final CommentFetchThread owner;

	CommentAvatarThread(CommentFetchThread thread, String url, int index)
	{
		super();
		this.owner = thread;
		this.imageUrl = url;
		this.index = index;
	}

	@Override
	public void run()
	{
		Drawable Avatar = DrawableLoader.decodeBitmap(this.imageUrl);

		Message message = new Message();
		message.obj = Avatar;
		message.what = 1;
		message.arg1 = this.index;
		this.owner.activity.handler.sendMessage(message);
	}
}
