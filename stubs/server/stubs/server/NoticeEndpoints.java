/*
 * Notice endpoints of the school server stand-in (test scope): the teacher's notices (sent by or
 * to the teacher, newest first, ten a page), marking one read, its read counts and readers, the
 * kindergarten's teachers as receivers, and sending a new notice to some of them.
 * A notice row holds "receivers" and "readers" as comma lists of teacher ids.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NoticeEndpoints {

	static final int PAGE_SIZE = 10;

	private NoticeEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "getnoticelist.ashx", (teacher, form) -> {
			String me = teacher.get("id");
			List<Map<String, String>> notices = store.where("notice",
					n -> me.equals(n.get("senderId")) || ids(n, "receivers").contains(me));
			notices.sort((a, b) -> Integer.parseInt(b.get("id")) - Integer.parseInt(a.get("id")));
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> n : Endpoints.page(notices, form.get("page"), PAGE_SIZE)) {
				boolean forMe = ids(n, "receivers").contains(me);
				Map<String, String> sender = store.find("teacher", "id", n.get("senderId"));
				xml.open("Notice").fields(n, "ID", "id", "Title", "title", "Content", "content", "Date", "date")
						.el("ISent", flag(me.equals(n.get("senderId")))).el("ForMe", flag(forMe))
						.el("ILooked", flag(!forMe || ids(n, "readers").contains(me)))
						.el("SenderName", sender.get("name")).el("tsid", n.get("id")).close("Notice");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "updatenoticereaded.ashx", (teacher, form) -> {
			Map<String, String> n = store.find("notice", "id", form.get("notificationid"));
			if (n == null || !ids(n, "receivers").contains(teacher.get("id"))) {
				return SchoolServer.Response.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?><root property=\"REQUEST_FALSE\">"
						+ "<NoticeList property=\"SYSTEM_ERROR\"><ErrDescribe>没有这条通知</ErrDescribe></NoticeList></root>");
			}
			List<String> readers = ids(n, "readers");
			if (!readers.contains(teacher.get("id"))) {
				readers.add(teacher.get("id"));
				n.put("readers", String.join(",", readers));
			}
			return SchoolServer.Response.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?><root property=\"SUCCESS\">"
					+ "<NoticeList property=\"SUCCESS\"/></root>");
		});
		Endpoints.forTeacher(server, "getnoticereaderscount.ashx", (teacher, form) -> {
			Map<String, String> n = visible(store, teacher, form.get("notificationid"));
			if (n == null) {
				return Xml.root("REQUEST_FALSE").done();
			}
			int read = 0;
			for (String id : ids(n, "receivers")) {
				read += ids(n, "readers").contains(id) ? 1 : 0;
			}
			return Xml.root("REQUEST_TRUE").el("ReadedCount", String.valueOf(read))
					.el("UnreadedCount", String.valueOf(ids(n, "receivers").size() - read)).done();
		});
		Endpoints.forTeacher(server, "getreaderdetail.ashx", (teacher, form) -> {
			Map<String, String> n = visible(store, teacher, form.get("notificationid"));
			if (n == null) {
				return Xml.root("REQUEST_FALSE").done();
			}
			Xml xml = Xml.root("REQUEST_TRUE");
			for (String id : ids(n, "receivers")) {
				xml.open("Detail").el("Name", store.find("teacher", "id", id).get("name"))
						.el("ReadStatus", ids(n, "readers").contains(id) ? "已读" : "未读").close("Detail");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "getreceiverlist.ashx", (teacher, form) -> {
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> t : colleagues(store, teacher)) {
				List<String> classes = new ArrayList<String>();
				for (Map<String, String> c : store.where("class", c -> Endpoints.teaches(store, t, c.get("id")))) {
					classes.add(c.get("name"));
				}
				xml.open("Receiver").el("TeacherID", t.get("id")).el("ClassName", String.join(",", classes))
						.el("TeacherName", t.get("name")).el("TeacherTele", t.get("phone")).close("Receiver");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "setsendnotification.ashx", (teacher, form) -> {
			List<String> receivers = Arrays.asList(form.getOrDefault("id", "").split(","));
			List<String> known = new ArrayList<String>();
			for (Map<String, String> t : colleagues(store, teacher)) {
				known.add(t.get("id"));
			}
			String title = form.getOrDefault("notificationtitle", "");
			String content = form.getOrDefault("notificationcontent", "");
			if (title.isEmpty() || content.isEmpty() || !known.containsAll(receivers)) {
				return Xml.root("REQUEST_FALSE").el("Flag", "FALSE").done();
			}
			Map<String, String> n = new LinkedHashMap<String, String>();
			n.put("senderId", teacher.get("id"));
			n.put("title", title);
			n.put("content", content);
			n.put("date", form.get("notificationtime"));
			n.put("receivers", String.join(",", receivers));
			n.put("readers", "");
			store.insert("notice", n);
			return Xml.root("REQUEST_TRUE").el("Flag", "TRUE").done();
		});
	}

	/** The ids in a comma-list field of the row (a new, changeable list). */
	static List<String> ids(Map<String, String> row, String field) {
		List<String> ids = new ArrayList<String>();
		for (String id : String.valueOf(row.get(field)).split(",")) {
			if (!id.isEmpty() && !"null".equals(id)) {
				ids.add(id);
			}
		}
		return ids;
	}

	/** The notice if the teacher sent or received it, else null. */
	static Map<String, String> visible(Store store, Map<String, String> teacher, String noticeId) {
		Map<String, String> n = store.find("notice", "id", noticeId);
		boolean mine = n != null && (teacher.get("id").equals(n.get("senderId"))
				|| ids(n, "receivers").contains(teacher.get("id")));
		return mine ? n : null;
	}

	/** The teachers of the teacher's kindergarten. */
	static List<Map<String, String>> colleagues(Store store, Map<String, String> teacher) {
		return store.where("teacher", t -> teacher.get("kindergartenId").equals(t.get("kindergartenId")));
	}

	static String flag(boolean value) {
		return value ? "TRUE" : "FALSE";
	}
}
