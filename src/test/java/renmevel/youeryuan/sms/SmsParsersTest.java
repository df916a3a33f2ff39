package renmevel.youeryuan.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.ErrorDescriptionParser;
import com.xd.reply.parse.ErrorTextParser;
import com.xd.reply.parse.FailureReasonParser;
import com.xd.reply.parse.ItemListParser;
import com.xd.reply.parse.MessageReplyListParser;
import com.xd.reply.parse.ReplyListParser;
import com.xd.reply.parse.SendCountParser;
import com.xd.reply.parse.SmsDetailListParser;
import com.xd.reply.parse.SmsDetailListParser2;
import com.xd.reply.parse.SmsReplyResultParser;
import com.xd.reply.parse.SmsTaskListParser;
import com.xd.reply.parse.SmsTaskListParser2;
import com.xd.reply.parse.StringListParser;
import com.xd.reply.parse.TeacherReplyResultParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.message.Post;
import renmevel.youeryuan.model.Info;

/** The SMS parsers on what the server stand-in answers. */
public class SmsParsersTest extends AppTestCase {

	private final Context context = RuntimeEnvironment.getApplication();
	private String cookie = "parsers";

	@Before
	public void session() {
		Map<String, String> session = new LinkedHashMap<String, String>();
		session.put("cookie", cookie);
		session.put("teacherId", "1001");
		server.store.insert("session", session);
	}

	private InputStream post(String endpoint, String... fields) {
		NameValuePair[] form = new NameValuePair[fields.length / 2 + 1];
		for (int i = 0; i < fields.length; i += 2) {
			form[i / 2] = new NameValuePair(fields[i], fields[i + 1]);
		}
		form[form.length - 1] = new NameValuePair("cookie", cookie);
		return HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/" + endpoint, form, "POST");
	}

	@Test
	public void sentMessagesCountsAndDeliveryState() {
		TeacherInfo newest = SmsTaskListParser2.parseTasks(post("websmslist.ashx", "requestTime", "1"), context).get(0);
		assertEquals("5002 全园 0 5/2/1/2 0", newest.getUserId() + " " + newest.getEmail() + " " + newest.getRank() + " "
				+ newest.getClassCount() + "/" + newest.getStudentCount() + "/" + newest.getPageIndex() + "/"
				+ newest.getRoomCount() + " " + newest.getTotalPages());
		assertTrue(SmsTaskListParser2.parseTasks(post("websmslist.ashx", "requestTime", "2"), context).isEmpty());
		assertArrayEquals(new int[] { 2, 2, 1 }, SendCountParser.parseSendCounts(post("smscount.ashx"), context));
		List<TeacherInfo> waiting = SmsTaskListParser.parseTasks(post("smslist.ashx", "SMSStatus", "0", "requestTime", "1"),
				context);
		assertEquals("1 13900000004 1", waiting.size() + " " + waiting.get(0).getRemark() + " " + waiting.get(0).getStatus());
		List<TeacherDetail> failed = SmsDetailListParser2.parseDetails(post("websmsdetail.ashx", "messageId", "5001", "status", "-1"),
				context);
		assertEquals("1 王芳 大一班 -1", failed.size() + " " + failed.get(0).getCode() + " " + failed.get(0).getNote() + " "
				+ failed.get(0).getCount());
		// another teacher's message
		assertNull(SmsDetailListParser2.parseDetails(post("websmsdetail.ashx", "messageId", "5003", "status", "1"), context));
	}

