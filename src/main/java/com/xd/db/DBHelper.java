/*
 * Opens the local SQLite cache database and creates its six tables. The insert, delete and query
 * helpers each fetch the database from SQLiteOpenHelper on every call, so callers never hold a
 * SQLiteDatabase themselves.
 */
package com.xd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地缓存数据库：班级列表（web_class_info、oa_class_info，ClassInfoDao 读写）、班级的幼儿、家长与教职工
 * （child_info、family_info、staff_info，PersonalInfoSync 按列的顺序整行插入），以及收文附件
 * （LetterAttach，收文详情页按信件缓存）。
 */
public class DBHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "youeryuan.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the database file. Raising it
	 * makes the next open run onUpgrade, which drops and recreates every table.
	 */
	public static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 列的顺序即 "INSERT INTO 表 VALUES (...)" 的取值顺序
		db.execSQL("CREATE TABLE IF NOT EXISTS web_class_info (class_id TEXT, class_name TEXT)");
		// IF NOT EXISTS keeps a repeated call from failing on a table that already exists.
		db.execSQL("CREATE TABLE IF NOT EXISTS oa_class_info (class_id TEXT, class_name TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS child_info (child_id TEXT, child_name TEXT, class_id TEXT, class_name TEXT)");
		// family_info has ten columns in this order, so a full-row insert must supply exactly ten
		// values, with service_status last.
		db.execSQL("CREATE TABLE IF NOT EXISTS family_info (family_id TEXT, family_name TEXT, class_id TEXT, class_name TEXT,"
				+ " child_id TEXT, child_name TEXT, relationship TEXT, tel_num TEXT, card_num TEXT, service_status INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS staff_info (staff_id TEXT, staff_name TEXT, class_id TEXT, class_name TEXT, tel_num TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS LetterAttach (LetterSerID TEXT, AttachSerID TEXT, AttachName TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 表里只有能从服务器重新取得的缓存，升级时重建
		db.execSQL("DROP TABLE IF EXISTS web_class_info");
		db.execSQL("DROP TABLE IF EXISTS oa_class_info");
		db.execSQL("DROP TABLE IF EXISTS child_info");
		db.execSQL("DROP TABLE IF EXISTS family_info");
		db.execSQL("DROP TABLE IF EXISTS staff_info");
		db.execSQL("DROP TABLE IF EXISTS LetterAttach");
		// This runs only after all six drops, so the tables come back with the columns of the
		// current onCreate and no rows.
		onCreate(db);
	}

	/** 向表 table 插入一行，返回新行的 rowid，失败为 -1。 */
	public long insert(ContentValues values, String table) {
		SQLiteDatabase db = getWritableDatabase();
		// With nullColumnHack null, an empty ContentValues makes the insert fail and return -1.
		return db.insert(table, null, values);
	}

	/** 删除表 table 中满足 whereClause（参数用 ?）的行，返回删除的行数。 */
	public int delete(String table, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		// A null whereClause deletes every row of the table.
		return db.delete(table, whereClause, whereArgs);
	}

	/** 查询表 table；游标由调用者关闭，数据库随 close() 关闭。 */
	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		SQLiteDatabase db = getReadableDatabase();
		// getReadableDatabase returns the writable connection when it can be opened, so reads and
		// writes share one handle.
		return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}
}
