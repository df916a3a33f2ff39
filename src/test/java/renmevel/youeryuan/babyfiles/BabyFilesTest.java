/*
 * Drives the kindergarten-files screens end to end under Robolectric: a teacher logs in, opens the
 * class list, taps a class to reach one row per parent, and from there opens a tabbed screen whose
 * data and service pages are activities of their own. The helpers build on each other: openTile
 * feeds openClass, openClass feeds openTabs, and serviceTab goes on from openTabs. Each helper
 * waits for its server-backed list to fill before returning the screen. The @Config swaps in two
 * shadows with no methods so that the real TabHost starts the tab activities, and the @Before
 * resets static counters those tab screens keep.
 */
package renmevel.youeryuan.babyfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesActivity;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesActivity2;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesClassActivity;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesDataActivity;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesDataSearchActivity;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesServiceActivity;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesServiceSearchActivity;

/** 园所档案 (tile 4): class list, a class's babies and parents, calls, the data and service tabs, search. */
@Config(shadows = { BabyFilesTest.RealTabHost.class, BabyFilesTest.RealTabSpec.class })
public class BabyFilesTest extends AppTestCase {

	/** Robolectric's TabHost shadow never starts a tab's content activity: the real TabHost runs instead. */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	// Paired with RealTabHost. It declares no methods, so calls on TabSpec run the framework's own
	// code rather than a shadow's.
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// All tests run in one JVM, so static fields set by one test would otherwise still hold their
	// values in the next.
	@Before
	public void newProcess() {
		// the tab screens' creation counters start at 1 in a new process
		MainBabyFilesDataActivity.visitCount = 1;
		MainBabyFilesServiceActivity.launchCount = 1;
	}

	// Logs in afresh each time, so every test that starts here has its own session on the test
	// server.
	static MainBabyFilesClassActivity openTile() {
		return tile(loginAsTeacher(), 3, MainBabyFilesClassActivity.class);
	}

	/** Taps the class at the position in the class list; its babies' screen, once the list has loaded. */
	static MainBabyFilesActivity2 openClass(int position) {
		MainBabyFilesClassActivity classes = openTile();
		ListView list = (ListView) classes.findViewById(R.id.main_babyfiles1_listview);
		// performItemClick needs a row view, so the adapter builds one with no recycled view; the
		// position is also passed as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		MainBabyFilesActivity2 babies = next(classes, MainBabyFilesActivity2.class);
		// The babies' adapter is set only once the server has answered, so reading it earlier
		// would give null. expiredSessionAsksToLogInAgain relies on this: with no session, the
		// adapter never appears, so that test cannot use this helper.
		waitUntil(() -> ((ListView) babies.findViewById(R.id.main_babyfiles3_listview_lessons)).getAdapter() != null);
		return babies;
	}

