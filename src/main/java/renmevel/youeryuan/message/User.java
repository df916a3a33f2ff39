/*
 * Holds one login result as nine string slots with getters and setters and no logic. Each slot
 * reads null until it is set. Serializable lets a result be handed along in an Intent or Bundle.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 登录结果（LoginParser 生成，LoginTask 处理）。
 * avatar 存登录状态码，city 存 Cookie，id 存用户 ID，name 存用户名，gender 存幼儿园 ID，
 * email 存幼儿园名称，phone 存用户邮箱，bio 存默认签名，signature 存出错说明（ErrDescribe）。
 */
public class User implements Serializable {

	/**
	 * Version id for Java serialization; a stream written under a different value fails to read
	 * back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The status code is kept as a String, so checks against it compare text rather than numbers.
	 */
	private String avatar;// 登录状态
	private String city;// Cookie
	private String id;// 用户 ID
	private String name;// 用户名
	private String gender;// 幼儿园 ID
	private String email;// 幼儿园名称
	private String phone;// 用户邮箱
	private String bio;// 默认签名
	private String signature;// 出错说明

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
