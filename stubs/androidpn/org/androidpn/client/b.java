/*
 * Stand-in for the androidpn push client's holder of the running client (see ServiceManager).
 */
package org.androidpn.client;

public final class b {

	/** The running push client, or null while the service is stopped. */
	public static volatile w a;

	private b() {
	}
}
