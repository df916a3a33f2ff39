/*
 * Loads the class's child records off the main thread and posts them to the activity's data
 * handler. While the application's loading flag is clear, it sets the flag, clears personal data,
 * syncs the class and then reads the records. Later runs read the local records first and sync
 * only when both the records and the class's staff_info rows are empty. The result is sent as code
 * 2 with the list, or as -1 when a sync fails. The list is also stored on the application as the
 * class children.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.Log;

import com.xd.db.DBHelper;
import com.xd.util.PersonalInfoSync;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;

class BabyDataLoadThread extends Thread {
	final MainBabyFilesDataActivity activity;

	BabyDataLoadThread(MainBabyFilesDataActivity activity) {
		this.activity = activity;
	}

	public void run() {
		SQLiteDatabase sqLiteDatabase = new DBHelper(this.activity)
				.getReadableDatabase();
		Message message = new Message();
		List<LessonRecord> list = new ArrayList<LessonRecord>();
		Log.d("MainBabyFilesDataActivity", "myApplication"
				+ activity.app.isLoading());
		Log.d("MainBabyFilesDataActivity", "---线程--");
		if (!activity.app.isLoading()) {
			Log.d("MainBabyFilesDataActivity", "xx1---线程--");
			// The flag is set before the sync starts, so a failed sync does not clear it here, and
			// the next run takes the local path.
			activity.app.setLoading(true);
			PersonalInfoSync.clearPersonalData(activity);
			if (PersonalInfoSync.syncClassData(activity, activity.classId, activity.className)) {
				list = activity.queryFamilies();
				message.what = 2;
				message.obj = list;
				Log.d("MainBabyFilesDataActivity", "---1----");
				Log.d("MainBabyFilesDataActivity", "该处执行---");
			} else {
				message.what = -1;
			}
		} else {
			Log.d("MainBabyFilesDataActivity", "xx2---线程--");
			list = activity.queryFamilies();
			if (list.size() != 0) {
				message.what = 2;
				message.obj = list;
				Log.d("MainBabyFilesDataActivity", "---2----");
			} else {
				// With no staff rows for the class, a sync is tried. With some rows, the empty
				// list is sent as a valid result, and the handler shows its no-children toast.
				Cursor cursor = sqLiteDatabase.rawQuery(
						new StringBuilder("SELECT * FROM staff_info WHERE class_id = ? ")
								.toString(), new String[] { activity.classId });
				if (cursor.getCount() == 0) {
					if (PersonalInfoSync.syncClassData(activity, activity.classId,
							activity.className)) {
						list = activity.queryFamilies();
						message.what = 2;
						message.obj = list;
						Log.d("MainBabyFilesDataActivity", "---3----");
					} else {
						message.what = -1;
					}
				} else {
					message.what = 2;
					message.obj = list;
					Log.d("MainBabyFilesDataActivity", "---4----");
				}
				cursor.close();
			}
		}
		// The message is sent before the list is stored on the application, so the handler may run
		// before setClassChildren has been called.
		activity.dataHandler.sendMessage(message);
		activity.app.setClassChildren(list);
		sqLiteDatabase.close();
	}
}
