/*
 * Stand-in for the androidpn push client's ServiceManager (the library is served by no registry):
 * only the members the app calls. There is no push server here; starting the service records the
 * notification icon and creates a client that is connected under this device's name (made on the
 * first start and kept in the client's preferences as XMPP_USERNAME), stopping drops it.
 */
package org.androidpn.client;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class ServiceManager {

	static final String PREFERENCES = "client_preferences";

	private final Context context;

	public ServiceManager(Context context) {
		this.context = context;
	}

	/** Sets the icon of the push notifications. */
	public void a(int iconId) {
		prefs(context).edit().putInt("NOTIFICATION_ICON", iconId).commit();
	}

	/** Starts the push service. */
	public void a() {
		SharedPreferences prefs = prefs(context);
		if (!prefs.contains("XMPP_USERNAME")) {
			prefs.edit().putString("XMPP_USERNAME", UUID.randomUUID().toString().replace("-", "")).commit();
		}
		b.a = new w();
	}

	/** Stops the push service. */
	public static void a(Context context) {
		b.a = null;
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
