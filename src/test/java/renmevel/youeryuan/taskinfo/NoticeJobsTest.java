/*
 * Tests the notice screens through real user steps: open the sixth grid tile, let the pager lay
 * out, then act on the list page or the publish page inside the host activity. NoticeRulesTest
 * calls the same static helpers, so their preconditions matter: page needs a host opened by
 * openNotices, and pickReceivers expects the picker to list exactly two receivers. Data comes from
 * the test server, so each check on loaded data waits through waitUntil or waitForToast instead of
 * asserting at once.
 */
package renmevel.youeryuan.taskinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoActivity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoDetailActivity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoDetailReadedActivity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoPubMultipleActivity;

/** The notice jobs (园务通知, the sixth tile), each from the main grid through the real screens. */
public class NoticeJobsTest extends NoticeTestCase {

	static MainTaskInfoActivity openNotices(Main2Activity main) {
		// Index 5 is the sixth tile, counted from 0.
		MainTaskInfoActivity host = tile(main, 5, MainTaskInfoActivity.class);
		// a frame goes by: the pager lays out its two pages
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return host;
	}

	/** A view of one of the screen's pages. */
	static View page(MainTaskInfoActivity host, int id) {
		// Each page is a window of its own, so the host's findViewById cannot reach page views;
		// onPage searches the pages of the pager.
		return onPage((ViewGroup) host.findViewById(R.id.task_info_view), id);
	}

	/** The notice list of the screen, once it shows the given number of rows. */
	static ListView notices(MainTaskInfoActivity host, int rows) {
		ListView list = (ListView) page(host, R.id.task_info_listview);
		// Footer rows are counted by the adapter, so they are taken off: with one footer, 11
		// adapter entries means 10 notices. The adapter can still be null before the first load.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
		return list;
	}

	static Activity tapRow(Activity host, ListView list, int row, Class<? extends Activity> opens) {
		// The adapter builds the row view so the click listener gets a real view; position and id
		// are both the row index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		// The start is looked up on the host, which the list page starts activities through.
		return next(host, opens);
	}

