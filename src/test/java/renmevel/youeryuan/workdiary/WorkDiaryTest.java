/*
 * Drives the work diary screen as a user would: the list, load-more, search, publishing, and
 * changing or deleting a diary from its detail. Every test calls openDiary first, which stores the
 * container in the diary field that the helpers use to find views in the container or its pager
 * pages. Server calls finish asynchronously, so actions go through settle, which waits for the
 * loading dialog to close, or through toastAfter or alertAfter, which wait for the message. The
 * detail is started for a result, which returnResult hands back to the container.
 */
package renmevel.youeryuan.workdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.workdiary.MainWorkDiaryActivity;
import renmevel.youeryuan.activity.workdiary.MainWorkDiaryDetailActivity;

/** 工作日记: the diary list, publishing, and changing or deleting a diary from its detail. */
public class WorkDiaryTest extends AppTestCase {

	/**
	 * Set by openDiary; each view helper reads through it.
	 */
	private MainWorkDiaryActivity diary;

	// ---- the jobs ----

	@Test
	public void listPagesLoadsMoreSearchesAndClears() {
		openDiary();
		// The first page holds five diaries.
		assertEquals(Arrays.asList("六一节目排练", "晨检记录", "户外活动观察", "绘本阅读课", "家长会筹备"), titles());
		assertEquals("内容：排练合唱和舞蹈", row(0, R.id.textView_notice_list_content));
		assertEquals("2024-04-10 16:30", row(0, R.id.textView_notice_list_date));
		// This button loads the next page here, adding the last two diaries.
		settle(() -> click(R.id.sort_order_filter_button));
		assertEquals(Arrays.asList("消防演练", "春季开学准备"), titles().subList(5, 7));
		// With nothing left, the list stays at seven and a toast says so.
		assertEquals("没有更多日记记录", toastAfter(() -> click(R.id.sort_order_filter_button)));
		assertEquals(7, titles().size());

		// A title search keeps only the matching rows.
		type(R.id.task_info_date_input, "家长");
		settle(() -> click(R.id.task_info_search_button));
		assertEquals(Arrays.asList("家长会筹备"), titles());
		type(R.id.task_info_date_input, "");
		// An empty search text with the filter button goes back to the first page of five.
		settle(() -> click(R.id.filter_button));
		assertEquals(5, titles().size());
	}

	@Test
	public void publishedDiaryShowsInList() {
		openDiary();
		click(R.id.diary_tab_2);
		// Category index 1 is stored on the server as categoryId 2.
		chooseCategory(R.id.publish_classify, 1);
		assertEquals("家长沟通", text(R.id.publish_classify));
		type(R.id.publish_title, "家访记录");
		type(R.id.publish_address, "张小明家");
		type(R.id.publish_participants, "王老师、张伟");
		type(R.id.publish_summary, "了解幼儿在家作息");
		assertEquals("日记发送成功", toastAfter(() -> click(R.id.publish_button)));
		// A successful publish clears the title field.
		assertEquals("", text(R.id.publish_title));

		// Going back to the list tab reloads it with the new diary first.
		settle(() -> click(R.id.diary_tab_1));
		assertEquals("家访记录", titles().get(0));
		assertEquals("内容：了解幼儿在家作息", row(0, R.id.textView_notice_list_content));
		Map<String, String> stored = server.store.find("diary", "title", "家访记录");
		assertEquals("2", stored.get("categoryId"));
		assertEquals("张小明家", stored.get("place"));
		assertEquals("王老师、张伟", stored.get("participants"));
	}

	@Test
	public void updatedDiaryShowsInList() {
		openDiary();
		IntentForResult request = tapRow(1);
		// The detail is built from the intent the container started, since the test brings it up
		// itself.
		MainWorkDiaryDetailActivity detail = Robolectric.buildActivity(MainWorkDiaryDetailActivity.class,
				request.intent).setup().get();
		assertEquals("晨检记录", text(detail, R.id.detail_title));
		assertEquals("晨检发现两名幼儿咳嗽", text(detail, R.id.detail_content));
		// The detail shows the place in this field and the author in the time field.
		assertEquals("园门口", text(detail, R.id.detail_weather_text));
		assertEquals("王老师", text(detail, R.id.detail_time));
		assertEquals("安全检查", text(detail, R.id.detail_category));
		assertEquals("2024年4月2日", text(detail, R.id.detail_date));

		detail.findViewById(R.id.detail_edit_button).performClick();
		// Edit mode enables the fields for changes.
		assertTrue(detail.findViewById(R.id.detail_title).isEnabled());
		((TextView) detail.findViewById(R.id.detail_title)).setText("晨检与消毒");
		((TextView) detail.findViewById(R.id.detail_content)).setText("晨检后消毒玩具");
		// Category index 0 is stored as categoryId 1.
		chooseCategory(detail, R.id.detail_category, 0);
		assertEquals("日记修改成功", toastAfter(() -> detail.findViewById(R.id.detail_save_button).performClick()));
		assertTrue(detail.isFinishing());

		// Handing the result to the container reloads its list with the change.
		settle(() -> returnResult(request, detail));
		assertEquals("晨检与消毒", titles().get(1));
		assertEquals("内容：晨检后消毒玩具", row(1, R.id.textView_notice_list_content));
		assertEquals("1", server.store.find("diary", "id", "5006").get("categoryId"));
		// The place, left unedited, keeps its value.
		assertEquals("园门口", server.store.find("diary", "id", "5006").get("place"));
	}

