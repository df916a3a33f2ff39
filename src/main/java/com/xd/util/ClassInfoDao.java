/*
 * Reads and replaces two local class lists, one in web_class_info and one in oa_class_info, with
 * each row being a class id and class name turned into a ClassInfo. Every method opens its own
 * DBHelper database and closes it before returning, so no connection is kept between calls. Saving
 * wipes the table before inserting, which makes each save a full replacement rather than a merge.
 */
package com.xd.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xd.bean.ClassInfo;
import com.xd.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoDao {
	/**
	 * Returns rows in whatever order the query yields; an empty table gives an empty list, never
	 * null.
	 */
	public List<ClassInfo> getClassList(Context context){
		List<ClassInfo> classList=new ArrayList<ClassInfo>();
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        String sqlStr="SELECT * FROM web_class_info";
		Cursor cursor=db.rawQuery(sqlStr,null);
		while(cursor.moveToNext()){
			String classId=cursor.getString(cursor.getColumnIndex("class_id"));
			String className=cursor.getString(cursor.getColumnIndex("class_name"));
			ClassInfo classInfo=new ClassInfo(classId, className);
			classList.add(classInfo);
		}
		cursor.close();
		db.close();
		return classList;
	}
	
	public void saveClassList(Context context, List<ClassInfo> classList){
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // Deleting first means an empty classList leaves the table empty; a null list throws at
        // size() after the delete has already run.
        String sqlStr="DELETE FROM web_class_info";
        db.execSQL(sqlStr);
        for(int i=0;i<classList.size();i++){
        	// VALUES without a column list relies on the table having exactly two columns, id then
        	// name, in that order.
        	db.execSQL("INSERT INTO web_class_info VALUES (?, ?)", new Object[]{
        		    classList.get(i).getClassId(), classList.get(i).getClassName()});
        }
        db.close();
	}
	
	/**
	 * Same read as getClassList, but from oa_class_info.
	 */
	public List<ClassInfo> getOaClassList(Context context){
		List<ClassInfo> classList=new ArrayList<ClassInfo>();
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        String sqlStr="SELECT * FROM oa_class_info";
		Cursor cursor=db.rawQuery(sqlStr,null);
		while(cursor.moveToNext()){
			String classId=cursor.getString(cursor.getColumnIndex("class_id"));
			String className=cursor.getString(cursor.getColumnIndex("class_name"));
			ClassInfo classInfo=new ClassInfo(classId, className);
			classList.add(classInfo);
		}
		cursor.close();
		db.close();
		return classList;
	}
	
		public void saveOaClassList(Context context, List<ClassInfo> classList){
		DBHelper dbHelper=new DBHelper(context);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        String sqlStr="DELETE FROM oa_class_info";
        db.execSQL(sqlStr);
        for(int i=0;i<classList.size();i++){
        	db.execSQL("INSERT INTO oa_class_info VALUES (?, ?)", new Object[]{
        		    classList.get(i).getClassId(), classList.get(i).getClassName()});
        }
        db.close();
	}
}
