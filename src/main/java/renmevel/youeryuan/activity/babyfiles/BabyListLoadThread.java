/*
 * Loads the class's child records on a background thread for the class list screen and posts them
 * to its handler. The first run, while the application's loading flag is clear, sets the flag,
 * clears personal data and syncs the class before reading the records. Later runs read the local
 * records and sync only when both the records and the class's staff_info rows are empty. Code 2
 * carries the list and -1 marks a failed sync.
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

class BabyListLoadThread extends Thread {
	final MainBabyFilesActivity2 activity;

	BabyListLoadThread(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	public void run() {
		SQLiteDatabase sqLiteDatabase = new DBHelper(this.activity)
				.getReadableDatabase();
		Message message = new Message();
		List<LessonRecord> list = new ArrayList<LessonRecord>();
		Log.d("MainBabyFilesActivity2", "myApplication"
				+ activity.app.isLoading());
		Log.d("MainBabyFilesActivity2", "---线程--");
		if (!activity.app.isLoading()) {
			Log.d("MainBabyFilesActivity2", "xx1---线程--");
			// The flag is set before the sync, so even a failed sync makes later runs skip the
			// clearing step.
			activity.app.setLoading(true);
			PersonalInfoSync.clearPersonalData(activity);
			if (PersonalInfoSync.syncClassData(activity, activity.classId, activity.className)) {
				list = activity.queryFamilies();
				message.what = 2;
				message.obj = list;
				Log.d("MainBabyFilesActivity2", "---1----");
				Log.d("MainBabyFilesActivity2", "该处执行---");
			} else {
				message.what = -1;
			}
		} else {
			Log.d("MainBabyFilesActivity2", "xx2---线程--");
			list = activity.queryFamilies();
			// A non-empty local list is sent as is, with no network call.
			if (list.size() != 0) {
				message.what = 2;
				message.obj = list;
				Log.d("MainBabyFilesActivity2", "---2----");
			} else {
				Cursor cursor = sqLiteDatabase.rawQuery(
						new StringBuilder("SELECT * FROM staff_info WHERE class_id = ? ")
								.toString(), new String[] { activity.classId });
				// With no staff rows, a sync is tried. With rows present, the empty list is
				// reported as code 2, and the handler shows its no-children toast.
				if (cursor.getCount() == 0) {
					if (PersonalInfoSync.syncClassData(activity, activity.classId,
							activity.className)) {
						list = activity.queryFamilies();
						message.what = 2;
						message.obj = list;
						Log.d("MainBabyFilesActivity2", "---3----");
					} else {
						message.what = -1;
					}
				} else {
					message.what = 2;
					message.obj = list;
					Log.d("MainBabyFilesActivity2", "---4----");
				}
				cursor.close();
			}
		}
		// The same list is also stored as the class children for the service screen. After a
		// failed first sync it is the empty list created above.
		activity.handler.sendMessage(message);
		activity.app.setClassChildren(list);
		sqLiteDatabase.close();
	}
}
