/*
 * Posts forms straight to the test server's appraisal handlers and checks what each response
 * parser reads from the server's refusals. The @Before logs in and takes the session cookie from
 * the saved preferences, and post appends that cookie after the form's pairs. Wrong ids and a
 * child from another class each yield the server's own description. After the cookie is replaced,
 * the term list comes back empty, its status holds the login failure, and the cookie check reports
 * the session as not verified.
 */
package renmevel.youeryuan.homebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.AppraiseTermParser;
import com.xd.parser.response.ErrorStatusParser;
import com.xd.parser.response.LoginStatusParser;
import com.xd.parser.response.ResultStatusParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.util.AppPreferences;

/** The module's parsers on the server's refusals, for the seed teacher 王老师. */
public class HomeBookParsersTest extends HomeBookTestCase {

	private Context context;
	private String cookie;

	@Before
	public void logIn() {
		loginAsTeacher();
		context = RuntimeEnvironment.getApplication();
		cookie = new AppPreferences(context, "saveUser").getCookie();
	}

	/** Posts the form (name, value, ...) with the session's cookie to the endpoint. */
	private InputStream post(String endpoint, String... form) {
		// One slot per name/value pair plus one for the cookie: 6 strings give 3 pairs, and with
		// the cookie, 4 slots.
		NameValuePair[] pairs = new NameValuePair[form.length / 2 + 1];
		for (int i = 0; i < form.length; i += 2) {
			pairs[i / 2] = new NameValuePair(form[i], form[i + 1]);
		}
		pairs[pairs.length - 1] = new NameValuePair("cookie", cookie);
		return HttpUtil.postForStream("http://www.school-service.example/mobilehandler/" + endpoint, pairs, "POST");
	}

	@Test
	public void errorsCarryTheServersDescription() {
		assertEquals("没有该评估周期",
				ErrorStatusParser.parseStatus(post("updateappraisecycle.ashx", "teacherId", "1001", "cycle", "9"), context));
		assertEquals("没有该幼儿", LoginStatusParser.parseStatus(post("addcycleappraise.ashx", "teacherId", "1001",
				"childId", "2001,9999", "beginDate", "2026年3月1日", "endDate", "2026年3月14日"), context));
		// 赵小丽 is in 小三班, which 王老师 does not teach
		assertEquals("该幼儿不在您的班级", ResultStatusParser.parseStatus(post("addTermappraise.ashx", "teacherId", "1001",
				"childId", "2004", "year", "2026", "term", "1"), context));
		// Only the last request carries an unknown session, so the three checks above are not
		// affected by it.
		cookie = "not-a-session";
		assertEquals(0, AppraiseTermParser.parseAppraiseTerms(post("getappraisetermlist.ashx", "childId", "2001"),
				context).size());
		assertEquals("登录验证失败", AppraiseTermParser.getStatus());
		assertFalse(new CookieVerifyUtil(context).isVerified());
	}
}
