/*
 * Persists a flat set of string values and one boolean flag in a named Android SharedPreferences
 * store, with one getter and one setter per key. The constructor opens the store and a single
 * Editor that every setter reuses. Each setter puts its value and commits it at once, so a later
 * getter on any instance for the same store name sees it. Getters return an empty string for a key
 * never written, and isFirst returns true.
 */
package renmevel.youeryuan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	/**
	 * Two instances built with the same name read and write the same underlying store.
	 */
	private SharedPreferences prefs;
	/**
	 * Obtained once and reused by every setter; because each setter commits right after its put,
	 * no change is left pending between calls.
	 */
	private SharedPreferences.Editor editor;

	public AppPreferences(Context context, String PREFERENCES_NAME) {
		// MODE_PRIVATE limits the store to this application, and PREFERENCES_NAME picks which
		// store, so callers must pass the same name to see the same values.
		prefs = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	public String getAccount() {
		// Returns "" both for an account never set and for one set to null, since putString with
		// null removes the key; neither case can be told apart from an empty account.
		return prefs.getString("account", "");
	}

	public void setAccount(String account) {
		editor.putString("account", account);
		// commit writes synchronously on the calling thread, so the value is persisted by the time
		// the setter returns; every setter below follows the same put-then-commit pattern.
		editor.commit();
	}

	public String getPassword() {
		return prefs.getString("password", "");
	}

	public void setPassword(String password) {
		editor.putString("password", password);
		editor.commit();
	}

	public String getId() {
		return prefs.getString("id", "");
	}

	public void setId(String id) {
		editor.putString("id", id);
		editor.commit();
	}

	public String getName(){
		return prefs.getString("name", "");
	}
	
	public void setName(String name){
		editor.putString("name", name);
		editor.commit();
	}
	
	public String getGroupName(){
		return prefs.getString("groupname", "");
	}
	
	/**
	 * Writes key "groupid", which is separate from the "groupname" key used by setGroupName and
	 * getGroupName; setting one leaves the other unchanged.
	 */
	public void setGroupId(String groupid){
		editor.putString("groupid", groupid);
		editor.commit();
	}
	
	public String getDefaultSign() {
		return prefs.getString("defaultsign", "");
	}
	
	public void setGroupName(String name) {
		editor.putString("groupname",name);
		editor.commit();
	}
	
	public String getCookie() {
		return prefs.getString("cookie", "");
	}
	
	public void setDefaultSign(String sign) {
		editor.putString("defaultsign", sign);
		editor.commit();
	}
	
	public String getHomeBookAssessCircle() {
		return prefs.getString("homeBookAssessCircle", "");
	}
	
	public void setEmail(String email) {
		editor.putString("email",email);
		editor.commit();
	}
	
	/**
	 * Stores the whole cookie as one string; each call replaces the previous value rather than
	 * merging with it.
	 */
	public void setCookie(String cookie) {
		editor.putString("cookie", cookie);
		editor.commit();
	}
	
	public boolean isFirst() {
		// Defaults to true, so a store with no "isFirst" key reports true until setFirst(false) is
		// called; removing the key makes it true again.
		return prefs.getBoolean("isFirst", true);
	}

	public void setFirst(boolean isFirst) {
		editor.putBoolean("isFirst", isFirst);
		editor.commit();
	}

	/**
	 * The homeBook values come in ClassName and ClassId pairs under separate keys; each setter
	 * updates only its own key, so changing both halves of a pair takes two calls.
	 */
	public String getHomeBookCircleClassName() {
		return prefs.getString("homeBookCircleClassName", "");
	}

	public void setHomeBookAssessCircle(String s) {
		editor.putString("homeBookAssessCircle", s);
		editor.commit();
	}
	public String getHomeBookCircleClassId() {
		return prefs.getString("homeBookCircleClassId", "");
	}

	public void setSnapshotClassName(String s) {
		editor.putString("snapshotClassName", s);
		editor.commit();
	}
	
	public String getHomeBookTermStr() {
		return prefs.getString("homeBookTermStr", "");
	}
	
	public void setSnapshotClassId(String s) {
		editor.putString("snapshotClassId", s);
		editor.commit();
	}

	public String getHomeBookTermClassName() {
		return prefs.getString("homeBookTermClassName", "");
	}
	
	public void setSnapshotChildName(String s) {
		editor.putString("snapshotChildName", s);
		editor.commit();
	}

	public String getHomeBookTermClassId() {
		return prefs.getString("homeBookTermClassId", "");
	}
	
	public void setSnapshotChildId(String s) {
		editor.putString("snapshotChildId", s);
		editor.commit();
	}

	public String getHomeBookSchoolClassName() {
		return prefs.getString("homeBookSchoolClassName", "");
	}
	
	public void setHomeBookCircleClassName(String s) {
		editor.putString("homeBookCircleClassName", s);
		editor.commit();
	}

	public String getHomeBookSchoolClassId() {
		return prefs.getString("homeBookSchoolClassId", "");
	}

	public void setHomeBookCircleClassId(String s) {
		editor.putString("homeBookCircleClassId", s);
		editor.commit();
	}
	
	public String getHomeBookHomeClassName() {
		return prefs.getString("homeBookHomeClassName", "");
	}
	
	public void setHomeBookTermStr(String s) {
		editor.putString("homeBookTermStr", s);
		editor.commit();
	}

	public String getHomeBookHomeClassId() {
		return prefs.getString("homeBookHomeClassId", "");
	}
	
	public void setHomeBookTermClassName(String s) {
		editor.putString("homeBookTermClassName", s);
		editor.commit();
	}
	
	/**
	 * The date is stored as the given string, with no parsing and no check that the start comes
	 * before the end.
	 */
	public String getCycleAssessStartDate(){
		return prefs.getString("cycleAssessStartDate", "");
	}
	
	public void setHomeBookTermClassId(String s) {
		editor.putString("homeBookTermClassId", s);
		editor.commit();
	}
	
	public String getCycleAssessEndDate(){
		return prefs.getString("cycleAssessEndDate", "");
	}
	
	public void setHomeBookSchoolClassName(String s) {
		editor.putString("homeBookSchoolClassName", s);
		editor.commit();
	}
	
	public String getCycleTeacherSay(){
		return prefs.getString("cycleTeacherSay", "");
	}
	
	public void setHomeBookSchoolClassId(String s) {
		editor.putString("homeBookSchoolClassId", s);
		editor.commit();
	}
	
	/**
	 * Uses key "termTeacherSay", separate from "cycleTeacherSay", so the two texts never overwrite
	 * each other.
	 */
	public void setTermTeacherSay(String teacherSay){
		editor.putString("termTeacherSay", teacherSay);
		editor.commit();
	}
	
	public String getTermTeacherSay(){
		return prefs.getString("termTeacherSay", "");
	}
	public void setHomeBookHomeClassName(String s) {
		editor.putString("homeBookHomeClassName", s);
		editor.commit();
	}
	
	/**
	 * The key spelling is shared with getKindgartenWebId; changing it in only one of the two, or
	 * in both, would stop existing stored values from being found.
	 */
	public void setKindgartenWebId(String kindgartenWebId) {
		editor.putString("kindgartenWebId", kindgartenWebId);
		editor.commit();
	}
	
	public String getKindgartenWebId() {
		return prefs.getString("kindgartenWebId", "");
	}
	
	public void setHomeBookHomeClassId(String s) {
		editor.putString("homeBookHomeClassId", s);
		editor.commit();
	}
	
	public void setCycleAssessStartDate(String s){
		editor.putString("cycleAssessStartDate", s);
		editor.commit();
	}
	
	public void setCycleAssessEndDate(String s){
		editor.putString("cycleAssessEndDate", s);
		editor.commit();
	}
	
	public void setCycleTeacherSay(String s){
		editor.putString("cycleTeacherSay", s);
		editor.commit();
	}
}