	@Test
	public void diaryIsDeletedOnlyAfterConfirming() {
		openDiary();
		IntentForResult request = tapRow(0);
		MainWorkDiaryDetailActivity detail = Robolectric.buildActivity(MainWorkDiaryDetailActivity.class,
				request.intent).setup().get();
		detail.findViewById(R.id.detail_delete_button).performClick();
		assertEquals("你真要删除这篇日记吗？", alertMessage());
		// Cancelling leaves the detail open and deletes nothing.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(detail.isFinishing());

		detail.findViewById(R.id.detail_delete_button).performClick();
		assertEquals("已经成功删除", toastAfter(() -> press(DialogInterface.BUTTON_POSITIVE)));
		assertTrue(detail.isFinishing());
		settle(() -> returnResult(request, detail));
		// The first diary is gone, and the next diary moves up so the page still shows five.
		assertEquals(Arrays.asList("晨检记录", "户外活动观察", "绘本阅读课", "家长会筹备", "消防演练"), titles());
	}

	// ---- rules and error paths ----

	@Test
	public void publishRefusesMissingFieldsInOrder() {
		openDiary();
		click(R.id.diary_tab_2);
		// The checks run in order: category, then title, then summary. Address and participants
		// are filled so the summary is the one left missing.
		assertEquals("请选择日志分类", toastAfter(() -> click(R.id.publish_button)));
		chooseCategory(R.id.publish_classify, 0);
		assertEquals("请填写日志标题", toastAfter(() -> click(R.id.publish_button)));
		type(R.id.publish_title, "午餐观察");
		type(R.id.publish_address, "餐厅");
		type(R.id.publish_participants, "王老师");
		assertEquals("请填写工作概述", toastAfter(() -> click(R.id.publish_button)));
		// A refused publish keeps what was typed.
		assertEquals("午餐观察", text(R.id.publish_title));
		// Eight is the store's diary count before the test, so nothing was added.
		assertEquals(8, server.store.table("diary").size());
	}

