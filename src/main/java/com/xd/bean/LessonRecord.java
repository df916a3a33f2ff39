/*
 * Mutable bean of six strings and one int, each read and written through a plain getter and setter
 * pair with no checks; strings never set stay null and period stays 0.
 */
package com.xd.bean;

/**
 * 宝宝档案里的一行幼儿/家长记录，从 family_info 表读出：title 是幼儿姓名，subject 是班级名，
 * teacher 是家长姓名，room 是与幼儿的关系，schedule 是手机号，notes 是卡号，period 是开通服务
 * 状态（1 为已开通）。
 */
public class LessonRecord {

	private String title;
	private String subject;
	private String teacher;
	private String room;
	private String schedule;
	private String notes;
	/**
	 * The class comment names 1 as opened; a record whose status was never set keeps the int
	 * default 0.
	 */
	private int period;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getTeacher() {
		return teacher;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public String getRoom() {
		return room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public String getSchedule() {
		return schedule;
	}
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
}
