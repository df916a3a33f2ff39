/*
 * The school server stand-in's endpoint registry and session checks (test scope): each module's
 * handlers register themselves here.
 */
package stubs.server;

import java.util.Map;

public final class Endpoints {

	private Endpoints() {
	}

	static void registerAll(SchoolServer server) {
		AccountEndpoints.register(server);
	}

	/** The teacher whose login cookie the form carries (as "cookie"), or null. */
	public static Map<String, String> teacher(Store store, Map<String, String> form) {
		Map<String, String> session = store.find("session", "cookie", form.get("cookie"));
		return session == null ? null : store.find("teacher", "id", session.get("teacherId"));
	}
}
