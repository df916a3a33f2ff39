package com.xd.bean;

/**
 * 短信语库的一个分组。ItemListParser stores the group ID as label and the group Name as code;
 * SmsNoteHelper shows the codes and looks up the label by code.
 */
public class LabelCode {

	private String label;
	private String code;

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