	/** On the publish page, picks receivers in the picker: the given rows, or all with none given. */
	static void pickReceivers(MainTaskInfoActivity host, int... rows) {
		// The host's publish button shows the publish page before its receiver button is tapped.
		host.findViewById(R.id.task_info_publish).performClick();
		page(host, R.id.button_selectTeacher).performClick();
		Activity picker = next(host, MainTaskInfoPubMultipleActivity.class);
		// The picker was started for a result by the host; the request is kept so the result can
		// be handed back below.
		ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
		ListView list = (ListView) picker.findViewById(R.id.task_info_pub_multiple_list_view);
		// Waiting for two rows first keeps the row indexes from pointing past the list.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		// Giving no rows means select-all instead of single taps.
		if (rows.length == 0) {
			picker.findViewById(R.id.select_all_in_pubmultiple).performClick();
		}
		for (int row : rows) {
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		}
		picker.findViewById(R.id.task_info_pub_multiple_confirm).performClick();
		// The picker's result code and intent reach the host only when handed over here, as they
		// would when the picker finishes.
		shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void send(MainTaskInfoActivity host, String title, String content) {
		((EditText) page(host, R.id.edittext_title)).setText(title);
		((EditText) page(host, R.id.edittext_content)).setText(content);
		page(host, R.id.button_submit).performClick();
	}

	@Test
	public void listShowsTenNoticesAPageAndLoadMoreAddsTheNext() {
		MainTaskInfoActivity host = openNotices(loginAsTeacher());
		// The first page holds ten notices.
		ListView list = notices(host, 10);
		assertEquals("标题：消防演练", text(list, 0, R.id.notice_title));
		assertEquals("发表人：李老师", text(list, 0, R.id.notice_publisher));
		// Row 0 shows index 001.
		assertEquals("001", text(list, 0, R.id.notice_index));
		// Load-more fetches the next page; the store holds twelve notices, so two are added.
		page(host, R.id.pull_to_load_text).performClick();
		list = notices(host, 12);
		assertEquals("标题：周一升旗仪式", text(list, 11, R.id.notice_title));
		// past the last page nothing is added
		page(host, R.id.pull_to_load_text).performClick();
		// Past the last page the screen shows a toast and leaves the rows as they were.
		waitForToast("没有通知数据！");
		notices(host, 12);
	}

	@Test
	public void openingAnUnreadNoticeShowsItAndMarksItRead() {
		MainTaskInfoActivity host = openNotices(loginAsTeacher());
		Activity detail = tapRow(host, notices(host, 10), 0, MainTaskInfoDetailActivity.class);
		assertEquals("消防演练", text(detail, R.id.task_info_detail_title));
		assertEquals("周二上午十点全园消防演练，请听到警报后有序撤离。", text(detail, R.id.task_info_detail_content));
		assertEquals("2025年3月18日", text(detail, R.id.task_info_detail_name));
		// Opening an unread notice writes the teacher's id into that notice's readers on the
		// server; the write is asynchronous, so it is waited for.
		waitUntil(() -> server.store.find("notice", "id", "812").get("readers").equals("1001"));
		detail.findViewById(R.id.task_info_detail_readed).performClick();
		Activity readers = next(detail, MainTaskInfoDetailReadedActivity.class);
		ListView list = (ListView) readers.findViewById(R.id.task_info_detail_readed_views);
		// Only the reader just added is listed.
		waitUntil(() -> list.getAdapter().getCount() == 1);
		assertEquals("姓名：王老师", text(list, 0, R.id.read_status_name));
		assertEquals("已读", text(list, 0, R.id.read_status_status));
	}

	@Test
	public void readersShowCountsAndWhoHasAndHasNotRead() {
		MainTaskInfoActivity host = openNotices(loginAsTeacher());
		Activity detail = tapRow(host, notices(host, 10), 1, MainTaskInfoDetailActivity.class);
		// Both counts load after the detail opens, so the wait covers them together.
		waitUntil(() -> text(detail, R.id.task_info_detail_count).equals("1")
				&& text(detail, R.id.task_info_detail_readcount).equals("1"));
		detail.findViewById(R.id.task_info_detail_readed).performClick();
		Activity readers = next(detail, MainTaskInfoDetailReadedActivity.class);
		ListView list = (ListView) readers.findViewById(R.id.task_info_detail_readed_views);
		// The reader is listed before the one who has not read; a non-reader shows a waiting text
		// in place of a time.
		waitUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("姓名：王老师 已读", text(list, 0, R.id.read_status_name) + " " + text(list, 0, R.id.read_status_status));
		assertEquals("姓名：李老师 未读", text(list, 1, R.id.read_status_name) + " " + text(list, 1, R.id.read_status_status));
		assertEquals("阅读时间：等待阅读......", text(list, 1, R.id.read_status_time));
	}

	@Test
	public void publishedNoticeShowsInTheReceiversList() {
		Main2Activity main = loginAsTeacher();
		MainTaskInfoActivity host = openNotices(main);
		// Row 1 picks only the second receiver.
		pickReceivers(host, 1);
		assertEquals("李老师", ((TextView) page(host, R.id.button_selectTeacher)).getText().toString());
		send(host, "教师节活动", "九月十日上午举行教师节活动。");
		waitForToast("发送成功！");
		// A successful send clears the title field.
		assertEquals("", ((EditText) page(host, R.id.edittext_title)).getText().toString());
		// Logging out and in as the receiver opens the list from her account, where the new notice
		// comes first.
		MainTaskInfoActivity hers = openNotices(logIn(logOut(main), "lilaoshi", "xyz987654"));
		ListView list = notices(hers, 10);
		assertEquals("标题：教师节活动", text(list, 0, R.id.notice_title));
		assertEquals("发表人：王老师", text(list, 0, R.id.notice_publisher));
	}

	@Test
	public void publishingToSeveralReachesEachOfThem() {
		MainTaskInfoActivity host = openNotices(loginAsTeacher());
		// No rows given: select-all picks both receivers.
		pickReceivers(host);
		// The selected-count label and the comma-joined names both reflect the two picks.
		assertEquals("2人 王老师,李老师", ((TextView) page(host, R.id.textview_selectedTeacher)).getText() + " " + ((TextView) page(host, R.id.button_selectTeacher)).getText());
		send(host, "园所开放日", "下周六园所开放日，全体教师到岗。");
		waitForToast("发送成功！");
		// Back on the list page, the new notice may arrive after the first rows show, so row 0 is
		// waited for.
		host.findViewById(R.id.task_info_list).performClick();
		ListView list = notices(host, 10);
		waitUntil(() -> text(list, 0, R.id.notice_title).equals("标题：园所开放日"));
		Activity detail = tapRow(host, list, 0, MainTaskInfoDetailActivity.class);
		detail.findViewById(R.id.task_info_detail_readed).performClick();
		Activity readers = next(detail, MainTaskInfoDetailReadedActivity.class);
		ListView names = (ListView) readers.findViewById(R.id.task_info_detail_readed_views);
		waitUntil(() -> names.getAdapter().getCount() == 2);
		// The second reader row is the other receiver, so the notice reached both.
		assertEquals("姓名：李老师", text(names, 1, R.id.read_status_name));
	}
}