	@Test
	public void repliesAnswersAndReceivedMessages() {
		List<TeacherDetail> replies = SmsDetailListParser.parseDetails(post("smsreply.ashx", "messageId", "5001", "page", "1"), context);
		assertEquals("2 3001 1 张伟 收到，我们会准时参加。", replies.size() + " " + replies.get(0).getName() + " "
				+ replies.get(0).getSubject() + " " + replies.get(0).getCode() + " " + replies.get(0).getTitle());
		assertTrue(SmsReplyResultParser.parseSmsReplyResult(post("replywebsms.ashx", "messageId", "5001", "replyContent", "好",
				"toUserId", "3003", "toUserType", "1"), context));
		assertFalse(SmsReplyResultParser.parseSmsReplyResult(post("replywebsms.ashx", "messageId", "5999", "replyContent", "好",
				"toUserId", "3003", "toUserType", "1"), context));
		assertTrue(TeacherReplyResultParser.parseTeacherReplyResult(post("replywebsms.ashx", "messageId", "6001",
				"replyContent", "好的"), context));
		assertFalse(TeacherReplyResultParser.parseTeacherReplyResult(post("replywebsms.ashx", "messageId", "6003",
				"replyContent", "好的"), context));
		List<Info> answers = ReplyListParser.parseReplyList(post("getwebsmsreply.ashx", "messageId", "6002", "page", "1"), context);
		assertEquals("1 王老师 好的，已登记。", answers.size() + " " + answers.get(0).getAddress() + " " + answers.get(0).getFax());
		List<Post> received = MessageReplyListParser.parseReplies(post("getteacherwebsms.ashx", "times", "1"), context);
		Post first = received.get(0);
		assertEquals("2 6002 陈小刚母亲 明天孩子请假一天。 2026-12-15 07:45 true", received.size() + " " + first.getAuthor() + " "
				+ first.getCategory() + " " + first.getSummary() + " " + first.getSlug() + " " + first.isArchived());
		// 6001 was answered above
		assertTrue(received.get(1).isArchived());
	}

	@Test
	public void sendResultsAndThePhraseLibrary() {
		assertEquals("SEND_TRUE", FailureReasonParser.parseFailureReason(post("sendsms.ashx", "classId", "11", "receiverId",
				"[3003-0, 1001-1]", "content", "你好", "signature", "王老师", "fixTime", "0", "sendway", "-1", "sendTag", "-1"), context));
		assertEquals("您不是该班级的老师", ErrorDescriptionParser.parseErrorDescription(post("sendsms.ashx", "classId", "13",
				"content", "你好", "fixTime", "0", "sendTag", "0"), context));
		assertEquals("短信内容不能为空", ErrorTextParser.parseErrorText(post("sendsms.ashx", "content", "", "sendTag", "1"), context));
		assertEquals("节日问候,温馨提示", String.join(",", ItemListParser.parseItemList(post("smsdictgroup.ashx"), context).stream()
				.map(g -> g.getCode()).toArray(String[]::new)));
		assertEquals("[明天降温，请给孩子添加衣物。, 请按时接送孩子。]",
				String.valueOf(StringListParser.parseTexts(post("smsdict.ashx", "groupid", "7002"), context)));
		assertNull(StringListParser.parseTexts(post("smsdict.ashx", "groupid", "7999"), context));
	}

	@Test
	public void aStaleCookieClearsTheVerifiedFlagInEveryParser() {
		cookie = "stale";
		CookieVerifyUtil verify = new CookieVerifyUtil(context);
		Function<String, InputStream> stale = endpoint -> post(endpoint, "messageId", "5001", "groupid", "7001");
		Runnable[] parsers = {
				() -> ErrorTextParser.parseErrorText(stale.apply("sendsms.ashx"), context),
				() -> ErrorDescriptionParser.parseErrorDescription(stale.apply("sendsms.ashx"), context),
				() -> FailureReasonParser.parseFailureReason(stale.apply("sendsms.ashx"), context),
				() -> SendCountParser.parseSendCounts(stale.apply("smscount.ashx"), context),
				() -> SmsTaskListParser2.parseTasks(stale.apply("websmslist.ashx"), context),
				() -> SmsTaskListParser.parseTasks(stale.apply("smslist.ashx"), context),
				() -> SmsDetailListParser2.parseDetails(stale.apply("websmsdetail.ashx"), context),
				() -> SmsDetailListParser.parseDetails(stale.apply("smsreply.ashx"), context),
				() -> ReplyListParser.parseReplyList(stale.apply("getwebsmsreply.ashx"), context),
				() -> MessageReplyListParser.parseReplies(stale.apply("getteacherwebsms.ashx"), context),
				() -> ItemListParser.parseItemList(stale.apply("smsdictgroup.ashx"), context),
				() -> StringListParser.parseTexts(stale.apply("smsdict.ashx"), context) };
		for (int i = 0; i < parsers.length; i++) {
			verify.setVerified(true);
			parsers[i].run();
			assertFalse("parser " + i, verify.isVerified());
		}
	}
}
