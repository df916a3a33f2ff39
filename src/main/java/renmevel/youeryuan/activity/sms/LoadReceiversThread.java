/*
 * Background thread that gathers the teachers and parents of the selected class from the local
 * SQLite tables staff_info and family_info and posts the result to activity.fetchHandler. The
 * first run after the app flag app.isLoading is false wipes local personal data and syncs the
 * class from the server before querying. Later runs query the local tables directly and sync only
 * when both are empty. The message carries what = 2 with the list from loadReceivers in obj, or
 * what = -1 when a sync fails.
 */
package renmevel.youeryuan.activity.sms;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.Log;

import com.xd.bean.TeacherDetail;
import com.xd.db.DBHelper;
import com.xd.util.PersonalInfoSync;

import java.util.List;

class LoadReceiversThread extends Thread {

	final MainSmsPersonalActivity activity;

	LoadReceiversThread(MainSmsPersonalActivity mainSmsPersonalActivity) {
		super();
		activity = mainSmsPersonalActivity;
	}

	@Override
	public void run() {
		Log.d("MainSmsPersonalActivity", "一遍or两遍？？？");
		Message message = new Message();
		activity.smsObject.newDetailList();
		SQLiteDatabase db = new DBHelper(activity)
				.getReadableDatabase();

		List<TeacherDetail> parents = null;
		Cursor teacherCursor = null;
		Cursor parentCursor = null;
		Log.d("MainSmsPersonalActivity", "myApplication-->"
				+ activity.app.isLoading());
		// The shared application flag is set before syncing, so only the first load wipes and
		// re-syncs; every later load reuses the local rows.
		if (!activity.app.isLoading()) { // 每次启动只查询一次
			activity.app.setLoading(true);
			PersonalInfoSync.clearPersonalData(activity);
			if (PersonalInfoSync.syncClassData(activity, activity.selectedClassId,
					activity.selectedClassName)) {
				teacherCursor = db
						.rawQuery(
								"SELECT * FROM staff_info WHERE class_id = ? ",
								new String[] { activity.selectedClassId });
				parentCursor = db
						.rawQuery(
								"SELECT * FROM family_info WHERE class_id = ? ",
								new String[] { activity.selectedClassId });
				parents = activity.loadReceivers(teacherCursor, parentCursor);
				message.what = 2;
				message.obj = parents;
			} else {
				// A failed sync sends -1 with no obj, which the receiving handler turns into a
				// network-failure toast.
				message.what = -1;
			}
		} else {
			teacherCursor = db
					.rawQuery(
							"SELECT * FROM staff_info WHERE class_id = ? ",
							new String[] { activity.selectedClassId });
			parentCursor = db
					.rawQuery(
							"SELECT * FROM family_info WHERE class_id = ? ",
							new String[] { activity.selectedClassId });
			// The class is treated as not yet cached only when both tables have no rows for it;
			// one non-empty table is enough to skip the sync.
			if (teacherCursor.getCount() <= 0
					&& parentCursor.getCount() <= 0) {
				// The empty cursors are closed before they are replaced by fresh queries run after
				// the sync.
				teacherCursor.close();
				parentCursor.close();
				if (PersonalInfoSync.syncClassData(activity,
						activity.selectedClassId, activity.selectedClassName)) {
					teacherCursor = db
							.rawQuery(
									"SELECT * FROM staff_info WHERE class_id = ? ",
									new String[] { activity.selectedClassId });
					parentCursor = db
							.rawQuery(
									"SELECT * FROM family_info WHERE class_id = ? ",
									new String[] { activity.selectedClassId });
					parents = activity.loadReceivers(teacherCursor, parentCursor);
					message.what = 2;
					message.obj = parents;
				} else {
					message.what = -1;
				}
			} else {
				parents = activity.loadReceivers(teacherCursor, parentCursor);
				message.what = 2;
				message.obj = parents;
			}
		}
		// The message is sent before the database and cursors are closed, so loadReceivers must
		// already have read everything it needs from the cursors.
		activity.fetchHandler.sendMessage(message);
		db.close();
		if (teacherCursor != null || teacherCursor != null) {
			teacherCursor.close();
			parentCursor.close();
		}
	}
}
