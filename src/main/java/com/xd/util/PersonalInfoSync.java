/*
 * Downloads one class's staff and children from the server and caches them in the child_info,
 * family_info and staff_info tables, with clearPersonalData wiping all three. syncClassData posts
 * the teacher id, class id and cookie, parses the reply into TeacherDetail records, and sorts each
 * record by its score: 0 goes to the child and family tables, 1 to staff_info, and any other score
 * is skipped. It returns true only when the server was reachable, verification held and a non-null
 * list came back, even if that list is empty.
 */
package com.xd.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xd.bean.ActivityRecord;
import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.db.DBHelper;
import com.xd.reply.parse.StaffChildListParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

/**
 * 个人信息同步:用于获取并缓存个人相关信息
 */
public class PersonalInfoSync {
	/**
	 * Deletes every row but keeps the tables, so rows from all classes go, not just one.
	 */
	public static void clearPersonalData(Context context) {
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sqlStr="DELETE FROM child_info";
        db.execSQL(sqlStr);
        sqlStr="DELETE FROM family_info";
        db.execSQL(sqlStr);
        sqlStr="DELETE FROM staff_info";
        db.execSQL(sqlStr);
        db.close();
	}

	public static boolean syncClassData(Context context, String classId, String className) {
		List<TeacherDetail> teacherList=new ArrayList<TeacherDetail>();
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        TeacherInfo teacherInfo=new TeacherInfo();
        boolean flag=false;
        CookieVerifyUtil verifyUtil=new CookieVerifyUtil(context);
		if(HttpUtil.isServerReachable()){
			AppPreferences prefs=new AppPreferences(context, "saveUser");
			NameValuePair[] para={new NameValuePair("teacherId",prefs.getId()),
						  new NameValuePair("classId",classId),
						  new NameValuePair("cookie",prefs.getCookie())};
			Log.d("PersonalInfoUtil", "----从服务器上获取数据----");
			InputStream stream=HttpUtil.postForStream("http://www.school-service.example/mobilehandler/receiver.ashx",para,"POST");
			teacherList=StaffChildListParser.parseStaffAndChildren(stream,context);
			// A failed verification writes nothing and leaves the result false.
			if(!verifyUtil.isVerified()){
				// the class loaders call this from their worker threads: the dialog shows on the main thread
				new Handler(Looper.getMainLooper()).post(new Runnable(){public void run(){verifyUtil.showVerifyFailedDialog();}});
			}else if(teacherList!=null){				
				for(int i=0;i<teacherList.size();i++){
					teacherInfo.createDetail();
					TeacherDetail teacherDetail=teacherList.get(i);
					switch(teacherDetail.getScore()){
					case 0:
						// Children with activity records get one family_info row per record; the
						// ten values follow the table's column order, so any change to that table
						// must be matched here.
						if(teacherDetail.getItems()!=null){
							List<ActivityRecord> activityRecordList=teacherDetail.getItems();
							for(ActivityRecord aR:activityRecordList){
								db.execSQL("INSERT INTO family_info VALUES (?, ?, ?,?,?,?,?,?,?,?)", new Object[]{
					        		    aR.getTitle(),aR.getDate(),classId,className,teacherDetail.getName(),teacherDetail.getCode(),aR.getLocation(),aR.getOrganizer(),aR.getDetail(),aR.getAttendance()});
								Log.d("PersonalInfoUtil", teacherDetail.getCode()+"--"+aR.getLocation()+"--"+aR.getDate());
							}
						}else{
							// Children without records still get a family_info row, naming only
							// the class and child columns, with service_status 0.
							db.execSQL("INSERT INTO family_info(class_id,class_name,child_id,child_name,service_status) VALUES (?, ?, ?,?,?)", new Object[]{
				        		    classId,className,teacherDetail.getName(),teacherDetail.getCode(),0});
						}
						// Every score-0 record also gets one child_info row, whether or not it had
						// activity records.
						db.execSQL("INSERT INTO child_info VALUES (?, ?, ?,?)", new Object[]{
			        		    teacherDetail.getName(),teacherDetail.getCode(),classId,className});
						break;
					case 1:
						db.execSQL("INSERT INTO staff_info VALUES (?, ?, ?,?,?)", new Object[]{
			        		    teacherDetail.getName(),teacherDetail.getCode(),classId,className,teacherDetail.getComment()});
						break;
					}
				}
				flag=true;
			}
			Log.d("PersonalInfoUtil", "----插入数据库----");
		}
		// The database is closed before returning on every path, including when the server is
		// unreachable.
		db.close();
		return flag;
	}
}
