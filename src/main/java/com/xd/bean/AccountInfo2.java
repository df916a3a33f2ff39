/*
 * Holds one account's profile as a serializable set of strings, read and written only through the
 * getter and setter pairs below. No method checks, trims or converts a value, so null or empty
 * strings pass straight through, and each getter returns exactly what its setter last stored.
 */
package com.xd.bean;

import java.io.Serializable;

public class AccountInfo2 implements Serializable{
	
	/**
	 * Pinned to 1 so Java serialization does not derive a new version number from the class shape;
	 * objects written earlier keep deserializing while the field list stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String account;
	/**
	 * Stored and serialized exactly as set, with no transformation in this class.
	 */
	private String password;
	private String nickname;
	private String phone;
	private String emailAddress;
	private String avatar;	
	/**
	 * Birthday is kept as free text; no date format is parsed or enforced here.
	 */
	private String birthday;	
	private String gender;	
	private String address;
	private String city;
	private String province;
	private String zipCode;
	private String school;
	private String grade;
	private String classNo;
	private String remark;
	/**
	 * Token is just another serialized string; nothing in this class ties it to the account or
	 * password or clears it.
	 */
	private String token;
	
	
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getClassNo() {
		return classNo;
	}
	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	
	

}
