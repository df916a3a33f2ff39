/*
 * Decides whether a password is acceptable using three regular expressions that are compiled on
 * each call.
 */
package com.xd.connect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordValidator {

	private static String alnumPattern = "^[\\w_]{9,}+$";
	private static String digitPattern = "[0-9]";
	private static String letterPattern = "[a-zA-Z]";

	/**
	 * 至少9位字母或数字，且不能全是数字或全是字母
	 */
	public static boolean isValidPassword(String password) {
		Pattern pattern = Pattern.compile("^[A-Za-z0-9]{9,}$");
		Matcher matcher = pattern.matcher(password);
		boolean longAlnum = matcher.find();
		pattern = Pattern.compile("^[0-9]*$");
		matcher = pattern.matcher(password);
		boolean allDigits = matcher.find();
		pattern = Pattern.compile("^[A-Za-z]+$");
		matcher = pattern.matcher(password);
		boolean allLetters = matcher.find();
		// Needs 9 or more ASCII letters and digits and must mix both: abc123456 passes, 123456789
		// and abcdefghi fail, and abc12 fails on length.
		return longAlnum && (!allDigits) && (!allLetters);
	}

}
