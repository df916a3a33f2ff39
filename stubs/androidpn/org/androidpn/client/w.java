/*
 * Stand-in for the androidpn push client's XMPP connection (see ServiceManager): connected from its
 * start, as there is no push server here to wait for.
 */
package org.androidpn.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class w {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Whether the client is connected and logged in to the push server. */
	public boolean o() {
		return true;
	}

	/** The handler that runs the client's callbacks on the main thread. */
	public Handler l() {
		return handler;
	}

	/** The client's error handler: here the client itself, which logs the error. */
	public w getErrorHandler() {
		return this;
	}

	public void onException(Exception error) {
		Log.e("androidpn", "push client error", error);
	}
}
