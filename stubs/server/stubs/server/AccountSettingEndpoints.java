/*
 * Account endpoints of the school server stand-in (test scope) behind the login screen and the
 * settings, feedback and more tiles: password retrieval in three steps (security question and
 * answer), password change, feedback, the version check and each version's file, and the teachers'
 * extra authority items that the login answer carries (e.g. mmxg, the password change right).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountSettingEndpoints {

	private AccountSettingEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		server.on("userfindpwd1.ashx", form -> {
			Map<String, String> teacher = store.find("teacher", "account", form.get("account"));
			if (teacher == null) {
				return Xml.root("PASSWORD_RETRIEVE_NO_ACCOUNT_ERROR").done();
			}
			Map<String, String> question = store.find("question", "teacherId", teacher.get("id"));
			if (question == null) {
				return Xml.root("PASSWORD_RETRIEVE_SYSTEM_ERROR").el("ErrDescribe", "该账号未设置密码保护问题").done();
			}
			return Xml.root("PASSWORD_RETRIEVE_ACCOUNT_SUCESS").el("Question", question.get("question")).done();
		});
		server.on("userfindpwd2.ashx", form -> Xml
				.root(answered(store, form) != null ? "PASSWORD_RETRIEVE_ANSWER_SUCESS" : "PASSWORD_RETRIEVE_ANSWER_ERROR")
				.done());
		server.on("userfindpwd3.ashx", form -> {
			Map<String, String> teacher = answered(store, form);
			String newPassword = form.get("newpassword");
			if (teacher == null || newPassword == null || newPassword.isEmpty()) {
				return Xml.root("PASSWORD_RETRIEVE_ERROR").done();
			}
			teacher.put("password", newPassword);
			return Xml.root("PASSWORD_RETRIEVE_SUCESS").done();
		});
		server.on("teacherupdpwd.ashx", form -> {
			Map<String, String> teacher = Endpoints.teacher(store, form);
			if (teacher == null || !teacher.get("id").equals(form.get("id"))) {
				return Endpoints.loginFailed();
			}
			if (!teacher.get("account").equals(form.get("account"))) {
				return Xml.root("UPDATE_ACCOUNT_ERROR").done();
			}
			if (!teacher.get("password").equalsIgnoreCase(String.valueOf(form.get("password")))) {
				return Xml.root("UPDATE_PASSWORD_ERROR").done();
			}
			teacher.put("password", form.get("newpassword"));
			return Xml.root("UPDATE_SUCESS").done();
		});
		server.on("addfeedback.ashx", form -> {
			Map<String, String> teacher = Endpoints.teacher(store, form);
			if (teacher == null || !teacher.get("id").equals(form.get("teacherId"))) {
				return Endpoints.loginFailed();
			}
			Map<String, String> feedback = new LinkedHashMap<String, String>();
			feedback.put("teacherId", teacher.get("id"));
			feedback.put("content", form.get("feedBack"));
			store.insert("feedback", feedback);
			return Xml.root("SUCCESS").done();
		});
		server.on("mobileupdate.ashx", form -> {
			Map<String, String> newest = null;
			for (Map<String, String> v : store.where("version", v -> v.get("type").equals(form.get("type")))) {
				if (newest == null
						|| Integer.parseInt(v.get("versionCode")) > Integer.parseInt(newest.get("versionCode"))) {
					newest = v;
				}
			}
			if (newest == null) {
				return Xml.root("NONE").done();
			}
			return Xml.root(newest.get("type")).fields(newest, "VersionName", "versionName", "VersionCode",
					"versionCode", "DownloadUrl", "downloadUrl", "UpdateLog", "updateLog").done();
		});
		// each version's file (its seed content) at the download address that mobileupdate.ashx hands out
		for (Map<String, String> version : store.table("version")) {
			String url = version.get("downloadUrl");
			server.on(url.substring(url.lastIndexOf('/') + 1), form -> new SchoolServer.Response(
					store.find("version", "downloadUrl", url).get("content").getBytes(StandardCharsets.UTF_8),
					"application/vnd.android.package-archive"));
		}
	}

	/** The teacher whose account and security answer the form carries, or null. */
	private static Map<String, String> answered(Store store, Map<String, String> form) {
		Map<String, String> teacher = store.find("teacher", "account", form.get("account"));
		Map<String, String> question = teacher == null ? null : store.find("question", "teacherId", teacher.get("id"));
		return question != null && question.get("answer").equals(form.get("answer")) ? teacher : null;
	}

	/** The teacher's authority items beyond the plain rights (item -> value), inside UserAuthority. */
	static void authority(Store store, Map<String, String> teacher, Xml xml) {
		for (Map<String, String> a : store.where("authority", a -> a.get("teacherId").equals(teacher.get("id")))) {
			xml.el(a.get("item"), a.get("value"));
		}
	}
}
