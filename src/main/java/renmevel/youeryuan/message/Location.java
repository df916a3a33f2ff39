/*
 * Carries one work-log entry as eight string slots with plain getters and setters and no logic.
 * Every slot stays null until its setter runs. Serializable lets the whole object ride in an
 * Intent extra to the detail page.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一篇工作日志（DiaryListParser 生成，经 "intent_diaryVo" 传给详情页）。
 * street 存日志 ID，postalCode 存标题，city 存分类，country 存结束日期，province 存工作地点，
 * landmark 存参与人，note 存日志内容，district 存创建日期。
 */
public class Location implements Serializable {

	/**
	 * Fixed version id for Java serialization; a stream written under a different value fails to
	 * read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The ID is held as a String rather than a number, so no parsing happens here.
	 */
	private String street;// 日志 ID
	private String province;// 工作地点
	private String city;// 分类
	private String note;// 日志内容
	private String country;// 结束日期
	private String landmark;// 参与人
	private String postalCode;// 标题
	private String district;// 创建日期

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLandmark() {
		return landmark;
	}

	public void setLandmark(String landmark) {
		this.landmark = landmark;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
