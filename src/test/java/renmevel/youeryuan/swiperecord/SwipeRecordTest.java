/*
 * Drives the swipe-record screen under Robolectric the way a user would. Each test logs in as a
 * teacher and opens the tabbed host from the main grid, then works on the statistics and detail
 * activities that live as the host pager's pages. The static helpers find a page's activity
 * through a view it holds, then pick a class and a date through the real dialogs. Answers come
 * from the test server asynchronously, so every check on loaded data first waits with waitUntil on
 * the text it expects. Clearing the server's session table between steps forces the failed-login
 * path.
 */
package renmevel.youeryuan.swiperecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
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

import static org.robolectric.Shadows.shadowOf;

public class SwipeRecordTest extends AppTestCase {

	/** Logs in and taps the swipe-record tile (刷卡记录): the tabbed screen. */
	static MainSwipeActivity openSwipe() {
		// The 4 is the swipe tile's position in the main grid, counted from 0.
		return tile(loginAsTeacher(), 4, MainSwipeActivity.class);
	}

	/** The activity whose window is the pager's page holding the view with the id. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T page(MainSwipeActivity swipe, int viewId) {
		// The view is found inside one page, and that page's activity is taken as the view's
		// context. The cast to T is unchecked, so a wrong type argument fails only where the
		// caller assigns the result.
		return (T) onPage((ViewPager) swipe.findViewById(R.id.viewPager_swipe_main), viewId).getContext();
	}

	/** Taps the class button and picks the class at the index in the dialog. */
	static void pickClass(Activity screen, int buttonId, int index) {
		screen.findViewById(buttonId).performClick();
		// Assumes the click just opened the class list; the dialog used is simply the most recent
		// AlertDialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(index);
	}

	/** Taps the date button and sets the date in the picker (month counted from 0). */
	static void pickDate(Activity screen, int buttonId, int year, int month, int day) {
		screen.findViewById(buttonId).performClick();
		// The cast assumes the latest dialog is the date picker that the button opened.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		// Confirming is what applies the picked date; updateDate alone only moves the picker.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the confirm posted, so the button text is current before the caller reads
		// it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void statisticsCountsSwipesOfPickedClassAndDate() {
		MainSwipeStatisticsActivity stats = page(openSwipe(), R.id.button_swipe_query);
		pickClass(stats, R.id.button_swipe_class, 0);
		// Index 0 of the class dialog is the first class in the list the teacher is offered.
		assertEquals("大一班", text(stats, R.id.button_swipe_class));
		pickDate(stats, R.id.button_swipe_date, 2024, 8, 2);
		// The picker counts months from 0, so the 8 passed above shows as the ninth month.
		assertEquals("2024年9月2日", text(stats, R.id.button_swipe_date));
		stats.findViewById(R.id.button_swipe_query).performClick();
		// The query answers asynchronously; the date summary stops being empty once the answer has
		// been shown.
		waitUntil(() -> !text(stats, R.id.textView_swipe_summary3).isEmpty());
		assertEquals("1", text(stats, R.id.textView_swipe_summary1));
		assertEquals("1", text(stats, R.id.textView_swipe_summary2));
		assertEquals("2024年9月2日", text(stats, R.id.textView_swipe_summary3));

		// Same class, next day: summary1 stays 1, so the wait below is on the date summary, which
		// is what changes.
		pickDate(stats, R.id.button_swipe_date, 2024, 8, 3);
		stats.findViewById(R.id.button_swipe_query).performClick();
		waitUntil(() -> text(stats, R.id.textView_swipe_summary3).equals("2024年9月3日"));
		assertEquals("1", text(stats, R.id.textView_swipe_summary1));
		pickClass(stats, R.id.button_swipe_class, 1);
		stats.findViewById(R.id.button_swipe_query).performClick();
		// Switching to the second class drops summary1 to 0 while summary2 stays 1, so summary1 is
		// the value to wait on.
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
		// Choosing the tab also moves the pager, which keeps the tab index and the page index in
		// step.
		assertEquals(1, pager.getCurrentItem());
		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		pickClass(detail, R.id.button_detail_class, 0);
		pickDate(detail, R.id.button_detail_date, 2024, 8, 2);
		detail.findViewById(R.id.button_detail_query).performClick();
		// The detail query opens the list as a separate activity, not as a pager page.
		MainSwipeDetailListActivity list = next(detail, MainSwipeDetailListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.listView_detaillist);
		// The three rows are two swipes of one child and one child with no swipe that day.
		waitUntil(() -> rows.getAdapter().getCount() == 3);
		// A row with no swipe shows only the date followed by a space in its info text.
		String[][] expected = { { "张小明", "2024-09-02 07:58", "已刷卡" }, { "张小明", "2024-09-02 17:30", "已刷卡" },
				{ "刘小红", "2024-09-02 ", "未刷卡" } };
		for (int i = 0; i < 3; i++) {
			// A null convertView makes the adapter inflate a fresh row, so rows are read without
			// laying out the list.
			android.view.View row = rows.getAdapter().getView(i, null, rows);
			assertEquals(expected[i][0], text(row, R.id.media_card_name));
			assertEquals(expected[i][1], text(row, R.id.media_card_info));
			assertEquals(expected[i][2], text(row, R.id.media_card_status));
		}
	}

