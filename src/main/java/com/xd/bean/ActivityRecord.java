package com.xd.bean;

import java.io.Serializable;

/**
 * 幼儿的一位家长记录（TeacherDetail 的子项）。
 * StaffChildListParser fills it from a FamilyItem child: FamilyId goes to title, FamilyName to
 * date, Relationship to location, TelNum to organizer, CardNum to detail and ServiceStatus to
 * attendance; PersonalInfoSync writes the same fields into family_info.
 */
public class ActivityRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String date;
	private String location;
	private String organizer;
	private String detail;
	private int attendance;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getOrganizer() {
		return organizer;
	}
	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public int getAttendance() {
		return attendance;
	}
	public void setAttendance(int attendance) {
		this.attendance = attendance;
	}
}
