/*
 * Saves the permission values from a login to the private "authority" preferences and answers
 * permission checks from them. saveAuthority replaces whatever was saved before, and each check
 * reads the file again, so a new login takes effect at once.
 */
package com.xd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xd.connect.AdminInfo;

/**
 * 用户权限的本地保存与查询。登录时 LoginParser 把 UserAuthority 中各界面要查的几项存到私有配置文件
 * "authority"，键为节点名的小写（admin、mmxg、yyss、sms、kindergartenweb），值为服务器给的原文；
 * 没有登录信息时（程序被系统回收后重新打开）各页面从这里读取。某项没有保存、为空或为 "0" 即没有该项权限。
 */
public class ClassNameResolver {

	private static final String PREFS_NAME = "authority";

	public void saveAuthority(Context context, AdminInfo adminInfo) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
		// 先清掉上一个用户的权限，本次没有下发的项不会留下旧值
		editor.clear();
		put(editor, "admin", adminInfo.getAdmin());
		put(editor, "yyss", adminInfo.getYyss());
		put(editor, "mmxg", adminInfo.getMmxg());
		put(editor, "sms", adminInfo.getSms());
		put(editor, "kindergartenweb", adminInfo.getKindergartenWeb());
		// commit writes synchronously, so a check made right after login already sees the new
		// values.
		editor.commit();
	}

	private static void put(SharedPreferences.Editor editor, String key, String value) {
		// A null item is skipped, so after the clear it reads back as "" and counts as no
		// permission.
		if (value != null) {
			editor.putString(key, value);
		}
	}

	/** 读取保存的权限项 key（小写节点名），没有保存时为 ""。 */
	public String getValue(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	private boolean hasRight(Context context, String key) {
		String value = getValue(context, key).trim();
		// The value is trimmed first, so "   " and " 0 " both deny the right; any other text, such
		// as "1", grants it.
		return value.length() > 0 && !value.equals("0");
	}

	/** 营养膳食（yyss）：查看、上传和删除营养餐。 */
	public boolean hasNutritionPermission(Context context) {
		return hasRight(context, "yyss");
	}

	/** 短信（sms）：发送家园互动短信。 */
	public boolean hasSendPermission(Context context) {
		return hasRight(context, "sms");
	}
}