	@Test
	public void queryNeedsAClassAndStaffHaveNoClasses() {
		MainSwipeActivity swipe = openSwipe();
		MainSwipeStatisticsActivity stats = page(swipe, R.id.button_swipe_query);
		// With no class picked, the query stops at a toast.
		stats.findViewById(R.id.button_swipe_query).performClick();
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		((RadioButton) stats.findViewById(R.id.radioButton_swipe_first)).setChecked(true);
		// After the first radio button is checked, the class button finds no classes of that kind
		// and shows a toast instead of a dialog.
		stats.findViewById(R.id.button_swipe_class).performClick();
		assertEquals("没有此类班级信息", ShadowToast.getTextOfLatestToast());

		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		detail.findViewById(R.id.button_detail_query).performClick();
		assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
		// Nothing was started: the detail query also stops at the toast.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void futureDateIsRefused() {
		MainSwipeStatisticsActivity stats = page(openSwipe(), R.id.button_swipe_query);
		// The date button starts on today's date; a refused pick must leave that text unchanged.
		String today = text(stats, R.id.button_swipe_date);
		// Tomorrow is computed from the device clock, so the test holds on any day it runs.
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
		// Clearing the server's session table makes the cookie from the login unknown, so later
		// requests fail verification.
		server.store.table("session").clear();
		MainSwipeStatisticsActivity stats = page(swipe, R.id.button_swipe_query);
		pickClass(stats, R.id.button_swipe_class, 0);
		stats.findViewById(R.id.button_swipe_query).performClick();
		// Passing null asks for the alert the failed query showed, with no earlier alert to skip.
		AlertDialog first = nextAlert(null);
		assertEquals("亲，验证失败，请重新登陆！", message(first));
		// The failed answer leaves the summaries empty.
		assertEquals("", text(stats, R.id.textView_swipe_summary1));

		MainSwipeDetailActivity detail = page(swipe, R.id.button_detail_query);
		pickClass(detail, R.id.button_detail_class, 0);
		detail.findViewById(R.id.button_detail_query).performClick();
		// The detail query still opens the list; the failure is reported by the list's own load.
		MainSwipeDetailListActivity list = next(detail, MainSwipeDetailListActivity.class);
		// the first request's alert still shows: the list's own one comes after it
		assertEquals("亲，验证失败，请重新登陆！", message(nextAlert(first)));
		// The failed load leaves the list with no rows.
		assertEquals(0, ((ListView) list.findViewById(R.id.listView_detaillist)).getAdapter().getCount());
	}

	@Test
	public void leavingTheTabsEndsTheirPages() {
		Main2Activity main = loginAsTeacher();
		((GridView) main.findViewById(R.id.main_gridview)).performItemClick(null, 4, 4);
		// The controller, not just the activity, is kept so the test can drive the host's
		// lifecycle itself.
		ActivityController<MainSwipeActivity> swipe = nextController(main, MainSwipeActivity.class);
		Activity stats = page(swipe.get(), R.id.button_swipe_query);
		// Pausing, stopping and destroying the host in that order leaves it as the system would;
		// the page activity must end along with it.
		swipe.pause().stop().destroy();
		assertTrue(stats.isDestroyed());
	}
}
