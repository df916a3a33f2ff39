package renmevel.youeryuan.swiperecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parse.attendance.SwipingCountParser;
import com.xd.parse.attendance.SwipingRecordParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.swiperecord.MainSwipeActivity;
import renmevel.youeryuan.activity.swiperecord.MainSwipeDetailActivity;
import renmevel.youeryuan.activity.swiperecord.MainSwipeDetailListActivity;
import renmevel.youeryuan.activity.swiperecord.MainSwipeStatisticsActivity;
import renmevel.youeryuan.message.Media;
import renmevel.youeryuan.util.AppPreferences;

import static org.robolectric.Shadows.shadowOf;

public class SwipeRecordTest extends AppTestCase {

	/** Logs in and taps the swipe-record tile (刷卡记录): the tabbed screen. */
	static MainSwipeActivity openSwipe() {
		Main2Activity main = loginAsTeacher();
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
		return next(main, MainSwipeActivity.class);
	}

	/** The activity whose window is the pager's page holding the view with the id. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T page(MainSwipeActivity swipe, int viewId) {
		ViewPager pager = (ViewPager) swipe.findViewById(R.id.viewPager_swipe_main);
		for (int i = 0; i < pager.getChildCount(); i++) {
			android.view.View view = pager.getChildAt(i).findViewById(viewId);
			if (view != null) {
				return (T) view.getContext();
			}
		}
		throw new AssertionError("no page shows the view");
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the class button and picks the class at the index in the dialog. */
	static void pickClass(Activity screen, int buttonId, int index) {
		screen.findViewById(buttonId).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
		ShadowAlertDialog.reset();
	}

