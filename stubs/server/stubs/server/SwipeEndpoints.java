/*
 * Swipe-card endpoints of the school server stand-in (test scope): from the "swipe" records
 * (cardNum, date, time) of one day, the count of a class's people who swiped and who did not
 * (ReadCardCount.ashx), and the list of their swipes, one row "not swiped" for each who did not
 * (ReadCardList.ashx). personalTag "0" means the class's children, "1" its staff. The date comes
 * as the app shows it, "2024年9月2日".
 */
package stubs.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SwipeEndpoints {

	private SwipeEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "readcardcount.ashx", (teacher, form) -> {
			String date = date(form.get("date"));
			if (date == null || !Endpoints.teaches(store, teacher, form.get("classId"))) {
				return Xml.root("REQUEST_FALSE").done();
			}
			int swiped = 0;
			List<Map<String, String>> people = people(store, form);
			for (Map<String, String> person : people) {
				if (!swipes(store, person, date).isEmpty()) {
					swiped++;
				}
			}
			return Xml.root("REQUEST_TRUE").el("NoSwipingNum", String.valueOf(people.size() - swiped))
					.el("SwipingNum", String.valueOf(swiped)).done();
		});
		Endpoints.forTeacher(server, "readcardlist.ashx", (teacher, form) -> {
			String date = date(form.get("date"));
			if (date == null || !Endpoints.teaches(store, teacher, form.get("classId"))) {
				return Xml.root("REQUEST_FALSE").done();
			}
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> person : people(store, form)) {
				List<Map<String, String>> swipes = swipes(store, person, date);
				if (swipes.isEmpty()) {
					row(xml, person, date, "", "0");
				}
				for (Map<String, String> swipe : swipes) {
					row(xml, person, date, swipe.get("time"), "1");
				}
			}
			return xml.done();
		});
	}

	private static void row(Xml xml, Map<String, String> person, String date, String time, String state) {
		xml.open("Swiping").el("PersonalId", person.get("id")).el("PersonalName", person.get("name"))
				.el("SwipingDate", date).el("SwipingTime", time).el("SwipingState", state).close("Swiping");
	}

	private static List<Map<String, String>> people(Store store, Map<String, String> form) {
		String classId = form.get("classId");
		if ("1".equals(form.get("personalTag"))) {
			return store.where("teacher", t -> Endpoints.teaches(store, t, classId));
		}
		return store.where("child", c -> classId.equals(c.get("classId")));
	}

	private static List<Map<String, String>> swipes(Store store, Map<String, String> person, String date) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>(store.where("swipe",
				s -> s.get("cardNum").equals(person.get("cardNum")) && s.get("date").equals(date)));
		found.sort((a, b) -> a.get("time").compareTo(b.get("time")));
		return found;
	}

	/** "2024年9月2日" as "2024-09-02", or null. */
	private static String date(String shown) {
		LocalDate date = Endpoints.date(shown);
		return date == null ? null : date.toString();
	}
}
