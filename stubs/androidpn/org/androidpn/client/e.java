/*
 * Stand-in for the androidpn push client's log helper.
 */
package org.androidpn.client;

public final class e {

	private e() {
	}

	/** The log tag for a class. */
	public static String a(Class<?> cls) {
		return "androidpn_" + cls.getSimpleName();
	}
}
