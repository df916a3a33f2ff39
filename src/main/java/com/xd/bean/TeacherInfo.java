/*
 * Serializable summary of one teacher's session and school data: identity strings, a cookie,
 * several counters, paging numbers and a list of TeacherDetail entries. Details are built in two
 * steps: newDetailList starts a fresh list owned by this object, and createDetail makes an entry
 * linked to this teacher, which the caller then adds to that list.
 */
package com.xd.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String remark;
	private String schoolName;
	private String className;
	private String schoolId;
	private String userId;
	private String userName;
	private String email;
	private int classCount;
	private int roomCount;
	private int studentCount;
	private String cookie;
	private int pageIndex;
	private int totalPages;
	private int rank;
	private int status;

	/**
	 * Null until newDetailList is first called; no setter assigns it.
	 */
	private List<TeacherDetail> details;

	public String getUserId() {
		return userId;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setClassCount(int classCount) {
		this.classCount = classCount;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCookie() {
		return cookie;
	}

	public void setStudentCount(int studentCount) {
		this.studentCount = studentCount;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getEmail() {
		return email;
	}

	public void setRoomCount(int roomCount) {
		this.roomCount = roomCount;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public int getRank() {
		return rank;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * Replaces any earlier list with a new empty one and returns it, so callers fill it in place;
	 * entries of the old list are dropped from this object.
	 */
	public List<TeacherDetail> newDetailList() {
		details = new ArrayList<TeacherDetail>();
		return details;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Does not add the new entry to details; it only links the entry back to this object through
	 * its owner field.
	 */
	public TeacherDetail createDetail() {
		return new TeacherDetail(this);
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getClassCount() {
		return classCount;
	}

	public int getStudentCount() {
		return studentCount;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public int getRoomCount() {
		return roomCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public String getRemark() {
		return remark;
	}

	public int getStatus() {
		return status;
	}
}
