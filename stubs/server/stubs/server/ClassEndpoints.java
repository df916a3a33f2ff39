/*
 * Class endpoints of the school server stand-in (test scope): the staff and the children (with
 * their parents) of one of the teacher's classes.
 */
package stubs.server;

import java.util.Map;

final class ClassEndpoints {

	private ClassEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "receiver.ashx", (teacher, form) -> {
			String classId = form.get("classId");
			if (!Endpoints.teaches(store, teacher, classId)) {
				return Xml.root("REQUEST_FALSE").done();
			}
			Xml xml = Xml.root("REQUEST_TRUE").open("StaffItem");
			for (Map<String, String> staff : store.where("teacher", t -> Endpoints.teaches(store, t, classId))) {
				xml.open("Staff").fields(staff, "StaffId", "id", "StaffName", "name", "StaffCardNum", "cardNum",
						"StaffTel", "phone").close("Staff");
			}
			xml.close("StaffItem").open("ChildItem");
			for (Map<String, String> child : store.where("child", c -> classId.equals(c.get("classId")))) {
				xml.open("Child").fields(child, "ChildId", "id", "ChildName", "name").open("FamilyItem");
				for (Map<String, String> parent : store.where("parent", p -> child.get("id").equals(p.get("childId")))) {
					xml.open("Family").fields(parent, "FamilyId", "id", "FamilyName", "name", "Relationship",
							"relationship", "TelNum", "tel", "CardNum", "cardNum", "ServiceStatus", "serviceStatus")
							.close("Family");
				}
				xml.close("FamilyItem").close("Child");
			}
			return xml.close("ChildItem").done();
		});
	}
}
