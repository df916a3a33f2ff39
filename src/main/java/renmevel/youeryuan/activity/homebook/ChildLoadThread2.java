/*
 * Loads the children of the selected class in the background and reports to the activity's
 * babyHandler. It sends what -1 when the server is unreachable, 0 when a class sync fails, and 1
 * with the list read from the local family_info table. The MyApplication loading flag chooses
 * between two paths: a full resync that clears personal data and reloads the class before
 * querying, or a local read that syncs only when the table has no rows for the class.
 */
package renmevel.youeryuan.activity.homebook;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.db.DBHelper;
import com.xd.util.PersonalInfoSync;

import java.util.ArrayList;

import renmevel.youeryuan.application.MyApplication;

class ChildLoadThread2 extends Thread {
   final MainHomeBookHomeActivity activity;

   ChildLoadThread2(MainHomeBookHomeActivity activity) {
      this.activity = activity;
   }

   public void run() {
      Message message = new Message();
      MyApplication application = new MyApplication();
      ArrayList accounts = new ArrayList();
      DBHelper dBHelper = new DBHelper(activity);
      SQLiteDatabase db = dBHelper.getReadableDatabase();
      if (HttpUtil.isServerReachable()) {
         if (!application.isLoading()) {
            application.setLoading(true);
            PersonalInfoSync.clearPersonalData(activity);
            if (PersonalInfoSync.syncClassData(activity, activity.currentClassId, activity.userNameView.getText().toString())) {
               Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.currentClassId});
               message.obj = activity.readChildren(cursor);
               message.what = 1;
            } else {
               message.what = 0;
            }
         } else {
            Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.currentClassId});
            if (cursor.getCount() > 0) {
               message.obj = activity.readChildren(cursor);
               message.what = 1;
            } else {
               // The empty cursor is closed before the sync, and the query after the sync opens a
               // new cursor that can see the rows just written.
               cursor.close();
               if (PersonalInfoSync.syncClassData(activity, activity.currentClassId, activity.userNameView.getText().toString())) {
                  cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[]{activity.currentClassId});
                  message.obj = activity.readChildren(cursor);
                  message.what = 1;
               } else {
                  message.what = 0;
               }
            }
         }
      } else {
         message.what = -1;
      }
      // Every branch reaches this send, so each run posts exactly one message; obj stays null for
      // what -1 and 0.
      activity.babyHandler.sendMessage(message);
      db.close();
   }
}
