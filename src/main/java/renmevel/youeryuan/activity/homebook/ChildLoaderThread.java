/*
 * Background loader that builds the child list for activity.currentClassId and posts it to
 * childHandler. It reads distinct children from the local family_info table, and syncs the class
 * data from the server first when needed. It posts what 1 with the list in obj, 0 when the sync
 * fails, and -1 when the server is unreachable.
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

class ChildLoaderThread extends Thread
{

    @Override
    public void run()
    {
        Message message = new Message();
        MyApplication app = new MyApplication();
        List list = new ArrayList();
        DBHelper helper = new DBHelper(activity);
        SQLiteDatabase db = helper.getReadableDatabase();
        if(HttpUtil.isServerReachable())
        {
            // When no load is already marked, the flag is set and local personal data is cleared
            // before a fresh sync; only then is the class's child list queried.
            if(!app.isLoading())
            {
                app.setLoading(true);
                PersonalInfoSync.clearPersonalData(activity);
                if(PersonalInfoSync.syncClassData(activity, activity.currentClassId, activity.classNameText.getText().toString()))
                {
                    // DISTINCT over child_id and child_name gives one row per child, even when
                    // several family records share that child.
                    Cursor syncedCursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[] {
                        activity.currentClassId
                    });
                    list = activity.readChildren(syncedCursor);
                    message.what = 1;
                    message.obj = list;
                } else
                {
                    message.what = 0;
                }
            } else
            {
                // While a load is flagged, rows already stored are used if there are any; only an
                // empty result triggers a sync and a second query.
                Cursor cursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[] {
                    activity.currentClassId
                });
                if(cursor.getCount() > 0)
                {
                    list = activity.readChildren(cursor);
                    message.what = 1;
                    message.obj = list;
                } else
                {
                cursor.close();
                if(PersonalInfoSync.syncClassData(activity, activity.currentClassId, activity.classNameText.getText().toString()))
                {
                    Cursor resyncedCursor = db.rawQuery("SELECT DISTINCT child_id,child_name FROM family_info WHERE class_id = ? ", new String[] {
                        activity.currentClassId
                    });
                    list = activity.readChildren(resyncedCursor);
                    message.what = 1;
                    message.obj = list;
                } else
                {
                    message.what = 0;
                }
                }
            }
        } else
        {
            message.what = -1;
        }
        // The database is closed only after the message is sent, once every query on it has run.
        activity.childHandler.sendMessage(message);
        db.close();
    }

    ChildLoaderThread(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
