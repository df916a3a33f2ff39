/*
 * Serializable record for one detail entry of a teacher, holding text fields, two counters, a
 * visibility flag and a list of activity records, and bound for life to the TeacherInfo passed in
 * at construction.
 */
package com.xd.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherDetail implements Serializable {

	private String name;
	private int count;
	private String title;
	private String type;
	private String note;
	private String code;
	private String date;
	private String level;
	private String comment;
	private String subject;
	private String extra;
	private int score;
	private boolean visible;
	private List<ActivityRecord> items;
	/**
	 * Set once in the constructor and not exposed by any getter here; because it is a
	 * non-transient field, serializing a detail also serializes its owning TeacherInfo.
	 */
	final TeacherInfo owner;

	public TeacherDetail(TeacherInfo info) {
		owner = info;
	}

	public String getSubject() {
		return subject;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setItems(List<ActivityRecord> items) {
		// Keeps the caller's list reference itself, so later changes to that list show up through
		// getItems.
		this.items = items;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getCode() {
		return code;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDate() {
		return date;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * The argument is named grade but is stored as level, which getLevel returns.
	 */
	public void setLevel(String grade) {
		this.level = grade;
	}

	public String getLevel() {
		return level;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getCount() {
		return count;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<ActivityRecord> getItems() {
		return items;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getScore() {
		return score;
	}

	public String getComment() {
		return comment;
	}
}