	/** Taps the date button and sets the date in the picker (month counted from 0). */
	static void pickDate(Activity screen, int buttonId, int year, int month, int day) {
		screen.findViewById(buttonId).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void statisticsCountsSwipesOfPickedClassAndDate() {
		MainSwipeStatisticsActivity stats = page(openSwipe(), R.id.button_swipe_query);
		pickClass(stats, R.id.button_swipe_class, 0);
		assertEquals("大一班", text(stats, R.id.button_swipe_class));
		pickDate(stats, R.id.button_swipe_date, 2024, 8, 2);
		assertEquals("2024年9月2日", text(stats, R.id.button_swipe_date));
		stats.findViewById(R.id.button_swipe_query).performClick();
		waitUntil(() -> !text(stats, R.id.textView_swipe_summary3).isEmpty());
		assertEquals("1", text(stats, R.id.textView_swipe_summary1));
		assertEquals("1", text(stats, R.id.textView_swipe_summary2));
		assertEquals("2024年9月2日", text(stats, R.id.textView_swipe_summary3));

		pickDate(stats, R.id.button_swipe_date, 2024, 8, 3);
		stats.findViewById(R.id.button_swipe_query).performClick();
		waitUntil(() -> text(stats, R.id.textView_swipe_summary3).equals("2024年9月3日"));
		assertEquals("1", text(stats, R.id.textView_swipe_summary1));
		pickClass(stats, R.id.button_swipe_class, 1);
		stats.findViewById(R.id.button_swipe_query).performClick();
		waitUntil(() -> text(stats, R.id.textView_swipe_summary1).equals("0"));
		assertEquals("1", text(stats, R.id.textView_swipe_summary2));
	}

	@Test
	public void detailListsSwipesOfClassOnDate() {
		MainSwipeActivity swipe = openSwipe();
		TabHost tabs = (TabHost) swipe.findViewById(R.id.tabHost_swipe_main);
		// Robolectric's TabHost keeps no tab views: choose the tab as a tap on it would
		tabs.setCurrentTab(1);
		ViewPager pager = (ViewPager) swipe.findViewById(R.id.viewPager_swipe_main);
		assertEquals(1, pager.getCurrentItem());
		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		pickClass(detail, R.id.button_detail_class, 0);
		pickDate(detail, R.id.button_detail_date, 2024, 8, 2);
		detail.findViewById(R.id.button_detail_query).performClick();
		MainSwipeDetailListActivity list = next(detail, MainSwipeDetailListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.listView_detaillist);
		waitUntil(() -> rows.getAdapter().getCount() == 3);
		String[][] expected = { { "张小明", "2024-09-02 07:58", "已刷卡" }, { "张小明", "2024-09-02 17:30", "已刷卡" },
				{ "刘小红", "2024-09-02 ", "未刷卡" } };
		for (int i = 0; i < 3; i++) {
			android.view.View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.media_card_name)).getText().toString());
			assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.media_card_info)).getText().toString());
			assertEquals(expected[i][2], ((TextView) row.findViewById(R.id.media_card_status)).getText().toString());
		}
	}

	@Test
	public void queryNeedsAClassAndStaffHaveNoClasses() {
		MainSwipeActivity swipe = openSwipe();
		MainSwipeStatisticsActivity stats = page(swipe, R.id.button_swipe_query);
		stats.findViewById(R.id.button_swipe_query).performClick();
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		((RadioButton) stats.findViewById(R.id.radioButton_swipe_first)).setChecked(true);
		stats.findViewById(R.id.button_swipe_class).performClick();
		assertEquals("没有此类班级信息", ShadowToast.getTextOfLatestToast());

		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		detail.findViewById(R.id.button_detail_query).performClick();
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void futureDateIsRefused() {
		MainSwipeStatisticsActivity stats = page(openSwipe(), R.id.button_swipe_query);
		String today = text(stats, R.id.button_swipe_date);
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		pickDate(stats, R.id.button_swipe_date, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
				tomorrow.get(Calendar.DATE));
		assertEquals("只能选择今天及以前的日期，请重新选择合理时间！", alertMessage());
		assertEquals(today, text(stats, R.id.button_swipe_date));
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		MainSwipeActivity swipe = openSwipe();
		server.store.table("session").clear();
		MainSwipeStatisticsActivity stats = page(swipe, R.id.button_swipe_query);
		pickClass(stats, R.id.button_swipe_class, 0);
		stats.findViewById(R.id.button_swipe_query).performClick();
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertEquals("", text(stats, R.id.textView_swipe_summary1));

		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		pickClass(detail, R.id.button_detail_class, 0);
		detail.findViewById(R.id.button_detail_query).performClick();
		MainSwipeDetailListActivity list = next(detail, MainSwipeDetailListActivity.class);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertEquals(0, ((ListView) list.findViewById(R.id.listView_detaillist)).getAdapter().getCount());
	}

	@Test
	public void parsersReadServersAnswers() {
		loginAsTeacher();
		Context context = RuntimeEnvironment.getApplication();
		AppPreferences prefs = new AppPreferences(context, "saveUser");
		String[] counts = SwipingCountParser.parseCounts(post("ReadCardCount", prefs.getCookie(), "11"), context);
		assertArrayEquals(new String[] { "1", "1" }, counts);
		// a class the teacher doesn't teach: REQUEST_FALSE, no counts and no records
		assertArrayEquals(new String[2], SwipingCountParser.parseCounts(post("ReadCardCount", prefs.getCookie(), "13"), context));
		assertNull(SwipingRecordParser.parseRecords(post("ReadCardList", prefs.getCookie(), "13"), context));

		List<Media> records = SwipingRecordParser.parseRecords(post("ReadCardList", prefs.getCookie(), "11"), context);
		assertEquals(3, records.size());
		assertEquals("张小明", records.get(0).getUrl());
		assertEquals("2024-09-02", records.get(0).getMimeType());
		assertEquals("07:58", records.get(0).getPath());
		assertTrue(records.get(0).isReady());
		assertFalse(records.get(2).isReady());

		CookieVerifyUtil verify = new CookieVerifyUtil(context);
		assertTrue(verify.isVerified());
		SwipingCountParser.parseCounts(post("ReadCardCount", "no-such-cookie", "11"), context);
		assertFalse(verify.isVerified());
	}

	static InputStream post(String endpoint, String cookie, String classId) {
		return HttpUtil.postForStream("http://www.school-portal.example/mobilehandler/" + endpoint + ".ashx",
				new NameValuePair[] { new NameValuePair("teacherId", "1001"), new NameValuePair("classId", classId),
						new NameValuePair("date", "2024年9月2日"), new NameValuePair("personalTag", "0"),
						new NameValuePair("cookie", cookie) },
				"POST");
	}
}
