/*
 * Drives the inbox tile against the server's store, from login to the notice list and its detail
 * screen. openInbox logs in as the teacher, taps the tile at index 7 and waits for the first page.
 * rows finds the notice list, and openRow clicks a row and returns the detail activity it started.
 * The tests cover paging (ten notices plus a footer), filtering by a chosen field, marking a
 * notice read, downloading an attachment, the no-attachment and no-SD-card messages, and the
 * expired-session alert. Each test logs in again, so tests depend only on the seeded store.
 */
package renmevel.youeryuan.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.inbox.MainInboxActivity;
import renmevel.youeryuan.activity.inbox.MainInboxDetailActivity;
import renmevel.youeryuan.message.Setting;

public class InboxTest extends AppTestCase {

	/** Logs in, taps the inbox tile (收文箱) and waits for the first page. */
	static MainInboxActivity openInbox() {
		// The wait is for a count above one because a count of one is the footer alone, so only a
		// larger count shows the first page has loaded.
		MainInboxActivity inbox = tile(loginAsTeacher(), 7, MainInboxActivity.class);
		// the footer is there from the start
		waitUntil(() -> rows(inbox).getCount() > 1);
		return inbox;
	}

	/**
	 * The view is looked up on every call, so lambdas passed to waitUntil read the adapter the
	 * list has at that moment.
	 */
	static ListView rows(MainInboxActivity inbox) {
		return (ListView) inbox.findViewById(R.id.listView);
	}

	static MainInboxDetailActivity openRow(MainInboxActivity inbox, int position) {
		ListView list = rows(inbox);
		// The row view comes from the adapter rather than from a laid-out child, so any position
		// can be clicked; the position also serves as the id, and next returns the detail activity
		// the click started.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(inbox, MainInboxDetailActivity.class);
	}

	@Test
	public void listShowsTeachersNoticesPagedNewestFirst() {
		MainInboxActivity inbox = openInbox();
		ListView list = rows(inbox);
		// ten to a page, plus the footer
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("标题：幼儿园安全管理规定", text(list, 0, R.id.textView_announcement_title));
		assertEquals("发布人：区教育局", text(list, 0, R.id.textView_announcement_publisher));
		assertEquals("2024-09-11", text(list, 0, R.id.textView_announcement_content));
		assertEquals("重要", text(list, 0, R.id.textView_announcement_importance));
		assertEquals("一般", text(list, 1, R.id.textView_announcement_importance));
		// Adapter items are Setting objects: getValue holds the bare title without the prefix
		// shown in the row, and isLocked tells a read notice, so row 1 is read and row 0 is not
		// yet.
		Setting read = (Setting) list.getAdapter().getItem(1);
		assertEquals("食堂卫生检查", read.getValue());
		assertTrue(read.isLocked());
		assertFalse(((Setting) list.getAdapter().getItem(0)).isLocked());
		// The index column is one-based and padded to three digits, so position 9 shows "010".
		assertEquals("010", text(list, 9, R.id.textView_announcement_index));
		// the footer row opens nothing
		list.performItemClick(list.getAdapter().getView(10, null, list), 10, 10);
		assertNull(shadowOf(inbox).getNextStartedActivity());

		// button3 loads the next page; the count going from 11 to 12 means one notice arrived and
		// was placed before the footer, at position 10.
		inbox.findViewById(R.id.button3).performClick();
		waitUntil(() -> rows(inbox).getAdapter().getCount() == 12);
		assertEquals("标题：秋季开学工作安排", text(rows(inbox), 10, R.id.textView_announcement_title));
		// past the last page nothing new comes and the list stays
		inbox.findViewById(R.id.button3).performClick();
		waitForToast("没有获取到新的数据！");
		assertEquals(12, rows(inbox).getAdapter().getCount());
	}