	@Test
	public void searchByDateChecksItsFormatAndNoMatchEmptiesTheList() {
		openDiary();
		// Index 1 of the key menu is the date key.
		searchBy(1);
		assertEquals("时间", text(R.id.diary_sort_button));
		type(R.id.task_info_date_input, "2024年3月8日");
		settle(() -> click(R.id.task_info_search_button));
		assertEquals(Arrays.asList("消防演练"), titles());

		// A date without its year fails the format check, which shows an alert and clears the
		// input.
		type(R.id.task_info_date_input, "3月8日");
		click(R.id.task_info_search_button);
		assertEquals("时间格式为：2013年9月1日", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", text(R.id.task_info_date_input));
		// Month 13 is refused as well, so the check covers values as well as the pattern.
		type(R.id.task_info_date_input, "2024年13月8日");
		click(R.id.task_info_search_button);
		assertEquals("时间格式为：2013年9月1日", alertMessage());
		press(DialogInterface.BUTTON_POSITIVE);

		// Index 2 is the content key; a word no diary contains empties the list and shows a toast.
		searchBy(2);
		type(R.id.task_info_date_input, "游泳");
		assertEquals("没有相应日记记录", toastAfter(() -> click(R.id.task_info_search_button)));
		assertEquals(0, titles().size());
	}

	@Test
	public void serverRefusalsAreShown() {
		openDiary();
		IntentForResult request = tapRow(0);
		MainWorkDiaryDetailActivity detail = Robolectric.buildActivity(MainWorkDiaryDetailActivity.class,
				request.intent).setup().get();
		// deleted meanwhile elsewhere: neither saving nor deleting finds it
		server.store.table("diary").remove(server.store.find("diary", "id", "5007"));
		detail.findViewById(R.id.detail_edit_button).performClick();
		// Saving gets the server's not-found text.
		assertEquals("日记不存在", toastAfter(() -> detail.findViewById(R.id.detail_save_button).performClick()));
		detail.findViewById(R.id.detail_delete_button).performClick();
		assertEquals("日记不存在", toastAfter(() -> press(DialogInterface.BUTTON_POSITIVE)));
		// The failed delete leaves the detail open.
		assertFalse(detail.isFinishing());

		// the session ended on the server: saving and the list ask to log in again
		server.store.table("session").clear();
		AlertDialog saving = alertAfter(() -> detail.findViewById(R.id.detail_save_button).performClick());
		assertEquals("亲，验证失败，请重新登陆！", message(saving));
		// The list reload fails on the same missing session; the save's alert is still showing, so
		// the list's alert is looked for after it.
		click(R.id.filter_button);
		assertEquals("亲，验证失败，请重新登陆！", message(nextAlert(saving)));
	}

	// ---- helpers ----

	private void openDiary() {
		// Index 6 is the seventh tile.
		diary = tile(loginAsTeacher(), 6, MainWorkDiaryActivity.class);
		// one frame lays out the pager, which then holds both pages
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// An empty action, so only the wait runs: until the first list load's loading dialog
		// closes.
		settle(() -> {
		});
		// Robolectric's Activity keeps its parent apart from the one LocalActivityManager attaches
		shadowOf((Activity) view(R.id.diary_list).getContext()).setParent(diary);
	}

	/** A view of the container or of one of its pages (each page is a window of its own). */
	@SuppressWarnings("unchecked")
	private <T extends View> T view(int id) {
		// The container's own views are looked for first; only ids it lacks are searched for in
		// the pager pages.
		View found = diary.findViewById(id);
		return (T) (found != null ? found : onPage((ViewGroup) diary.findViewById(R.id.workdiary_pager), id));
	}

	private void click(int id) {
		view(id).performClick();
	}

	private void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private String row(int index, int id) {
		ListView list = view(R.id.diary_list);
		// The adapter builds a fresh row, so rows outside the visible area can be read too.
		return ((TextView) list.getAdapter().getView(index, null, list).findViewById(id)).getText().toString();
	}

	/** The titles the diary list shows, without the "标题：" label. */
	private List<String> titles() {
		ListView list = view(R.id.diary_list);
		List<String> titles = new ArrayList<String>();
		// Footer rows are left out of the count, so only diary rows are read.
		for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			// The anchored pattern removes only a label at the start of the text.
			titles.add(row(i, R.id.textView_notice_list_title).replaceFirst("^标题：", ""));
		}
		return titles;
	}

	/** Does the action, then runs the main looper until no loading dialog shows. */
	private static void settle(Runnable action) {
		action.run();
		// Only a dialog that is showing and holds the loading view counts, so an open alert does
		// not block the wait.
		waitUntil(() -> ShadowDialog.getShownDialogs().stream()
				.noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_loading_view) != null));
	}

	/** The text of the toast the action leads to. */
	private static String toastAfter(Runnable action) {
		// The toast count is taken before the action, so an older toast with the same text cannot
		// end the wait.
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses a button of the alert dialog shown last. */
	private static void press(int which) {
		press(nextAlert(null), which);
	}

	private void chooseCategory(int id, int index) {
		click(id);
		shadowOf(nextAlert(null)).clickOnItem(index);
	}

	/**
	 * Like the method above, but for the detail activity, whose views view() does not reach.
	 */
	private static void chooseCategory(Activity activity, int id, int index) {
		activity.findViewById(id).performClick();
		shadowOf(nextAlert(null)).clickOnItem(index);
	}

	/** Picks the search key (标题, 时间, 内容) from the menu under the key button. */
	private void searchBy(int index) {
		click(R.id.diary_sort_button);
		// The key menu is a popup window whose content is a ListView; its item is clicked by
		// position, with no view.
		ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView();
		items.performItemClick(null, index, index);
	}

	/** Taps a diary in the list; the detail is started for a result by the container. */
	private IntentForResult tapRow(int index) {
		ListView list = view(R.id.diary_list);
		list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
		// The start is recorded on the container, not on the list page.
		IntentForResult request = shadowOf(diary).getNextStartedActivityForResult();
		// Fails here if the tap opened some screen other than the detail.
		assertEquals(MainWorkDiaryDetailActivity.class.getName(), request.intent.getComponent().getClassName());
		return request;
	}

	/** The detail's result goes back to the container that started it, as the system would. */
	private void returnResult(IntentForResult request, Activity detail) {
		// The container only gets the detail's result code and intent when they are handed over
		// here.
		shadowOf(diary).receiveResult(request.intent, shadowOf(detail).getResultCode(),
				shadowOf(detail).getResultIntent());
	}
}
