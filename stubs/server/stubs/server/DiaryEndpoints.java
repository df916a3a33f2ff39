/*
 * Work diary endpoints of the school server stand-in (test scope): the kindergarten's diary
 * categories, the teacher's diaries page by page (newest first, searched by title, date or
 * content), and adding, changing and deleting a diary.
 */
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DiaryEndpoints {

	static final int PAGE_SIZE = 5;

	private DiaryEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "getdiarycategory.ashx", (teacher, form) -> {
			Xml xml = Xml.root("SUCCESS");
			for (Map<String, String> c : store.where("diarycategory",
					c -> c.get("kindergartenId").equals(teacher.get("kindergartenId")))) {
				xml.open("Category").fields(c, "ID", "id", "Name", "name").close("Category");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "getdiarylist.ashx", (teacher, form) -> list(store, teacher, form));
		Endpoints.forTeacher(server, "adddiary.ashx", (teacher, form) -> {
			Map<String, String> category = category(store, teacher, form.get("diaryCategory"));
			if (category == null) {
				return Endpoints.error("日志分类不存在");
			}
			Map<String, String> diary = new LinkedHashMap<String, String>();
			diary.put("teacherId", teacher.get("id"));
			diary.put("categoryId", category.get("id"));
			copy(form, diary);
			diary.put("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			store.insert("diary", diary);
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "updatediary.ashx", (teacher, form) -> {
			Map<String, String> diary = own(store, teacher, form.get("diaryId"));
			if (diary == null) {
				return Endpoints.error("日记不存在");
			}
			String categoryId = form.get("diaryCategory");
			if (categoryId != null && !categoryId.isEmpty()) {
				Map<String, String> category = category(store, teacher, categoryId);
				if (category == null) {
					return Endpoints.error("日志分类不存在");
				}
				diary.put("categoryId", category.get("id"));
			}
			copy(form, diary);
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "deletediary.ashx", (teacher, form) -> {
			Map<String, String> diary = own(store, teacher, form.get("diaryId"));
			if (diary == null) {
				return Endpoints.error("日记不存在");
			}
			store.table("diary").remove(diary);
			return Xml.root("SUCCESS").done();
		});
	}

	/** One page (requestNO, from 1) of the teacher's diaries, newest first, searched by one key. */
	static SchoolServer.Response list(Store store, Map<String, String> teacher, Map<String, String> form) {
		String title = form.get("title");
		String content = form.get("content");
		LocalDate day = Endpoints.date(form.get("time"));
		List<Map<String, String>> found = store.where("diary", d -> d.get("teacherId").equals(teacher.get("id"))
				&& (title == null || d.get("title").contains(title))
				&& (content == null || d.get("content").contains(content))
				&& (form.get("time") == null || day != null && day.equals(Endpoints.date(d.get("endDate")))));
		found.sort((a, b) -> {
			int byDate = b.get("createDate").compareTo(a.get("createDate"));
			return byDate != 0 ? byDate : Integer.compare(Integer.parseInt(b.get("id")), Integer.parseInt(a.get("id")));
		});
		Xml xml = Xml.root("SUCCESS");
		for (Map<String, String> d : Endpoints.page(found, form.get("requestNO"), PAGE_SIZE)) {
			Map<String, String> category = store.find("diarycategory", "id", d.get("categoryId"));
			xml.open("Diary").el("DiaryID", d.get("id")).el("DiaryTitle", d.get("title"))
					.el("DiaryCategory", category == null ? "" : category.get("name"))
					.fields(d, "EndDate", "endDate", "WorkPlace", "place", "Participants", "participants",
							"DiaryContent", "content", "CreateDate", "createDate")
					.close("Diary");
		}
		return xml.done();
	}

	private static void copy(Map<String, String> form, Map<String, String> diary) {
		String[] fields = { "diaryTitle", "title", "endDate", "endDate", "workPlace", "place", "participants",
				"participants", "diaryContent", "content" };
		for (int i = 0; i < fields.length; i += 2) {
			diary.put(fields[i + 1], form.get(fields[i]) == null ? "" : form.get(fields[i]));
		}
	}

	private static Map<String, String> category(Store store, Map<String, String> teacher, String id) {
		Map<String, String> c = store.find("diarycategory", "id", id);
		return c != null && c.get("kindergartenId").equals(teacher.get("kindergartenId")) ? c : null;
	}

	private static Map<String, String> own(Store store, Map<String, String> teacher, String id) {
		Map<String, String> d = store.find("diary", "id", id);
		return d != null && d.get("teacherId").equals(teacher.get("id")) ? d : null;
	}
}
