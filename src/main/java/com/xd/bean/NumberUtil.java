package com.xd.bean;

/**
 * 数字工具：把服务器返回的文本转成整数。
 */
public class NumberUtil {

	private NumberUtil() {
	}

	/**
	 * Parses a decimal integer, ignoring surrounding blanks. Null, empty or non-numeric text
	 * gives 0, so an album with a missing count shows 0 instead of failing the whole list.
	 */
	public static int parseInt(String text) {
		if (text == null) {
			return 0;
		}
		String trimmed = text.trim();
		if (trimmed.length() == 0) {
			return 0;
		}
		try {
			return Integer.parseInt(trimmed);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
