package com.xd.connect;

/**
 * One form field of a POST body: HttpUtil.buildParams encodes name=value pairs from these.
 */
public class NameValuePair {

	private final String name;

	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
