/*
 * Checks that each of the twelve SMS reply parsers clears the verified flag of CookieVerifyUtil
 * when it reads the server's answer to a request carrying a stale cookie. post builds a form from
 * alternating names and values, appends the cookie field and posts it to get a stream. The loop
 * sets the flag to true before each parser and asserts it false afterwards, so each parser is
 * judged on its own.
 */
package renmevel.youeryuan.sms;

import static org.junit.Assert.assertFalse;

import android.content.Context;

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
import com.xd.reply.parse.SmsTaskListParser;
import com.xd.reply.parse.SmsTaskListParser2;
import com.xd.reply.parse.StringListParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;

/** The SMS parsers on the server's answer to a stale login. */
public class SmsParsersTest extends AppTestCase {

	private final Context context = RuntimeEnvironment.getApplication();
	private String cookie;

	/**
	 * Fields alternate name and value, and one more slot is added for the cookie; for example,
	 * four fields give two pairs plus the cookie, three in all. An odd count would read past the
	 * end at fields[i + 1].
	 */
	private InputStream post(String endpoint, String... fields) {
		NameValuePair[] form = new NameValuePair[fields.length / 2 + 1];
		for (int i = 0; i < fields.length; i += 2) {
			form[i / 2] = new NameValuePair(fields[i], fields[i + 1]);
		}
		// The cookie field is read when post runs, so the test sets it before any parser is
		// called.
		form[form.length - 1] = new NameValuePair("cookie", cookie);
		return HttpUtil.postForStream("http://www.sms-service.example/mobilehandler/" + endpoint, form, "POST");
	}

	@Test
	public void aStaleCookieClearsTheVerifiedFlagInEveryParser() {
		cookie = "stale";
		CookieVerifyUtil verify = new CookieVerifyUtil(context);
		// Every endpoint gets the same two fields; only the endpoint name differs between parsers.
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
			// Resetting the flag before each run means a parser that leaves it untouched fails at
			// its own index, whatever earlier parsers did.
			verify.setVerified(true);
			parsers[i].run();
			assertFalse("parser " + i, verify.isVerified());
		}
	}
}
