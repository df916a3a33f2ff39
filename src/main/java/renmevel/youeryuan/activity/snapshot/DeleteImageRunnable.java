/*
 * Sends the delete request for the picture at the detail activity's current position and reports
 * the outcome to its handler. It reaches the activity through the confirm and click listeners and
 * builds four parameters with the cookie at index 0. It then calls DeletePicParser and maps the
 * result to a code: 1002 on success, 1003 on failure, and 1111 whenever the cookie check fails.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.parser.DeletePicParser;

import renmevel.youeryuan.util.AppPreferences;

// 删除图片逻辑
class DeleteImageRunnable implements Runnable {
	final DeleteConfirmListener confirmListener;

	DeleteImageRunnable(DeleteConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void run() {
			DeletePicParser parser = new DeletePicParser();
			NameValuePair[] params = new NameValuePair[4];
			AppPreferences appPreferences = new AppPreferences(confirmListener.deleteClickListener.activity,
					"saveUser");
			// 设置老师id
			params[1] = new NameValuePair("teacherId", appPreferences.getId());
			// 设置照片id
			params[2] = new NameValuePair("picId",
					confirmListener.deleteClickListener.activity.albumContents
							.get(confirmListener.deleteClickListener.activity.position)
							.getLikes().toString());
			// 设置类型
			params[3] = new NameValuePair("type",
					String.valueOf(confirmListener.deleteClickListener.activity.albumTypeIndex + 1));
			// 设置 Cookie
			params[0] = new NameValuePair("cookie", appPreferences.getCookie());

			Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "删除图片参数构造完毕");
			boolean success = parser.deletePic(params,confirmListener.deleteClickListener.activity);
			Message msg = new Message();
			// arg1 keeps the position at send time, and the handler removes that index from
			// albumContents on success.
			msg.arg1 = confirmListener.deleteClickListener.activity.position;
			if (success) {
				if (confirmListener.deleteClickListener.activity.cookieVerify.isVerified()) {
					msg.what = 1002;
				} else {
					msg.what = 1111;
				}
			} else {
				if (confirmListener.deleteClickListener.activity.cookieVerify.isVerified()) {
					msg.what = 1003;
				} else {
					msg.what = 1111;
				}
			}

			confirmListener.deleteClickListener.activity.handler.sendMessage(msg);
	}
}
