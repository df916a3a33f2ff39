/*
 * Loads the children of the selected class on a background thread and posts them to handlerTwo.
 * While the app's loading flag is off, it sets the flag, clears local personal data, syncs the
 * class from the server and then queries the family_info table. Once the flag is on, it reads the
 * table first and syncs only when no rows exist for the class. The outcome is sent as what 1 with
 * the Account list, 0 when the sync fails, or -1 when the server cannot be reached.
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

import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.application.MyApplication;

class ChildListLoader extends Thread {
	final MainHomeBookSchoolActivity activity;

	ChildListLoader(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		Message message = new Message();
		MyApplication app = (MyApplication) activity.getApplicationContext();
		List<Account> list = new ArrayList<Account>();
		DBHelper helper = new DBHelper(activity);
		SQLiteDatabase db = helper.getReadableDatabase();
		if (HttpUtil.isServerReachable()) {
			// The loading flag lives on the application object, so it is shared by every screen.
			// Only a load that finds it off clears the data and resyncs.
			if (!app.isLoading()) {
				app.setLoading(true);
				PersonalInfoSync.clearPersonalData(activity);
				if (PersonalInfoSync.syncClassData(activity, activity.selectedClass, activity.childIdView.getText().toString())) {
					// DISTINCT collapses repeated child_id/child_name pairs, so each child appears
					// once in the picker.
					Cursor c = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.selectedClass});
					list = activity.readChildren(c);
					message.what = 1;
					message.obj = list;
				} else {
					message.what = 0;
				}
			} else {
				Cursor c = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.selectedClass});
				// Rows already stored for this class are used directly; the server is contacted
				// only when the table has none.
				if (c.getCount() > 0) {
					list = activity.readChildren(c);
					message.what = 1;
					message.obj = list;
				} else if (PersonalInfoSync.syncClassData(activity, activity.selectedClass, activity.childIdView.getText().toString())) {
					Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.selectedClass});
					list = activity.readChildren(cursor);
					message.what = 1;
					message.obj = list;
				} else {
					message.what = 0;
				}
				c.close();
			}
		} else {
			message.what = -1;
		}
		activity.handlerTwo.sendMessage(message);
		// The database is closed after the message is sent; by then the list has already been
		// built from the cursor.
		db.close();
	}
}
