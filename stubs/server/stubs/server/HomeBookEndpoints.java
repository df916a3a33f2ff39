/*
 * Child appraisal (幼儿评估) endpoints of the school server stand-in (test scope): the kindergarten's
 * appraisal cycle (read, list, set by an admin), cycle and term appraisals that teachers post for
 * children of their classes, the families' home appraisals (seed data: families post them from
 * their own app), and a child's history by term. Dates travel as the app writes them ("2026年3月1日");
 * a date's term is its calendar half-year (months 1-6: 第1学期, 7-12: 第2学期).
 */
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class HomeBookEndpoints {

	/** Records per page of getappraiselist.ashx and getappraisehomelist.ashx (requestNO counts pages from 1). */
	static final int PAGE = 5;

	private static final String[] CYCLE_ITEMS = { "mood", "manners", "exercise", "groupActivity", "gameActivity", "meal",
			"readBook", "personalHygiene", "sleep" };
	private static final String[][] TERM_GROUPS = { { "HealthDevelopment", "growth", "motion", "healthHabit", "mood" },
			{ "RecognitionDevelopment", "cognitiveAbility", "count", "commonSense", "practicalAbility" },
			{ "LanguageDevelopment", "listening", "speaking" },
			{ "SocialDevelopment", "emotion", "selfAwareness", "socialAwareness" },
			{ "ArtDevelopment", "expression", "sensibility" } };
	private static final String[] HOME_ITEMS = { "goodManners", "noPiddle", "canPack", "loveClean", "reason",
			"respectElders", "sleepInHome", "canExpress", "loveObserve" };

	private HomeBookEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "getappraisecycle.ashx", (teacher, form) -> {
			Map<String, String> cycle = currentCycle(store, teacher);
			Xml xml = Xml.root("SUCCESS");
			return (cycle == null ? xml : xml.el("Cycle", cycle.get("name"))).done();
		});
		Endpoints.forTeacher(server, "getappraisecyclelist.ashx", (teacher, form) -> {
			Xml xml = Xml.root("SUCCESS");
			for (Map<String, String> cycle : store.table("appraisecycle")) {
				xml.open("Cycle").fields(cycle, "ID", "id", "Name", "name").close("Cycle");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "updateappraisecycle.ashx", (teacher, form) -> {
			if (!Endpoints.hasRight(teacher, "admin")) {
				return Endpoints.error("没有周期设置的权限");
			}
			if (store.find("appraisecycle", "id", form.get("cycle")) == null) {
				return Endpoints.error("没有该评估周期");
			}
			Map<String, String> setting = store.find("cyclesetting", "kindergartenId", teacher.get("kindergartenId"));
			if (setting == null) {
				setting = new LinkedHashMap<String, String>();
				setting.put("kindergartenId", teacher.get("kindergartenId"));
				store.insert("cyclesetting", setting);
			}
			setting.put("cycle", form.get("cycle"));
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "addcycleappraise.ashx", (teacher, form) -> {
			SchoolServer.Response refused = checkChildren(store, teacher, form.get("childId"));
			if (refused != null) {
				return refused;
			}
			if (Endpoints.date(form.get("beginDate")) == null || Endpoints.date(form.get("endDate")) == null) {
				return Endpoints.error("评估日期不正确");
			}
			for (String childId : form.get("childId").split(",")) {
				Map<String, String> row = record(childId, teacher, form, "period", "beginDate", "endDate", "comment");
				for (String item : CYCLE_ITEMS) {
					row.put(item, form.get(item));
				}
				store.insert("cycleappraise", row);
			}
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "addTermappraise.ashx", (teacher, form) -> {
			SchoolServer.Response refused = checkChildren(store, teacher, form.get("childId"));
			if (refused != null) {
				return refused;
			}
			for (String childId : form.get("childId").split(",")) {
				Map<String, String> row = record(childId, teacher, form, "year", "term", "comment");
				LocalDate today = LocalDate.now();
				row.put("date", today.getYear() + "年" + today.getMonthValue() + "月" + today.getDayOfMonth() + "日");
				for (String[] group : TERM_GROUPS) {
					for (int i = 1; i < group.length; i++) {
						row.put(group[i], form.get(group[i]));
					}
				}
				store.insert("termappraise", row);
			}
			return Xml.root("SUCCESS").done();
		});
		Endpoints.forTeacher(server, "getappraisetermlist.ashx", (teacher, form) -> {
			SchoolServer.Response refused = checkChildren(store, teacher, form.get("childId"));
			if (refused != null) {
				return refused;
			}
			TreeSet<String> terms = new TreeSet<String>(Comparator.reverseOrder());
			for (Map<String, String> row : store.where("termappraise", r -> r.get("childId").equals(form.get("childId")))) {
				terms.add(row.get("year") + "|" + row.get("term"));
			}
			for (String table : new String[] { "cycleappraise", "homeappraise" }) {
				for (Map<String, String> row : store.where(table, r -> r.get("childId").equals(form.get("childId")))) {
					terms.add(term(row.get("beginDate")));
				}
			}
			Xml xml = Xml.root("SUCCESS");
			for (String term : terms) {
				xml.open("AppraiseTerm").el("Year", term.split("\\|")[0]).el("Term", term.split("\\|")[1])
						.close("AppraiseTerm");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "getappraiselist.ashx", (teacher, form) -> {
			SchoolServer.Response refused = checkChildren(store, teacher, form.get("childId"));
			if (refused != null) {
				return refused;
			}
			Xml xml = Xml.root("SUCCESS");
			Map<String, String> termRecord = null;
			for (Map<String, String> row : store.where("termappraise", r -> r.get("childId").equals(form.get("childId"))
					&& r.get("year").equals(form.get("year")) && r.get("term").equals(form.get("term")))) {
				termRecord = row; // the latest one counts
			}
			if (termRecord != null) {
				xml.open("TermRecord").el("date", termRecord.get("date"));
				for (String[] group : TERM_GROUPS) {
					xml.open(group[0]);
					for (int i = 1; i < group.length; i++) {
						xml.el(group[i], termRecord.get(group[i]));
					}
					xml.close(group[0]);
				}
				xml.el("TeacherComment", termRecord.get("comment")).close("TermRecord");
			}
			for (Map<String, String> row : page(store, "cycleappraise", form)) {
				xml.open("PeriodRecord").fields(row, "beginDate", "beginDate", "endDate", "endDate");
				for (String item : CYCLE_ITEMS) {
					xml.el(item, row.get(item));
				}
				xml.el("TeacherComment", row.get("comment")).close("PeriodRecord");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "getappraisehomelist.ashx", (teacher, form) -> {
			SchoolServer.Response refused = checkChildren(store, teacher, form.get("childId"));
			if (refused != null) {
				return refused;
			}
			Xml xml = Xml.root("SUCCESS");
			for (Map<String, String> row : page(store, "homeappraise", form)) {
				xml.open("PeriodRecord").fields(row, "beginDate", "beginDate", "endDate", "endDate");
				for (String item : HOME_ITEMS) {
					xml.el(item, row.get(item));
				}
				xml.el("ParentComment", row.get("comment")).close("PeriodRecord");
			}
			return xml.done();
		});
	}

	/** The kindergarten's cycle setting as its appraisecycle row, or null when none is set. */
	private static Map<String, String> currentCycle(Store store, Map<String, String> teacher) {
		Map<String, String> setting = store.find("cyclesetting", "kindergartenId", teacher.get("kindergartenId"));
		return setting == null ? null : store.find("appraisecycle", "id", setting.get("cycle"));
	}

	/** An error answer unless every child of the comma-separated list is in one of the teacher's classes. */
	private static SchoolServer.Response checkChildren(Store store, Map<String, String> teacher, String childIds) {
		if (childIds == null || childIds.isEmpty()) {
			return Endpoints.error("请选择幼儿");
		}
		for (String childId : childIds.split(",")) {
			Map<String, String> child = store.find("child", "id", childId);
			if (child == null) {
				return Endpoints.error("没有该幼儿");
			}
			if (!Endpoints.teaches(store, teacher, child.get("classId"))) {
				return Endpoints.error("该幼儿不在您的班级");
			}
		}
		return null;
	}

	private static Map<String, String> record(String childId, Map<String, String> teacher, Map<String, String> form,
			String... fields) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("childId", childId);
		row.put("teacherId", teacher.get("id"));
		for (String field : fields) {
			row.put(field, form.get(field) == null ? "" : form.get(field));
		}
		return row;
	}

	/** The child's records of the year and term sent, latest begin date first, page requestNO. */
	private static List<Map<String, String>> page(Store store, String table, Map<String, String> form) {
		String term = form.get("year") + "|" + form.get("term");
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>(store.where(table,
				r -> r.get("childId").equals(form.get("childId")) && term.equals(term(r.get("beginDate")))));
		rows.sort(Comparator.comparing((Map<String, String> r) -> Endpoints.date(r.get("beginDate")))
				.thenComparing(r -> Integer.parseInt(r.get("id"))).reversed());
		return Endpoints.page(rows, form.get("requestNO"), PAGE);
	}

	/** "year|term" of a date: the calendar half-year it falls in. */
	private static String term(String text) {
		LocalDate date = Endpoints.date(text);
		return date.getYear() + "|" + (date.getMonthValue() <= 6 ? 1 : 2);
	}
}
