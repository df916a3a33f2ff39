package com.xd.bean;

import java.io.Serializable;

/**
 * 一周点评记录（PeriodRecord）。The setters are slots, see TermReportParser: beginDate goes to
 * idCard, endDate to remark, mood to className, manners to schoolName, exercise to birthday,
 * groupActivity to phone, gameActivity to email, meal to address, readBook to nickname,
 * personalHygiene to avatarUrl, sleep to gender and TeacherComment to studentNo. It travels to the
 * detail screen as an intent extra, hence Serializable.
 */
public class ProfileRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idCard;
	private String remark;
	private String className;
	private String schoolName;
	private String birthday;
	private String phone;
	private String email;
	private String address;
	private String nickname;
	private String avatarUrl;
	private String gender;
	private String studentNo;

	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getSchoolName() {
		return schoolName;
	}
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getStudentNo() {
		return studentNo;
	}
	public void setStudentNo(String studentNo) {
		this.studentNo = studentNo;
	}
}
