/*
 * Finishes the new-album screen once CreateAlbumRunnable reports back. On what=1 with a first
 * SessionState that is logged in, it fills cacheHelper with the entered name and description, the
 * server-returned id and today's date, then returns it with RESULT_OK. Otherwise cacheHelper is
 * nulled and the result is RESULT_CANCELED. What=1111 shows the session-failure dialog and leaves
 * the screen open.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xd.bean.SessionState;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

class NewFolderHandler extends Handler
{
	final MainSnapshotNewFolderActivity	activity;

	NewFolderHandler(MainSnapshotNewFolderActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void handleMessage(Message message)
	{
		Log.i("snapshotdev", "myHandler:数据已收到");
		switch (message.what)
		{
			case 1:
				List results = (List) message.obj;
				if ((results.size() > 0) && (((SessionState) results.get(0)).isLoggedIn()))
				{
					this.activity.cacheHelper.setAuthor(this.activity.nameInput.getText().toString());
					this.activity.cacheHelper.setContent(this.activity.descInput.getText().toString());
					// The new album id is parsed from the SessionState message text, and a
					// non-numeric message throws NumberFormatException here.
					this.activity.cacheHelper.setId(Integer.valueOf(((SessionState) results.get(0)).getMessage()));

					Date date = new Date();
					DateFormat dateFormat = DateFormat.getDateInstance();
					// The date uses the default locale's date format, so its text differs between
					// devices.
					String albumDate = dateFormat.format(date);
					this.activity.cacheHelper.setCreateDate(albumDate);
				}
				else
				{
					this.activity.cacheHelper = null;
				}

				String toastMsg;
				// This is the same test as above (size >= 1 equals size > 0), so the toast always
				// agrees with the result code.
				if ((results.size() >= 1) && (((SessionState) results.get(0)).isLoggedIn()))
					toastMsg = "恭喜，相册创建成功!";
				else
					toastMsg = "相册创建失败！";

				activity.showToast(toastMsg);
				Intent intent = new Intent();
				intent.putExtra("intent_album_vo", this.activity.cacheHelper);
				// The result code follows cacheHelper, which is null exactly when creation failed,
				// in which case the extra is null too.
				this.activity.setResult(this.activity.cacheHelper == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, intent);
				this.activity.finish();
				break;
			case 1111:
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
		}

		super.handleMessage(message);
	}
}
