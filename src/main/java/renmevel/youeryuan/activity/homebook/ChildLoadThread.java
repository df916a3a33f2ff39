/*
 * Loads the children of the currently chosen class on a background thread and posts them to the
 * activity's childListHandler. It first checks that the server is reachable, then either resyncs
 * the class from the server or uses the local family_info table, and reads distinct child id/name
 * rows from that table. The message code is 1 with the list in obj on success, 0 when a sync
 * fails, and -1 when the server can't be reached. The activity's currentClassId, classNames and
 * classIndex must be set before start.
 */
package renmevel.youeryuan.activity.homebook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.db.DBHelper;
import com.xd.util.PersonalInfoSync;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.model.Account;

class ChildLoadThread extends Thread {
	
	final MainHomeBookTremActivity activity ;
	
	ChildLoadThread(MainHomeBookTremActivity th){
		activity = th;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		MyApplication appState = new MyApplication();
		List<Account> childList = new ArrayList<Account>();
		SQLiteDatabase db = new DBHelper(activity).getReadableDatabase();
		if (HttpUtil.isServerReachable()) {
			// When not loading, local personal data is cleared and the class is synced from the
			// server before querying, so the list matches the server.
			if (!appState.isLoading()) {
				appState.setLoading(true);
				PersonalInfoSync.clearPersonalData(activity);
				boolean result = PersonalInfoSync.syncClassData(activity, activity.currentClassId, activity.classNames[activity.classIndex]);
				if (result) {
					Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ",
							new String[] { activity.currentClassId });
					childList = activity.readChildren(cursor);
					msg.what = 1;
					msg.obj = childList;

				} else {
					msg.what = 0;
				}
			} else {
				// 查询本地数据库
				Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ",
						new String[] { activity.currentClassId });
				if (cursor.getCount() > 0) {
					childList = activity.readChildren(cursor);
					msg.what = 1;
					msg.obj = childList;

				} else {
					// The empty cursor is closed here because a second cursor is opened on the
					// same database after the sync.
					cursor.close();
					boolean result = PersonalInfoSync
							.syncClassData(activity, activity.currentClassId,activity.classNames[activity.classIndex]);
					if (result) {
						Cursor cursor1 = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ",
								new String[] { activity.currentClassId });
						childList = activity.readChildren(cursor1);
						msg.what = 1;
						msg.obj = childList;

					} else {
						msg.what = 0;
					}
				}

			}

		} else {
			msg.what = -1;
		}
		// 消息传递
		activity.childListHandler.sendMessage(msg);
		db.close();
	}
}
