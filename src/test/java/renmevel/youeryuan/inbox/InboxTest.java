package renmevel.youeryuan.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.xd.bean.KeyValuePair;
import com.xd.connect.NameValuePair;
import com.xd.inbox.remote.AttachmentListParser;
import com.xd.inbox.remote.NoticeListParser;
import com.xd.inbox.remote.ReadStateParser;
import com.xd.util.CookieVerifyUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.inbox.MainInboxActivity;
import renmevel.youeryuan.activity.inbox.MainInboxDetailActivity;
import renmevel.youeryuan.message.Setting;
import renmevel.youeryuan.util.AppPreferences;

public class InboxTest extends AppTestCase {

	/** Logs in, taps the inbox tile (收文箱) and waits for the first page. */
	static MainInboxActivity openInbox() {
		Main2Activity main = loginAsTeacher();
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 7);
		MainInboxActivity inbox = next(main, MainInboxActivity.class);
		// the footer is there from the start
		waitUntil(() -> rows(inbox).getCount() > 1);
		return inbox;
	}

	static ListView rows(MainInboxActivity inbox) {
		return (ListView) inbox.findViewById(R.id.listView);
	}

	static String rowText(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	static MainInboxDetailActivity openRow(MainInboxActivity inbox, int position) {
		ListView list = rows(inbox);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(inbox, MainInboxDetailActivity.class);
	}

	@Test
	public void listShowsTeachersNoticesPagedNewestFirst() {
		MainInboxActivity inbox = openInbox();
		ListView list = rows(inbox);
		// ten to a page, plus the footer
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("标题：幼儿园安全管理规定", rowText(list, 0, R.id.textView_announcement_title));
		assertEquals("发布人：区教育局", rowText(list, 0, R.id.textView_announcement_publisher));
		assertEquals("2024-09-11", rowText(list, 0, R.id.textView_announcement_content));
		assertEquals("重要", rowText(list, 0, R.id.textView_announcement_importance));
		assertEquals("一般", rowText(list, 1, R.id.textView_announcement_importance));
		Setting read = (Setting) list.getAdapter().getItem(1);
		assertEquals("食堂卫生检查", read.getValue());
		assertTrue(read.isLocked());
		assertFalse(((Setting) list.getAdapter().getItem(0)).isLocked());

		inbox.findViewById(R.id.button3).performClick();
		waitUntil(() -> rows(inbox).getAdapter().getCount() == 12);
		assertEquals("标题：秋季开学工作安排", rowText(rows(inbox), 10, R.id.textView_announcement_title));
		// past the last page nothing new comes and the list stays
		inbox.findViewById(R.id.button3).performClick();
		waitUntil(() -> "没有获取到新的数据！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, rows(inbox).getAdapter().getCount());
	}

	@Test
	public void openingNoticeShowsItAndMarksItRead() {
		MainInboxActivity inbox = openInbox();
		MainInboxDetailActivity detail = openRow(inbox, 0);
		ListView attachments = (ListView) detail.findViewById(R.id.attachList);
		View header = attachments.getAdapter().getView(0, null, attachments);
		assertEquals("区教育局", ((TextView) header.findViewById(R.id.senderName)).getText().toString());
		assertEquals("2024-09-11", ((TextView) header.findViewById(R.id.LetterSendTime)).getText().toString());
		assertEquals("幼儿园安全管理规定", ((TextView) header.findViewById(R.id.LetterContent)).getText().toString());
		waitUntil(() -> "TRUE".equals(server.store.find("superiornoticeto", "id", "5111").get("readed")));

		detail.findViewById(R.id.btnInboxDetailBack).performClick();
		assertTrue(detail.isFinishing());
		inbox.findViewById(R.id.btnRefresh).performClick();
		waitUntil(() -> ((Setting) rows(inbox).getAdapter().getItem(0)).isLocked());
	}

	@Test
	public void attachmentIsListedAndDownloadedToDownFile() throws Exception {
		ShadowEnvironment.setExternalStorageState("mounted");
		MainInboxDetailActivity detail = openRow(openInbox(), 0);
		ListView list = (ListView) detail.findViewById(R.id.attachList);
		// the header, then the two attachments
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals("安全管理规定.txt", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(android.R.id.text1)).getText().toString());

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		File saved = new File(detail.getExternalFilesDir(null), "DownFile/安全管理规定.txt");
		assertEquals("是否要下载附件？(文件保存路径：" + saved.getPath() + ")", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件已经下载到"));
		assertEquals("文件已经下载到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
		assertEquals("第一条 幼儿园应当建立安全管理制度。", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void attachmentsMissingOrNoSdCard() {
		ShadowEnvironment.setExternalStorageState("removed");
		MainInboxActivity inbox = openInbox();
		openRow(inbox, 1);
		waitUntil(() -> "没有新的附件".equals(ShadowToast.getTextOfLatestToast()));

		MainInboxDetailActivity detail = openRow(inbox, 0);
		ListView list = (ListView) detail.findViewById(R.id.attachList);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		assertEquals("没有SD卡，无法保存文件", alertMessage());
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		Main2Activity main = loginAsTeacher();
		server.store.table("session").clear();
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 7);
		MainInboxActivity inbox = next(main, MainInboxActivity.class);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertEquals(1, rows(inbox).getAdapter().getCount());
	}

	@Test
	public void parsersReadServersAnswers() {
		loginAsTeacher();
		Context context = RuntimeEnvironment.getApplication();
		String cookie = new AppPreferences(context, "saveUser").getCookie();
		List<Setting> page2 = new NoticeListParser().parseNotices(new NameValuePair[] { pair("cookie", cookie),
				pair("teacherId", "1001"), pair("times", "2"), pair("sender", ""), pair("sendtime", ""),
				pair("title", "") }, context);
		assertEquals(1, page2.size());
		Setting first = page2.get(0);
		assertEquals("5001 2024-09-01 区教育局 秋季开学工作安排 5101", first.getGroup() + " " + first.getKey() + " "
				+ first.getDescription() + " " + first.getValue() + " " + first.getHint());
		assertFalse(first.isEnabled() || first.isLocked());
		// the title filter
		assertEquals(1, new NoticeListParser().parseNotices(new NameValuePair[] { pair("cookie", cookie),
				pair("teacherId", "1001"), pair("times", "1"), pair("title", "消防") }, context).size());

		List<KeyValuePair> attachments = new AttachmentListParser()
				.parseAttachments(new NameValuePair[] { pair("cookie", cookie), pair("noticeid", "5011") }, context);
		assertEquals("5202 检查表.txt", attachments.get(1).getKey() + " " + attachments.get(1).getValue());
		assertTrue(new ReadStateParser().parseReadState(new NameValuePair[] { pair("cookie", cookie),
				pair("noticeid", "5001") }, context));
		// a notice sent to another teacher
		assertFalse(new ReadStateParser().parseReadState(new NameValuePair[] { pair("cookie", cookie),
				pair("noticeid", "5012") }, context));
		assertTrue(new AttachmentListParser().parseAttachments(new NameValuePair[] { pair("cookie", cookie),
				pair("noticeid", "5012") }, context).isEmpty());

		assertTrue(new CookieVerifyUtil(context).isVerified());
		new NoticeListParser().parseNotices(new NameValuePair[] { pair("cookie", "no-such-cookie") }, context);
		assertFalse(new CookieVerifyUtil(context).isVerified());
	}

	static NameValuePair pair(String name, String value) {
		return new NameValuePair(name, value);
	}
}
