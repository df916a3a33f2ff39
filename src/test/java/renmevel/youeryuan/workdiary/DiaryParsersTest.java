package renmevel.youeryuan.workdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xd.bean.CategoryItem;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser2.CategoryListParser;
import com.xd.parser2.DiaryListParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.message.Location;

/** The diary parsers (com.xd.parser2) on what the server answers. */
public class DiaryParsersTest extends AppTestCase {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void session() {
		Map<String, String> session = new LinkedHashMap<String, String>();
		session.put("cookie", "diary-cookie");
		session.put("teacherId", "1001");
		server.store.insert("session", session);
		new CookieVerifyUtil(context).setVerified(true);
	}

	private static InputStream post(String endpoint, String... fields) {
		NameValuePair[] params = new NameValuePair[fields.length / 2];
		for (int i = 0; i < params.length; i++) {
			params[i] = new NameValuePair(fields[2 * i], fields[2 * i + 1]);
		}
		return HttpUtil.postForStream("http://www.school-app.example/mobilehandler/" + endpoint, params, "POST");
	}

	@Test
	public void readCategoriesAndADiaryPage() {
		List<CategoryItem> categories = CategoryListParser.parseCategories(
				post("getdiarycategory.ashx", "cookie", "diary-cookie"), context);
		assertEquals("SUCCESS", CategoryListParser.getStatus());
		assertEquals(3, categories.size());
		assertEquals("3", categories.get(2).getId());
		assertEquals("安全检查", categories.get(2).getName());

		List<Location> page = DiaryListParser.parseDiaries(
				post("getdiarylist.ashx", "cookie", "diary-cookie", "requestNO", "2"), context);
		assertEquals("SUCCESS", DiaryListParser.getStatus());
		assertEquals(2, page.size());
		Location d = page.get(0);
		assertEquals("5002", d.getStreet());
		assertEquals("消防演练", d.getPostalCode());
		assertEquals("安全检查", d.getCity());
		assertEquals("2024年3月8日", d.getCountry());
		assertEquals("操场", d.getProvince());
		assertEquals("全园教师", d.getLandmark());
		assertEquals("组织幼儿有序撤离", d.getNote());
		assertEquals("2024-03-08 16:00", d.getDistrict());
	}

	@Test
	public void errorAnswersGiveTheirTextAndAFailedLoginIsNoted() {
		assertTrue(CategoryListParser.parseCategories(post("getdiarycategory.ashx", "cookie", "gone"), context)
				.isEmpty());
		assertEquals("登录验证失败", CategoryListParser.getStatus());
		assertTrue(DiaryListParser.parseDiaries(post("getdiarylist.ashx", "cookie", "gone"), context).isEmpty());
		assertEquals("登录验证失败", DiaryListParser.getStatus());
		assertFalse(new CookieVerifyUtil(context).isVerified());
		// no answer at all gives no list
		assertNull(DiaryListParser.parseDiaries(null, context));
	}
}
