/*
 * Describes one selectable notice recipient as four string slots with getters and setters, all
 * null until set. It is Serializable so a recipient can be put into an Intent or Bundle.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一位可选的通知接收人（ReceiverListParser 生成）。
 * category 存教师姓名，title 存班级，code 存电话，summary 存教师 ID。
 */
public class Tag implements Serializable {

	private static final long serialVersionUID = 1L;

	private String category;// 教师姓名
	private String title;// 班级
	private String code;// 电话
	/**
	 * The teacher ID stays a String, so comparisons must use equals rather than ==.
	 */
	private String summary;// 教师 ID

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