	/** The tabbed screen (data and service tabs) for 大一班, from its babies' 搜索; its pager once the data tab has loaded. */
	static ViewPager openTabs() {
		// Row 0 of the class list is 大一班. Its 搜索 button leads to the tabbed MainBabyFilesActivity,
		// not to a results screen.
		MainBabyFilesActivity tabs = tap(openClass(0), R.id.main_babyfiles3_button_search, MainBabyFilesActivity.class);
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewPager);
		// The wait needs at least one row, not just a non-null adapter, so callers can count rows
		// straight away. The data page is pager child 0.
		waitUntil(() -> list(pager, 0, R.id.main_babyfiles2_listview_family).getAdapter().getCount() > 0);
		return pager;
	}

	/** Taps the service tab; its page once the class's list has arrived. */
	static View serviceTab(ViewPager pager) {
		// The pager's context is the tabbed activity, so the TabHost is looked up there and not on
		// a page.
		TabHost tabHost = (TabHost) ((Activity) pager.getContext()).findViewById(R.id.tabHost);
		// Tab 1 is the service tab. Its page is read from the pager only after the click, since
		// the click is what switches to it.
		tabHost.getTabWidget().getChildTabViewAt(1).performClick();
		View service = pager.getChildAt(1);
		waitUntil(() -> list(service, R.id.show_service_List).getAdapter().getCount() > 0);
		return service;
	}

	static ListView list(View page, int id) {
		return (ListView) page.findViewById(id);
	}

	static ListView list(ViewPager pager, int page, int id) {
		return list(pager.getChildAt(page), id);
	}

	/** Opens the filter menu under the button and picks the item at the position. */
	static void pickFilter(View button, int position) {
		button.performClick();
		// The menu is taken as the latest popup the application showed, which is the one the click
		// above just opened.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView items = (ListView) menu.getContentView();
		items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
	}

	/** Types the text into the page's search field and taps 搜索. */
	static void search(View page, int input, int button, String text) {
		((TextView) page.findViewById(input)).setText(text);
		// The search itself is started by the button, not by the text change.
		page.findViewById(button).performClick();
	}

	@Test
	public void leavingTheTabsEndsTheirPages() {
		MainBabyFilesActivity2 babies = openClass(0);
		babies.findViewById(R.id.main_babyfiles3_button_search).performClick();
		// Takes the controller rather than the activity, so the test can drive the host through
		// pause, stop and destroy.
		ActivityController<MainBabyFilesActivity> tabs = nextController(babies, MainBabyFilesActivity.class);
		// The data page's context is its own activity, separate from the tabbed host whose
		// controller is held above.
		Activity data = (Activity) list((ViewPager) tabs.get().findViewById(R.id.viewPager), 0,
				R.id.main_babyfiles2_listview_family).getContext();
		tabs.pause().stop().destroy();
		// Destroying the host must also take down the hosted page; a page left alive would fail
		// here.
		assertTrue(data.isDestroyed());
	}

	@Test
	public void tileFourListsTheTeachersClasses() {
		ListView list = list(openTile().getWindow().getDecorView(), R.id.main_babyfiles1_listview);
		// The logged-in teacher has exactly these two classes on the server.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("大一班", text(list, 0, R.id.textView_list_name));
		assertEquals("中二班", text(list, 1, R.id.textView_list_name));
	}

	@Test
	public void classBabiesComeFromTheServerAndTheFilterMenuPicksTheField() {
		MainBabyFilesActivity2 babies = openClass(0);
		ListView list = list(babies.getWindow().getDecorView(), R.id.main_babyfiles3_listview_lessons);
		// one row per parent of 大一班's children (张小明: 张伟, 王芳; 刘小红: 刘强), 2 with SMS service
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("张小明", text(list, 0, R.id.textView_grid_student_name));
		assertEquals("王芳：", text(list, 1, R.id.textView_grid_student_title));
		assertEquals("13900000002", text(list, 1, R.id.textView_grid_student_phone));
		assertEquals("卡号：P3003", text(list, 2, R.id.textView_grid_student_card));
		// 2/3 is the number of rows with SMS opened over all three parent rows.
		assertEquals("短信服务：2/3(开通/全部)", text(babies.getWindow().getDecorView(), R.id.main_babyfiles3_textview_status));

		EditText search = (EditText) babies.findViewById(R.id.main_babyfiles3_edittext_search);
		// Changing the text filters the list at once, with no button, so the count can be read on
		// the next line. In the default field, 小红 matches only the one row of that child.
		search.setText("小红");
		assertEquals(1, list.getAdapter().getCount());
		// Filter item 2 switches the field to the phone number, and the button then shows 手机.
		pickFilter(babies.findViewById(R.id.main_babyfiles3_button_filter), 2);
		assertEquals("手机", text(babies.getWindow().getDecorView(), R.id.main_babyfiles3_button_filter));
		search.setText("13900000002");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("王芳：", text(list, 0, R.id.textView_grid_student_title));
		// No row's number contains 13999, so nothing is left; clearing the text brings back all 3
		// rows.
		search.setText("13999");
		assertEquals(0, list.getAdapter().getCount());
		search.setText("");
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void tappingAParentAsksThenDialsTheirNumber() {
		MainBabyFilesActivity2 babies = openClass(0);
		ListView list = (ListView) babies.findViewById(R.id.main_babyfiles3_listview_lessons);
		// Row 2 is the third parent. A tap only asks first, and nothing is dialled yet.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("你要拨打13900000003吗？", alertMessage());
		// The ACTION_CALL intent is started only after the positive button, with the same number
		// as in the question.
		press(nextAlert(null), AlertDialog.BUTTON_POSITIVE);
		Intent call = shadowOf(babies).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://13900000003", call.getDataString());
	}

	@Test
	public void dataTabShowsEachParentWithTheirChildAndPhone() {
		// Like the babies' screen, the data tab has one row per parent, so a child with two
		// parents fills two rows.
		ListView list = list(openTabs(), 0, R.id.main_babyfiles2_listview_family);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("张小明", text(list, 0, R.id.lbstudentname));
		assertEquals("(大一班)", text(list, 0, R.id.lbstudentcode));
		assertEquals("张伟", text(list, 0, R.id.lbcardid));
		assertEquals("父亲：", text(list, 0, R.id.lbPeriod));
		assertEquals("手机：13900000001", text(list, 0, R.id.lbmobile));
		assertEquals("卡号：P3001", text(list, 0, R.id.tvstudentnote));
	}

	@Test
	public void serviceTabCountsOpenedAndNotOpened() {
		ViewPager pager = openTabs();
		View service = serviceTab(pager);
		// Tapping the tab moves the pager to page 1 as well.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("开通人数：2", text(service, R.id.opencountbyhh));
		assertEquals("未开通人数：1", text(service, R.id.closecountbyhh));
		// The 2 opened and 1 not opened add up to the 3 rows of the list.
		assertEquals("姓名：刘小红", text(list(service, R.id.show_service_List), 2, R.id.textView_list_student_name));
		assertEquals("未开通", text(list(service, R.id.show_service_List), 1, R.id.textView_list_student_status));
	}

	@Test
	public void searchByNameOpensTheMatchesOnTheDataAndServiceTabs() {
		ViewPager pager = openTabs();
		Activity tabs = (Activity) pager.getContext();
		search(pager.getChildAt(0), R.id.main_babyfiles2_edittext_search, R.id.main_babyfiles2_button_search, "张小明");
		// The search starts its results screen asynchronously. peek only looks, leaving the
		// started intent for next() below.
		waitUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
		MainBabyFilesDataSearchActivity found = next(tabs, MainBabyFilesDataSearchActivity.class);
		ListView rows = list(found.getWindow().getDecorView(), R.id.main_babyfiles2_search_listview);
		// Two rows for one child, because each of the child's two parents has a row.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("王芳", text(rows, 1, R.id.lbcardid));

		View service = serviceTab(pager);
		search(service, R.id.search_input_text, R.id.button_search, "张小明");
		waitUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
		MainBabyFilesServiceSearchActivity served = next(tabs, MainBabyFilesServiceSearchActivity.class);
		assertEquals(2, list(served.getWindow().getDecorView(), R.id.show_service_search_List).getAdapter().getCount());
		// The counts cover only the matches: 1 opened plus 1 not opened equals the 2 rows.
		assertEquals("开通人数：1", text(served.getWindow().getDecorView(), R.id.opencountbyhh));
		assertEquals("未开通人数：1", text(served.getWindow().getDecorView(), R.id.closecountbyhh));
		// rebuilt, as after a rotation, once the results were taken
		Activity rebuilt = Robolectric.buildActivity(MainBabyFilesServiceSearchActivity.class, served.getIntent()).setup().get();
		// The same intent yields 0 opened, so the counts are not carried in the intent.
		assertEquals("开通人数：0", text(rebuilt.getWindow().getDecorView(), R.id.opencountbyhh));
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		MainBabyFilesClassActivity classes = openTile();
		// The app keeps its cookie, but the server no longer knows it, so the next request is
		// refused.
		server.store.table("session").clear();
		ListView list = (ListView) classes.findViewById(R.id.main_babyfiles1_listview);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		MainBabyFilesActivity2 babies = next(classes, MainBabyFilesActivity2.class);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		waitUntil(() -> ShadowToast.showedToast("网络不稳定，请稍后重试！"));
		// After the alert and the toast, the list was never filled.
		assertNull(((ListView) babies.findViewById(R.id.main_babyfiles3_listview_lessons)).getAdapter());
	}

	@Test
	public void searchesRefuseEmptyInputAndReportNoMatch() {
		ViewPager pager = openTabs();
		Activity tabs = (Activity) pager.getContext();
		// A single space is refused like empty input, so the text is trimmed before the check. The
		// toast comes at once, before any request.
		search(pager.getChildAt(0), R.id.main_babyfiles2_edittext_search, R.id.main_babyfiles2_button_search, " ");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		search(pager.getChildAt(0), R.id.main_babyfiles2_edittext_search, R.id.main_babyfiles2_button_search, "王小二");
		// A name with no match gets a toast and opens no results screen.
		waitForToast("没有您想要搜索的内容，请核证后继续搜索！");

		View service = serviceTab(pager);
		search(service, R.id.search_input_text, R.id.button_search, "");
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		// Picks another filter item before searching for a number that no row has.
		pickFilter(service.findViewById(R.id.option), 1);
		search(service, R.id.search_input_text, R.id.button_search, "13800");
		waitForToast("没有您想要搜索的内容，请核证后继续搜索！");
		// Neither failed search started a screen.
		assertNull(shadowOf(tabs).getNextStartedActivity());
	}
}
