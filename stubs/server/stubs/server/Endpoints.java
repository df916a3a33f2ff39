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
		ClassEndpoints.register(server);
		SmsEndpoints.register(server);
		InboxEndpoints.register(server);
		SwipeEndpoints.register(server);
		AccountSettingEndpoints.register(server);
		DiaryEndpoints.register(server);
		HomeBookEndpoints.register(server);
		NoticeEndpoints.register(server);
		SnapshotEndpoints.register(server);
	}

	/** A handler that runs only for a logged-in teacher. */
	public interface TeacherHandler {
		SchoolServer.Response handle(Map<String, String> teacher, Map<String, String> form);
	}

	/** Registers the handler behind the login check: a stale cookie is answered loginFailed(). */
	public static void forTeacher(SchoolServer server, String endpoint, TeacherHandler handler) {
		server.on(endpoint, form -> {
			Map<String, String> teacher = teacher(server.store, form);
			return teacher == null ? loginFailed() : handler.handle(teacher, form);
		});
	}

	/** The teacher whose login cookie the form carries (as "cookie"), or null. */
	public static Map<String, String> teacher(Store store, Map<String, String> form) {
		Map<String, String> session = store.find("session", "cookie", form.get("cookie"));
		return session == null ? null : store.find("teacher", "id", session.get("teacherId"));
	}

	/** The answer to a request whose cookie is not a logged-in teacher's. */
	public static SchoolServer.Response loginFailed() {
		return Xml.root("SYSTEM_ERROR").el("ErrDescribe", "登录验证失败").done();
	}

	/** Whether the teacher teaches the class. */
	public static boolean teaches(Store store, Map<String, String> teacher, String classId) {
		Map<String, String> c = store.find("class", "id", classId);
		return c != null && ("," + c.get("teachers") + ",").contains("," + teacher.get("id") + ",");
	}
}
