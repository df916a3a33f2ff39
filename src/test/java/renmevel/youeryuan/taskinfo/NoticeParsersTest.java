package renmevel.youeryuan.taskinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xd.bean.PagingInfo;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parse.notice.NoticeListParser;
import com.xd.parse.notice.ReadCountParser;
import com.xd.parse.notice.ReadStatusUpdateParser;
import com.xd.parse.notice.ReaderDetailParser;
import com.xd.parse.notice.ReceiverListParser;
import com.xd.parse.notice.SendNotificationParser;
import com.xd.util.CookieVerifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.message.Attachment;
import renmevel.youeryuan.message.Friend;
import renmevel.youeryuan.message.Tag;

/** The notice parsers (com.xd.parse.notice) on the server's answers, for teacher 1001. */
public class NoticeParsersTest extends AppTestCase {

	final Context context = RuntimeEnvironment.getApplication();

	/** A logged-in session of teacher 1001 under the given cookie. */
	String session(String cookie) {
		Map<String, String> session = new HashMap<String, String>();
		session.put("cookie", cookie);
		session.put("teacherId", "1001");
		server.store.insert("session", session);
		return cookie;
	}

	static NameValuePair[] form(String cookie, String... namesAndValues) {
		NameValuePair[] form = new NameValuePair[2 + namesAndValues.length / 2];
		form[0] = new NameValuePair("cookie", cookie);
		form[1] = new NameValuePair("teacherId", "1001");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			form[2 + i / 2] = new NameValuePair(namesAndValues[i], namesAndValues[i + 1]);
		}
		return form;
	}

	static NameValuePair[] notice(String cookie, String title, String... receivers) {
		String[] fields = { "notificationtime", "2025年9月1日", "notificationtitle", title, "notificationcontent", "开学典礼。",
				"id", receivers[0], "id", receivers.length > 1 ? receivers[1] : receivers[0] };
		return form(cookie, fields);
	}

	List<PagingInfo> readCounts(String cookie, String noticeId) {
		return new ReadCountParser().parseReadCounts(HttpUtil.postForStream(
				"https://www.school-api.example/mobilehandler/getnoticereaderscount.ashx",
				form(cookie, "notificationid", noticeId), "POST"), context);
	}

	@Test
	public void listAndReceiverParsersReadTheTeachersNoticesAndColleagues() {
		String cookie = session("c-1001");
		List<Friend> page1 = new NoticeListParser().getNoticeList(form(cookie, "page", "1"), context);
		assertEquals(10, page1.size());
		Friend first = page1.get(0);
		assertEquals("812 消防演练 2025年3月18日 李老师 false", first.getRegion() + " " + first.getBio() + " "
				+ first.getAvatar() + " " + first.getName() + " " + first.getOnline());
		assertEquals(2, new NoticeListParser().getNoticeList(form(cookie, "page", "2"), context).size());
		List<Tag> receivers = new ReceiverListParser().getReceiverList(form(cookie), context);
		assertEquals(2, receivers.size());
		Tag li = receivers.get(1);
		assertEquals("1002 李老师 中二班,小三班 13800000002",
				li.getSummary() + " " + li.getCategory() + " " + li.getTitle() + " " + li.getCode());
	}

	@Test
	public void sendAndReadParsersStoreAndReportWhoHasRead() {
		String cookie = session("c-1001");
		assertTrue(new SendNotificationParser().sendNotification(notice(cookie, "开学典礼", "1001", "1002"), context));
		assertEquals("1001,1002", server.store.find("notice", "title", "开学典礼").get("receivers"));
		// a receiver who is no teacher of the kindergarten, or no title, is refused
		assertFalse(new SendNotificationParser().sendNotification(notice(cookie, "开学典礼", "1002", "4711"), context));
		assertFalse(new SendNotificationParser().sendNotification(notice(cookie, "", "1002"), context));
		// only a notice sent to the teacher can be marked read by them
		assertTrue(new ReadStatusUpdateParser().updateReadStatus(form(cookie, "notificationid", "812"), context));
		assertFalse(new ReadStatusUpdateParser().updateReadStatus(form(cookie, "notificationid", "802"), context));
		PagingInfo counts = readCounts(cookie, "811").get(0);
		assertEquals("1 read, 1 unread", counts.getPageNumber() + " read, " + counts.getPageSize() + " unread");
		List<Attachment> readers = new ReaderDetailParser().getReaderDetails(form(cookie, "notificationid", "811"),
				context);
		assertEquals("王老师 true, 李老师 false", readers.get(0).getFileName() + " " + readers.get(0).isUploaded() + ", "
				+ readers.get(1).getFileName() + " " + readers.get(1).isUploaded());
	}

	@Test
	public void aStaleCookieReadsAsAFailedLoginEverywhere() {
		CookieVerifyUtil verifier = new CookieVerifyUtil(context);
		NameValuePair[] stale = form("stale", "page", "1", "notificationid", "811");
		assertTrue(new NoticeListParser().getNoticeList(stale, context).isEmpty());
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertTrue(new ReceiverListParser().getReceiverList(stale, context).isEmpty());
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertFalse(new SendNotificationParser().sendNotification(notice("stale", "开学典礼", "1002"), context));
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertFalse(new ReadStatusUpdateParser().updateReadStatus(stale, context));
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertEquals(0, readCounts("stale", "811").get(0).getPageNumber());
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertTrue(new ReaderDetailParser().getReaderDetails(stale, context).isEmpty());
		assertFalse(verifier.isVerified());
	}
}
