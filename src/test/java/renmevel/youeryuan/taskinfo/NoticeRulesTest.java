/*
 * Checks the rules under the notice jobs, using NoticeJobsTest's helpers: publishing stops at the
 * first missing input with a toast and stores nothing, and a stale saved cookie makes the notice
 * list ask the user to log in again.
 */
package renmevel.youeryuan.taskinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoActivity;
import renmevel.youeryuan.util.AppPreferences;

/** The rules and error paths the notice jobs rest on. */
public class NoticeRulesTest extends NoticeTestCase {

	@Test
	public void publishRefusesNoReceiverAnEmptyTitleOrAnEmptyText() {
		MainTaskInfoActivity host = NoticeJobsTest.openNotices(loginAsTeacher());
		// The publish page is open, but no receiver is picked yet.
		host.findViewById(R.id.task_info_publish).performClick();
		NoticeJobsTest.send(host, "教师节活动", "九月十日上午举行教师节活动。");
		assertEquals("请选择通知对象", ShadowToast.getTextOfLatestToast());
		NoticeJobsTest.pickReceivers(host, 1);
		NoticeJobsTest.send(host, "", "九月十日上午举行教师节活动。");
		assertEquals("请输入通知标题", ShadowToast.getTextOfLatestToast());
		NoticeJobsTest.send(host, "教师节活动", "");
		assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());
		// Twelve is the store's notice count before the test, so no refused send reached it.
		assertEquals(12, server.store.table("notice").size());
	}

	@Test
	public void aStaleLoginIsToldToLogInAgain() {
		Main2Activity main = loginAsTeacher();
		// Overwriting the saved cookie after login makes the next request carry one the server
		// rejects.
		new AppPreferences(RuntimeEnvironment.getApplication(), "saveUser").setCookie("stale-cookie");
		NoticeJobsTest.openNotices(main);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
	}
}
