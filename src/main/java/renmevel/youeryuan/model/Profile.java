/*
 * Holds one periodic record from the home-school contact book as thirteen string slots with
 * getters and setters and no logic. Each slot is null until set, so a slot the parser did not fill
 * reads back null. Serializable lets a record be passed to its detail page.
 */
package renmevel.youeryuan.model;

import java.io.Serializable;

/**
 * 家园联系册中的一条周期记录。字段名沿用个人资料的名称，按槽位存放（见 PeriodRecordParser）：
 * name 为开始日期，nickname 为结束日期，birthday 至 hobby 为各项评价，remark 为家长评语；
 * gender 在打开详情前放入幼儿姓名。
 */
public class Profile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String nickname;
	/**
	 * birthday through hobby are nine consecutive evaluation slots in declaration order: birthday,
	 * phone, email, address, city, province, school, occupation, hobby.
	 */
	private String birthday;
	private String phone;
	private String email;
	private String address;
	private String city;
	private String province;
	private String school;
	private String occupation;
	private String hobby;
	private String remark;
	/**
	 * The parser does not fill gender; the caller sets it just before the detail page opens, so a
	 * record taken straight from parsing has no child name here.
	 */
	private String gender;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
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

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
}
