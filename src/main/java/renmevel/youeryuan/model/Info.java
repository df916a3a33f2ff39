/*
 * Holds one SMS reply as eight string slots, each null until its setter runs. The class is not
 * Serializable, so it cannot be passed as an Intent extra directly.
 */
package renmevel.youeryuan.model;

/**
 * 一条短信回复。字段名沿用通讯录卡片的名称，按槽位存放回复内容（见 ReplyListParser）：
 * name 为缩略图地址，phone 为回复 id，email 为回复类型，address 为回复人，zip 为回复人班级，
 * country 为回复日期，website 为回复时间，fax 为回复内容。
 */
public class Info {

	private String name;
	private String phone;
	private String email;
	private String address;
	private String zip;
	private String country;
	private String website;
	/**
	 * The reply text reads back null if the parser never set it.
	 */
	private String fax;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
}
