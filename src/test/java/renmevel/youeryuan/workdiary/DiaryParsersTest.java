/*
 * Feeds the diary parsers raw responses from the test server and checks how they fail. A rejected
 * cookie gives an empty list, a status text kept by the parser class and a cleared verified flag;
 * a null stream gives null.
 */
package renmevel.youeryuan.workdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser2.CategoryListParser;
import com.xd.parser2.DiaryListParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;

/** The diary parsers (com.xd.parser2) on the server's refusal and on no answer. */
public class DiaryParsersTest extends AppTestCase {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The verified flag is shared state, so each test starts with it true; otherwise the
	 * assertFalse below could pass because of an earlier test.
	 */
	@Before
	public void verified() {
		new CookieVerifyUtil(context).setVerified(true);
	}

	/**
	 * Fields come as name, value pairs; an odd last name is dropped, since params holds length / 2
	 * entries.
	 */
	private static InputStream post(String endpoint, String... fields) {
		NameValuePair[] params = new NameValuePair[fields.length / 2];
		for (int i = 0; i < params.length; i++) {
			params[i] = new NameValuePair(fields[2 * i], fields[2 * i + 1]);
		}
		return HttpUtil.postForStream("http://www.school-app.example/mobilehandler/" + endpoint, params, "POST");
	}

	@Test
	public void errorAnswersGiveTheirTextAndAFailedLoginIsNoted() {
		assertTrue(CategoryListParser.parseCategories(post("getdiarycategory.ashx", "cookie", "gone"), context)
				.isEmpty());
		// getStatus is static, so it reports the latest parse done by that class.
		assertEquals("登录验证失败", CategoryListParser.getStatus());
		assertTrue(DiaryListParser.parseDiaries(post("getdiarylist.ashx", "cookie", "gone"), context).isEmpty());
		assertEquals("登录验证失败", DiaryListParser.getStatus());
		assertFalse(new CookieVerifyUtil(context).isVerified());
		// no answer at all gives no list
		assertNull(DiaryListParser.parseDiaries(null, context));
	}
}
