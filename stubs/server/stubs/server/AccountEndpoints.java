/*
 * Account endpoints of the school server stand-in (test scope): login, logout and the report of the
 * device's push name (androidpn user) for the logged-in teacher.
 */
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AccountEndpoints {

	private AccountEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		server.on("teacherlogin.ashx", form -> login(store, form));
		server.on("teacherlogout.ashx", form -> {
			Map<String, String> session = store.find("session", "cookie", form.get("cookie"));
			if (session != null && session.get("teacherId").equals(form.get("id"))) {
				store.table("session").remove(session);
			}
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "teachermobileuser.ashx", (teacher, form) -> {
			if (!teacher.get("id").equals(form.get("id"))) {
				return Endpoints.loginFailed();
			}
			teacher.put("androidpn", form.get("androidpn"));
			return Xml.root("SUCCESS").done();
		});
	}

	/** Checks account and (MD5) password; on success opens a session and answers the teacher's data. */
	static SchoolServer.Response login(Store store, Map<String, String> form) {
		Map<String, String> teacher = store.find("teacher", "account", form.get("account"));
		if (teacher == null) {
			return Xml.root("LOGIN_ACCOUNT_ERROR").done();
		}
		if (!teacher.get("password").equalsIgnoreCase(String.valueOf(form.get("password")))) {
			return Xml.root("LOGIN_PASSWORD_ERROR").done();
		}
		Map<String, String> session = new LinkedHashMap<String, String>();
		session.put("cookie", UUID.randomUUID().toString());
		session.put("teacherId", teacher.get("id"));
		store.insert("session", session);
		Map<String, String> kindergarten = store.find("kindergarten", "id", teacher.get("kindergartenId"));
		Xml xml = Xml.root("LOGIN_SUCESS").el("Cookie", session.get("cookie"))
				.fields(teacher, "UserID", "id", "UserName", "name", "KinderGartenID", "kindergartenId", "UserEmail",
						"email", "DefaultSign", "sign")
				.el("KinderGartenName", kindergarten.get("name")).open("UserAuthority");
		for (String right : teacher.get("rights").split(",")) {
			xml.el(right, "1");
		}
		AccountSettingEndpoints.authority(store, teacher, xml);
		xml.el("KindergartenWeb", kindergarten.get("web"));
		for (String group : new String[] { "OAClasses", "WebClasses" }) {
			xml.open(group);
			for (Map<String, String> c : store.where("class", c -> Endpoints.teaches(store, teacher, c.get("id")))) {
				xml.open("Class").fields(c, "ClassID", "id", "ClassType", "type", "ClassName", "name").close("Class");
			}
			xml.close(group);
		}
		return xml.close("UserAuthority").done();
	}
}
