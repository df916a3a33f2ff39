/*
 * Mutable string pair with no checks; both fields start null until set, and AttachAdapter shows
 * only the value.
 */
package com.xd.bean;

/**
 * 键值对。收文箱附件列表用它存附件：key 是附件编号（AttachSerID / ID），value 是附件名
 * （AttachName / Name）。
 */
public class KeyValuePair {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
