package renmevel.youeryuan.account;

import android.app.Activity;

import java.util.Map;

import renmevel.youeryuan.AppTestCase;

/** Helpers of the account jobs' tests: the alert a tap leads to, the server's rows. */
public abstract class AccountTestCase extends AppTestCase {

	/** The message of the alert that tapping the view leads to. */
	static String alertAfterTap(Activity activity, int id) {
		return message(alertAfter(() -> activity.findViewById(id).performClick()));
	}

	Map<String, String> teacher(String id) {
		return server.store.find("teacher", "id", id);
	}

	boolean loggedIn(String teacherId) {
		return server.store.find("session", "teacherId", teacherId) != null;
	}
}
