package renmevel.youeryuan.homebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.xd.bean.AccountInfo2;
import com.xd.bean.ProfileRecord;
import com.xd.bean.TitledLink;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.AppraiseTermParser;
import com.xd.parser.response.CycleListParser;
import com.xd.parser.response.CycleParser;
import com.xd.parser.response.ErrorStatusParser;
import com.xd.parser.response.LoginStatusParser;
import com.xd.parser.response.PeriodRecordParser;
import com.xd.parser.response.ResultStatusParser;
import com.xd.parser.response.TermReportParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.model.Profile;
import renmevel.youeryuan.model.Section;
import renmevel.youeryuan.util.AppPreferences;

/** The module's parsers on what the server stand-in answers, for the seed teacher 王老师. */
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
		NameValuePair[] pairs = new NameValuePair[form.length / 2 + 1];
		for (int i = 0; i < form.length; i += 2) {
			pairs[i / 2] = new NameValuePair(form[i], form[i + 1]);
		}
		pairs[pairs.length - 1] = new NameValuePair("cookie", cookie);
		return HttpUtil.postForStream("http://www.school-service.example/mobilehandler/" + endpoint, pairs, "POST");
	}

	@Test
	public void cycleSettingAndCycleList() {
		TitledLink cycle = CycleParser.parseCycle(post("getappraisecycle.ashx", "teacherId", "1001"), context);
		assertEquals("两周", cycle.getUrl());
		assertEquals("3", cycle.getTitle());
		List<TitledLink> cycles = CycleListParser.parseCycles(post("getappraisecyclelist.ashx", "teacherId", "1001"), context);
		assertEquals(4, cycles.size());
		assertEquals("4", cycles.get(3).getTitle());
		assertEquals("一个月", cycles.get(3).getUrl());
	}

	@Test
	public void termsTermAndCycleRecordsAndHomeWeeks() {
		assertEquals(Arrays.asList("2025年第2学期"), AppraiseTermParser
				.parseAppraiseTerms(post("getappraisetermlist.ashx", "childId", "2001", "teacherId", "1001"), context));
		Section section = TermReportParser.parseTermReport(post("getappraiselist.ashx", "childId", "2001", "year",
				"2025", "term", "2", "teacherId", "1001", "requestNO", "1"), context);
		AccountInfo2 term = section.getOwner();
		assertEquals("2025年12月20日", term.getAccount());
		assertEquals("2", term.getPhone()); // healthHabit
		assertEquals("3", term.getAddress()); // practicalAbility
		assertEquals("本学期进步很大", term.getToken());
		ProfileRecord week = section.getItems().get(0);
		assertEquals("2025年9月1日", week.getIdCard());
		assertEquals("2", week.getSchoolName()); // manners
		assertEquals("3", week.getAddress()); // meal
		assertEquals("开学两周适应得很好", week.getStudentNo());

		assertEquals("SUCCESS", PeriodRecordParser.parsePeriodRecords(post("getappraisehomelist.ashx", "childId", "2001",
				"year", "2025", "term", "2", "requestNO", "1", "teacherId", "1001"), context));
		List<Profile> weeks = PeriodRecordParser.getPeriodRecords();
		assertEquals(2, weeks.size());
		assertEquals("2025年10月6日", weeks.get(1).getName());
		assertEquals("欠佳", weeks.get(1).getSchool()); // sleepInHome 3
		assertEquals("一般", weeks.get(1).getEmail()); // canPack 2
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
		cookie = "not-a-session";
		assertEquals(0, AppraiseTermParser.parseAppraiseTerms(post("getappraisetermlist.ashx", "childId", "2001"),
				context).size());
		assertEquals("登录验证失败", AppraiseTermParser.getStatus());
		assertFalse(new CookieVerifyUtil(context).isVerified());
	}
}
