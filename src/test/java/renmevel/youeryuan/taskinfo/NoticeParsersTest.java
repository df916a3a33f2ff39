/*
 * Calls each notice parser directly against the test server with a cookie the server rejects, and
 * checks two things for each: the empty or false result it returns, and that it clears the
 * verified flag read through CookieVerifyUtil. The flag is shared between calls, so it is set back
 * to true before each next parser; each assertFalse then shows that this parser cleared it.
 */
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

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;

/** The notice parsers (com.xd.parse.notice) on the server's answer to a stale login. */
public class NoticeParsersTest extends AppTestCase {

	/**
	 * The same application context goes to the parsers and to CookieVerifyUtil.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds the cookie and a fixed teacher id first, then the given names and values in pairs.
	 * The names and values must be paired: with three strings the array gets one extra slot, and
	 * the loop reads past the end and throws. Two extra pairs give four entries.
	 */
	static NameValuePair[] form(String cookie, String... namesAndValues) {
		NameValuePair[] form = new NameValuePair[2 + namesAndValues.length / 2];
		form[0] = new NameValuePair("cookie", cookie);
		form[1] = new NameValuePair("teacherId", "1001");
		for (int i = 0; i < namesAndValues.length; i += 2) {
			form[2 + i / 2] = new NameValuePair(namesAndValues[i], namesAndValues[i + 1]);
		}
		return form;
	}

	/**
	 * Two id fields carry receivers; with only one given, it fills both, so ("1002") sends id 1002
	 * twice. At least one receiver is needed, since receivers[0] is always read.
	 */
	static NameValuePair[] notice(String cookie, String title, String... receivers) {
		String[] fields = { "notificationtime", "2025年9月1日", "notificationtitle", title, "notificationcontent", "开学典礼。",
				"id", receivers[0], "id", receivers.length > 1 ? receivers[1] : receivers[0] };
		return form(cookie, fields);
	}

	/**
	 * This parser takes the raw response stream, so the request is posted here first.
	 */
	List<PagingInfo> readCounts(String cookie, String noticeId) {
		return new ReadCountParser().parseReadCounts(HttpUtil.postForStream(
				"https://www.school-api.example/mobilehandler/getnoticereaderscount.ashx",
				form(cookie, "notificationid", noticeId), "POST"), context);
	}

	@Test
	public void aStaleCookieReadsAsAFailedLoginEverywhere() {
		CookieVerifyUtil verifier = new CookieVerifyUtil(context);
		NameValuePair[] stale = form("stale", "page", "1", "notificationid", "811");
		assertTrue(new NoticeListParser().getNoticeList(stale, context).isEmpty());
		assertFalse(verifier.isVerified());
		// Reset, so the next parser's failure is seen on its own.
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
		// The read-count parser still returns an entry, holding a zero count, instead of an empty
		// list.
		assertEquals(0, readCounts("stale", "811").get(0).getPageNumber());
		assertFalse(verifier.isVerified());
		verifier.setVerified(true);
		assertTrue(new ReaderDetailParser().getReaderDetails(stale, context).isEmpty());
		assertFalse(verifier.isVerified());
	}
}
