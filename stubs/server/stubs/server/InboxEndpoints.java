/*
 * Inbox endpoints of the school server stand-in (test scope): the superior notices sent to a
 * teacher (one "superiornoticeto" receipt per teacher, holding the read flag), paged ten to a
 * page, newest first; marking a notice read; its attachments and an attachment's bytes.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class InboxEndpoints {

	static final int PAGE_SIZE = 10;

	private InboxEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "superiornoticelist.ashx", (teacher, form) -> {
			List<Map<String, String>> receipts = store.where("superiornoticeto", r -> {
				Map<String, String> n = store.find("superiornotice", "id", r.get("noticeId"));
				return teacher.get("id").equals(r.get("teacherId")) && matches(n.get("sender"), form.get("sender"))
						&& matches(n.get("date"), form.get("sendtime")) && matches(n.get("title"), form.get("title"));
			});
			receipts.sort(Comparator.comparing(
					(Map<String, String> r) -> store.find("superiornotice", "id", r.get("noticeId")).get("date"))
					.thenComparing(r -> r.get("noticeId")).reversed());
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> r : Endpoints.page(receipts, form.get("times"), PAGE_SIZE)) {
				Map<String, String> n = store.find("superiornotice", "id", r.get("noticeId"));
				xml.open("SuperiorNotice").fields(n, "NoticeID", "id", "Sender", "sender", "Title", "title", "Important",
						"important", "SendDate", "date").fields(r, "Readed", "readed", "tsid", "id").close("SuperiorNotice");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "superiornoticereaded.ashx", (teacher, form) -> {
			Map<String, String> receipt = receipt(store, teacher, form.get("noticeid"));
			if (receipt == null) {
				return Endpoints.error("通知不存在");
			}
			receipt.put("readed", "TRUE");
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "superiornoticeattachments.ashx", (teacher, form) -> {
			String noticeId = form.get("noticeid");
			if (receipt(store, teacher, noticeId) == null) {
				return Endpoints.error("通知不存在");
			}
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> a : store.where("superiornoticeattachment", a -> noticeId.equals(a.get("noticeId")))) {
				xml.open("SuperiorNoticeattAchment").fields(a, "ID", "id", "Name", "name").close("SuperiorNoticeattAchment");
			}
			return xml.done();
		});
		// the attachment's bytes, for a teacher the notice was sent to; anything else is not found
		server.on("superiornoticeattachment.ashx", form -> {
			Map<String, String> teacher = Endpoints.teacher(store, form);
			Map<String, String> a = store.find("superiornoticeattachment", "id", form.get("attachmentid"));
			if (teacher == null || a == null || receipt(store, teacher, a.get("noticeId")) == null) {
				return null;
			}
			return new SchoolServer.Response(a.get("content").getBytes(StandardCharsets.UTF_8),
					"application/octet-stream");
		});
	}

	private static Map<String, String> receipt(Store store, Map<String, String> teacher, String noticeId) {
		List<Map<String, String>> found = store.where("superiornoticeto",
				r -> teacher.get("id").equals(r.get("teacherId")) && String.valueOf(noticeId).equals(r.get("noticeId")));
		return found.isEmpty() ? null : found.get(0);
	}

	/** An empty filter matches everything; otherwise the value must contain it. */
	private static boolean matches(String value, String filter) {
		return filter == null || filter.isEmpty() || value.contains(filter);
	}
}
