/*
 * SMS endpoints of the school server stand-in (test scope), 家园互动: sending to a class, to the
 * whole kindergarten or to chosen persons (sendsms.ashx), the phrase library (smsdictgroup.ashx,
 * smsdict.ashx), the teacher's sent messages with their delivery state (websmslist.ashx,
 * websmsdetail.ashx, smscount.ashx, smslist.ashx), the parents' replies and the teacher's answers
 * (smsreply.ashx, replywebsms.ashx) and the messages parents sent to the teacher
 * (getteacherwebsms.ashx, getwebsmsreply.ashx).
 *
 * Tables: sms (one sent message), smsto (one receiver of it: status 1 sent, 0 waiting, -1 failed),
 * smsreply (a parent's reply to a sent message), smsreceived (a parent's message to a teacher),
 * smsanswer (the teacher's answer to a reply or to a received message), smsdictgroup and smsdict.
 */
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SmsEndpoints {

	private static final int PAGE_SIZE = 10;

	private SmsEndpoints() {
	}

	static void register(SchoolServer server) {
		Store store = server.store;
		Endpoints.forTeacher(server, "sendsms.ashx", (teacher, form) -> send(store, teacher, form));
		Endpoints.forTeacher(server, "smsdictgroup.ashx", (teacher, form) -> {
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> g : store.where("smsdictgroup",
					g -> g.get("kindergartenId").equals(teacher.get("kindergartenId")))) {
				xml.open("Group").fields(g, "ID", "id", "Name", "name").close("Group");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "smsdict.ashx", (teacher, form) -> {
			Map<String, String> group = store.find("smsdictgroup", "id", form.get("groupid"));
			if (group == null || !group.get("kindergartenId").equals(teacher.get("kindergartenId"))) {
				return Xml.root("REQUEST_FALSE").done();
			}
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> d : store.where("smsdict", d -> d.get("groupId").equals(group.get("id")))) {
				xml.el("Dict", d.get("text"));
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "websmslist.ashx", (teacher, form) -> {
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> sms : Endpoints.page(sent(store, teacher, null), form.get("requestTime"), PAGE_SIZE)) {
				List<Map<String, String>> to = store.where("smsto", r -> r.get("messageId").equals(sms.get("id")));
				xml.open("Message").fields(sms, "MessageId", "id", "ClassId", "classId", "className", "className",
						"MessageContent", "content", "Sign", "sign", "Date", "date", "Time", "time", "Sendway", "sendway")
						.el("CountAllSend", String.valueOf(to.size()))
						.el("CountReply", String.valueOf(replies(store, sms.get("id")).size()))
						.el("CountSuccess", count(to, "1")).el("CountGoing", count(to, "0"))
						.el("CountFail", count(to, "-1")).close("Message");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "websmsdetail.ashx", (teacher, form) -> {
			Map<String, String> sms = ownSms(store, teacher, form.get("messageId"));
			if (sms == null) {
				return Xml.root("REQUEST_FALSE").done();
			}
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> r : store.where("smsto", r -> r.get("messageId").equals(sms.get("id"))
					&& r.get("status").equals(form.get("status")))) {
				xml.open("Receiver").el("MinimapUrl", "").fields(r, "ReceiveName", "name", "ReceiveClassName", "className")
						.el("SendDate", sms.get("date")).el("SendTime", sms.get("time"))
						.el("SendStatus", r.get("status")).close("Receiver");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "smscount.ashx", (teacher, form) -> {
			List<Map<String, String>> to = platformSms(store, teacher, null);
			return Xml.root("REQUEST_TRUE").el("SuccessCount", count(to, "1")).el("FailCount", count(to, "-1"))
					.el("WaitingCount", count(to, "0")).done();
		});
		Endpoints.forTeacher(server, "smslist.ashx", (teacher, form) -> {
			Xml xml = Xml.root("REQUEST_TRUE");
			for (Map<String, String> r : Endpoints.page(platformSms(store, teacher, form.get("SMSStatus")),
					form.get("requestTime"), PAGE_SIZE)) {
				Map<String, String> sms = store.find("sms", "id", r.get("messageId"));
				int length = sms.get("content").length() + sms.get("sign").length();
				xml.open("SMS").fields(r, "MessageId", "messageId", "Mobile", "tel")
						.fields(sms, "MessageContent", "content", "Date", "date", "Time", "time")
						.el("SMSCount", String.valueOf((length + 69) / 70)).close("SMS");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "smsreply.ashx", (teacher, form) -> {
			Map<String, String> sms = ownSms(store, teacher, form.get("messageId"));
			if (sms == null) {
				return Xml.root("REQUEST_FALSE").done();
			}
			return replyList(Endpoints.page(replies(store, sms.get("id")), form.get("page"), PAGE_SIZE));
		});
		Endpoints.forTeacher(server, "replywebsms.ashx", (teacher, form) -> answer(store, teacher, form));
		Endpoints.forTeacher(server, "getteacherwebsms.ashx", (teacher, form) -> {
			List<Map<String, String>> received = store.where("smsreceived", m -> m.get("teacherId").equals(teacher.get("id")));
			received.sort(Comparator.comparing((Map<String, String> m) -> m.get("sendTime")).reversed());
			Xml xml = Xml.root("SUCCESS");
			for (Map<String, String> m : Endpoints.page(received, form.get("times"), PAGE_SIZE)) {
				List<Map<String, String>> answers = store.where("smsanswer", a -> a.get("messageId").equals(m.get("id")));
				Map<String, String> last = answers.isEmpty() ? null : answers.get(answers.size() - 1);
				xml.open("Message").fields(m, "tsid", "tsid", "ID", "id").el("ReplyTimes", String.valueOf(answers.size()))
						.fields(m, "Message", "message", "Sender", "sender", "SendTime", "sendTime", "Mobile", "mobile",
								"Name", "name", "ClassName", "className")
						.el("Img", "").el("Replyed", last == null ? "FALSE" : "TRUE")
						.el("ReplyTime", last == null ? "" : last.get("date") + " " + last.get("time"))
						.el("ReplyContent", last == null ? "" : last.get("content")).close("Message");
			}
			return xml.done();
		});
		Endpoints.forTeacher(server, "getwebsmsreply.ashx", (teacher, form) -> {
			Map<String, String> received = store.find("smsreceived", "id", form.get("messageId"));
			if (received == null || !received.get("teacherId").equals(teacher.get("id"))) {
				return Xml.root("REQUEST_FALSE").done();
			}
			return replyList(Endpoints.page(store.where("smsanswer", a -> a.get("messageId").equals(received.get("id"))),
					form.get("page"), PAGE_SIZE));
		});
	}

	/** Stores a message to a class (sendTag 0), the kindergarten (1) or chosen persons (-1). */
	private static SchoolServer.Response send(Store store, Map<String, String> teacher, Map<String, String> form) {
		String content = form.getOrDefault("content", "");
		if (content.isEmpty()) {
			return Endpoints.error("短信内容不能为空");
		}
		String tag = form.get("sendTag");
		String classId = form.get("classId");
		String className = "全园";
		List<Map<String, String>> receivers = new ArrayList<Map<String, String>>();
		if ("1".equals(tag)) {
			for (Map<String, String> c : store.table("class")) {
				receivers.addAll(parents(store, c.get("id")));
			}
		} else {
			if (!Endpoints.teaches(store, teacher, classId)) {
				return Endpoints.error("您不是该班级的老师");
			}
			className = store.find("class", "id", classId).get("name");
			if ("0".equals(tag)) {
				receivers.addAll(parents(store, classId));
			} else {
				// receiverId is the list of chosen "id-type": type 0 a parent, 1 a staff member
				for (String chosen : form.getOrDefault("receiverId", "").replaceAll("[\\[\\] ]", "").split(",")) {
					String[] idType = chosen.split("-");
					Map<String, String> r = null;
					if (idType.length == 2 && idType[1].equals("0")) {
						r = parents(store, classId).stream().filter(p -> p.get("receiverId").equals(idType[0])).findFirst()
								.orElse(null);
					} else if (idType.length == 2 && idType[1].equals("1")) {
						Map<String, String> staff = store.find("teacher", "id", idType[0]);
						if (staff != null && Endpoints.teaches(store, staff, classId)) {
							r = receiver("1", staff.get("id"), staff.get("name"), className, staff.get("phone"), "1");
						}
					}
					if (r == null) {
						return Endpoints.error("接收人不存在");
					}
					receivers.add(r);
				}
			}
		}
		LocalDateTime at = LocalDateTime.now();
		boolean fixed = "1".equals(form.get("fixTime"));
		if (fixed) {
			LocalDate d = Endpoints.date(form.get("date"));
			Matcher t = Pattern.compile("(\\d+)时(\\d+)分").matcher(form.getOrDefault("time", ""));
			if (d == null || !t.matches()) {
				return Endpoints.error("定时时间有误");
			}
			at = d.atTime(Integer.parseInt(t.group(1)), Integer.parseInt(t.group(2)));
		}
		Map<String, String> sms = new LinkedHashMap<String, String>();
		sms.put("teacherId", teacher.get("id"));
		sms.put("sendTag", tag);
		sms.put("classId", "1".equals(tag) ? "" : classId);
		sms.put("className", className);
		sms.put("content", content);
		sms.put("sign", form.getOrDefault("signature", ""));
		sms.put("date", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
		sms.put("time", at.format(DateTimeFormatter.ofPattern("HH:mm")));
		sms.put("fixTime", fixed ? "1" : "0");
		sms.put("mark", form.get("mark"));
		sms.put("sendway", form.get("sendway"));
		String id = store.insert("sms", sms);
		for (Map<String, String> r : receivers) {
			r.put("messageId", id);
			// a parent who has not opened the service gets nothing; a fixed time still waits
			r.put("status", "0".equals(r.remove("serviceStatus")) ? "-1" : fixed && at.isAfter(LocalDateTime.now()) ? "0" : "1");
			store.insert("smsto", r);
		}
		return Xml.root("SEND_TRUE").done();
	}

	/** Stores the teacher's answer to a reply of a sent message or to a received message. */
	private static SchoolServer.Response answer(Store store, Map<String, String> teacher, Map<String, String> form) {
		String messageId = form.get("messageId");
		String content = form.getOrDefault("replyContent", "");
		Map<String, String> received = store.find("smsreceived", "id", messageId);
		String toName;
		if (received != null && received.get("teacherId").equals(teacher.get("id"))) {
			toName = received.get("name");
		} else if (ownSms(store, teacher, messageId) != null) {
			Map<String, String> reply = null;
			for (Map<String, String> r : replies(store, messageId)) {
				if (r.get("replierId").equals(form.get("toUserId")) && r.get("replierType").equals(form.get("toUserType"))) {
					reply = r;
				}
			}
			if (reply == null) {
				return Xml.root("FAIL").done();
			}
			toName = reply.get("name");
		} else {
			return Xml.root("FAIL").done();
		}
		if (content.trim().isEmpty()) {
			return Xml.root("FAIL").done();
		}
		LocalDateTime now = LocalDateTime.now();
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("messageId", messageId);
		row.put("replierType", "2");
		row.put("replierId", teacher.get("id"));
		row.put("name", teacher.get("name"));
		row.put("className", "回复" + toName);
		row.put("content", content);
		row.put("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
		row.put("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
		store.insert("smsanswer", row);
		return Xml.root("SUCCESS").done();
	}

	private static SchoolServer.Response replyList(List<Map<String, String>> rows) {
		Xml xml = Xml.root("REQUEST_TRUE");
		for (Map<String, String> r : rows) {
			xml.open("Reply").fields(r, "ReplyId", "replierId", "ReplyType", "replierType", "ReplyName", "name")
					.el("MinimapUrl", "").fields(r, "ReplyClassName", "className", "ReplyContent", "content",
							"ReplyDate", "date", "ReplyTime", "time")
					.close("Reply");
		}
		return xml.done();
	}

	/** The parents of a class's children as receivers (type 0). */
	private static List<Map<String, String>> parents(Store store, String classId) {
		List<Map<String, String>> receivers = new ArrayList<Map<String, String>>();
		Map<String, String> c = store.find("class", "id", classId);
		for (Map<String, String> child : store.where("child", ch -> ch.get("classId").equals(classId))) {
			for (Map<String, String> p : store.where("parent", p -> p.get("childId").equals(child.get("id")))) {
				receivers.add(receiver("0", p.get("id"), p.get("name"), c.get("name"), p.get("tel"), p.get("serviceStatus")));
			}
		}
		return receivers;
	}

	private static Map<String, String> receiver(String type, String id, String name, String className, String tel,
			String serviceStatus) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		r.put("receiverType", type);
		r.put("receiverId", id);
		r.put("name", name);
		r.put("className", className);
		r.put("tel", tel);
		r.put("serviceStatus", serviceStatus);
		return r;
	}

	/** The teacher's sent messages, newest first, or only those sent through the SMS platform. */
	private static List<Map<String, String>> sent(Store store, Map<String, String> teacher, String sendway) {
		List<Map<String, String>> list = store.where("sms", s -> s.get("teacherId").equals(teacher.get("id"))
				&& (sendway == null || sendway.equals(s.get("sendway"))));
		list.sort(Comparator.comparing(SmsEndpoints::when).reversed());
		return list;
	}

	/** The single SMS of the teacher's messages sent through the SMS platform (send way 0). */
	private static List<Map<String, String>> platformSms(Store store, Map<String, String> teacher, String status) {
		List<Map<String, String>> to = new ArrayList<Map<String, String>>();
		for (Map<String, String> sms : sent(store, teacher, "0")) {
			to.addAll(store.where("smsto", r -> r.get("messageId").equals(sms.get("id"))
					&& (status == null || status.equals(r.get("status")))));
		}
		return to;
	}

	private static Map<String, String> ownSms(Store store, Map<String, String> teacher, String messageId) {
		Map<String, String> sms = store.find("sms", "id", messageId);
		return sms != null && sms.get("teacherId").equals(teacher.get("id")) ? sms : null;
	}

	/** The parents' replies to a sent message and the teacher's answers, in time order. */
	private static List<Map<String, String>> replies(Store store, String messageId) {
		List<Map<String, String>> list = store.where("smsreply", r -> r.get("messageId").equals(messageId));
		list.addAll(store.where("smsanswer", a -> a.get("messageId").equals(messageId)));
		list.sort(Comparator.comparing(SmsEndpoints::when));
		return list;
	}

	/** Sort key: date, time, then the order of the ids. */
	private static String when(Map<String, String> row) {
		return row.get("date") + row.get("time") + String.format("%010d", Long.parseLong(row.get("id")));
	}

	private static String count(List<Map<String, String>> to, String status) {
		return String.valueOf(to.stream().filter(r -> status.equals(r.get("status"))).count());
	}
}
