/*
 * The school server stand-in's endpoint registry and session checks (test scope): each module's
 * handlers register themselves here; the checks, answers, paging and dates they share.
 */
package stubs.server;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Endpoints {

	private static final Pattern DATE = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日");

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
		return error("登录验证失败");
	}

	/** A refusal, with the description that the app shows. */
	public static SchoolServer.Response error(String describe) {
		return Xml.root("SYSTEM_ERROR").el("ErrDescribe", describe).done();
	}

	/** Whether the teacher teaches the class. */
	public static boolean teaches(Store store, Map<String, String> teacher, String classId) {
		Map<String, String> c = store.find("class", "id", classId);
		return c != null && listed(c.get("teachers"), teacher.get("id"));
	}

	/** Whether the teacher has the right (admin, sms, yyss, ...). */
	public static boolean hasRight(Map<String, String> teacher, String right) {
		return listed(teacher.get("rights"), right);
	}

	private static boolean listed(String commaList, String item) {
		return ("," + commaList + ",").contains("," + item + ",");
	}

	/** Page n (counted from 1; anything else is page 1) of the rows, size rows to a page. */
	public static List<Map<String, String>> page(List<Map<String, String>> rows, String n, int size) {
		int p;
		try {
			p = Math.max(1, Integer.parseInt(n));
		} catch (NumberFormatException e) {
			p = 1;
		}
		int from = Math.min(rows.size(), (p - 1) * size);
		return new ArrayList<Map<String, String>>(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	/** A date as the app writes it ("2024年9月2日"), or null. */
	public static LocalDate date(String text) {
		Matcher m = DATE.matcher(text == null ? "" : text);
		try {
			return m.matches() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
					Integer.parseInt(m.group(3))) : null;
		} catch (DateTimeException e) {
			return null;
		}
	}
}