	@Test
	public void typedFilterValueNarrowsTheListByTheChosenField() {
		MainInboxActivity inbox = openInbox();
		inbox.findViewById(R.id.btnFilter).performClick();
		// The filter menu is the application's latest popup window, whose content is a ListView;
		// item 2 picks the title field, which the button then shows as its label.
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.performItemClick(null, 2, 2);
		assertEquals("标题", text(inbox, R.id.btnFilter));
		type(inbox, R.id.txtJudge, "安全");
		inbox.findViewById(R.id.btnRefresh).performClick();
		// A count of 3 is the two notices whose title contains the typed text, plus the footer.
		waitUntil(() -> rows(inbox).getAdapter().getCount() == 3);
		assertEquals("标题：安全检查通知", text(rows(inbox), 1, R.id.textView_announcement_title));
	}

	@Test
	public void openingNoticeShowsItAndMarksItRead() {
		MainInboxActivity inbox = openInbox();
		MainInboxDetailActivity detail = openRow(inbox, 0);
		ListView attachments = (ListView) detail.findViewById(R.id.attachList);
		// Position 0 of the attachment list is a header view holding sender, send time and
		// content, so the notice fields are read from it.
		View header = attachments.getAdapter().getView(0, null, attachments);
		assertEquals("区教育局", text(header, R.id.senderName));
		assertEquals("2024-09-11", text(header, R.id.LetterSendTime));
		assertEquals("幼儿园安全管理规定", text(header, R.id.LetterContent));
		// Opening the detail alone marks the notice read: the readed column of row 5111 in
		// superiornoticeto turns "TRUE" with no further tap.
		waitUntil(() -> "TRUE".equals(server.store.find("superiornoticeto", "id", "5111").get("readed")));

		detail.findViewById(R.id.btnInboxDetailBack).performClick();
		assertTrue(detail.isFinishing());
		// Refreshing reloads the first page, so row 0 comes back with the read state the detail
		// screen stored.
		inbox.findViewById(R.id.btnRefresh).performClick();
		waitUntil(() -> ((Setting) rows(inbox).getAdapter().getItem(0)).isLocked());
	}

	@Test
	public void attachmentIsListedAndDownloadedToDownFile() throws Exception {
		// Storage must be mounted before the download; the file goes to DownFile under
		// getExternalFilesDir(null), and both the question and the toast quote that full path.
		ShadowEnvironment.setExternalStorageState("mounted");
		MainInboxDetailActivity detail = openRow(openInbox(), 0);
		ListView list = (ListView) detail.findViewById(R.id.attachList);
		// the header, then the two attachments
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("安全管理规定.txt", text(list, 1, android.R.id.text1));

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		File saved = new File(detail.getExternalFilesDir(null), "DownFile/安全管理规定.txt");
		assertEquals("是否要下载附件？(文件保存路径：" + saved.getPath() + ")", alertMessage());
		// The positive button starts the download; once the toast appears, the saved bytes are
		// read back as UTF-8 and compared with the attachment text.
		press(nextAlert(null), DialogInterface.BUTTON_POSITIVE);
		waitForToast("文件已经下载到" + saved.getPath());
		assertEquals("第一条 幼儿园应当建立安全管理制度。", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void attachmentsMissingOrNoSdCard() {
		// With storage removed for the whole test, row 1 has no attachments and only gives a
		// toast, while tapping one of row 0's two attachments gives the no-SD-card alert instead
		// of the download question.
		ShadowEnvironment.setExternalStorageState("removed");
		MainInboxActivity inbox = openInbox();
		openRow(inbox, 1);
		waitForToast("没有新的附件");

		MainInboxDetailActivity detail = openRow(inbox, 0);
		ListView list = (ListView) detail.findViewById(R.id.attachList);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("没有SD卡，无法保存文件", alertMessage());
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		Main2Activity main = loginAsTeacher();
		// Clearing the session table after login makes the server refuse the stored cookie, so the
		// tile shows the re-login alert and the list keeps only its footer row.
		server.store.table("session").clear();
		MainInboxActivity inbox = tile(main, 7, MainInboxActivity.class);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertEquals(1, rows(inbox).getAdapter().getCount());
	}
}
