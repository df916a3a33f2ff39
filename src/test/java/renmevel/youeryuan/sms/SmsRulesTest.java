/*
 * Covers the refusals and error paths of the SMS jobs: empty text or no receiver, an empty
 * signature, a fixed time not after now, a teacher without the send right, an expired cookie,
 * paging past the end, and a blank answer. Where nothing may be sent, a test counts the rows of
 * the server's sms or smsanswer table before acting and asserts the same count afterwards.
 * Refusals show up either as toasts or as alert messages, depending on the form.
 */
package renmevel.youeryuan.sms;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.sms.MainSmsActivity;
import renmevel.youeryuan.activity.sms.MainSmsClassActivity;
import renmevel.youeryuan.activity.sms.MainSmsKindergardenActivity;
import renmevel.youeryuan.activity.sms.MainSmsPersonalActivity;
import renmevel.youeryuan.activity.sms.MainSmsReceiveReportActivity;
import renmevel.youeryuan.activity.sms.MainSmsReceiveReportDetailActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportDetailActivity;
import renmevel.youeryuan.util.AppPreferences;

/** The rules the SMS jobs rest on, and their error paths. */
public class SmsRulesTest extends SmsTestCase {

	@Test
	public void emptyTextOrNoReceiverIsRefusedBeforeAnyRequest() {
		MainSmsActivity sms = openSms();
		// The count is taken before any tap, so the final assertion shows that none of the refused
		// sends reached the server.
		int stored = rows("sms").size();
		MainSmsPersonalActivity personal = page(sms, MainSmsPersonalActivity.class);
		type(personal, R.id.et_content, "没有选接收人");
		tap(personal, R.id.btn_send);
		waitForToast("请选择接收人");
		tap(sms, R.id.radio_button_report);
		// The class form is sent with nothing typed.
		tap(page(sms, MainSmsClassActivity.class), R.id.button_send);
		waitForToast("请输入互动内容！");
		tap(sms, R.id.radio_button_kindergarten);
		MainSmsKindergardenActivity all = page(sms, MainSmsKindergardenActivity.class);
		tap(all, R.id.button_send_kind);
		waitForToast("请输入互动内容！");
		// an empty signature is not saved
		type(all, R.id.edit_text_signature_kind, "");
		tap(all, R.id.button_signature_kind);
		waitForToast("请输入签名");
		assertEquals(stored, rows("sms").size());
	}

	@Test
	public void morePastTheLastSentPageKeepsTheShownReportsTappable() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_class);
		MainSmsReportActivity report = page(sms, MainSmsReportActivity.class);
		ListView list = (ListView) report.findViewById(R.id.reportList);
		waitForRows(list, 2);
		// moreButton asks for a page past the last one; the test waits for the latest dialog to
		// close, then checks that the two shown reports remain and still open their detail.
		tap(report, R.id.moreButton);
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		list.performItemClick(null, 1, 1);
		assertEquals("本周五下午举行亲子运动会，请家长准时参加。",
				text(next(report, MainSmsReportDetailActivity.class), R.id.contentText));
	}

	@Test
	public void aFixedTimeNotLaterThanNowIsRefused() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "下午三点开家长会。");
		// With the fixed-time box checked and no date picked, the time is not later than now, so
		// the send is refused.
		tap(form, R.id.checkBox_fixtime);
		tap(form, R.id.button_send);
		waitForToast("请重新设置时间！");
	}

	@Test
	public void aTeacherWithoutTheSmsRightMayNotSend() {
		// This account lacks the send right; the class form reports that in an alert, while the
		// personal form reports it in a toast.
		MainSmsActivity sms = openSms(loginAs("lilaoshi", "xyz987654"));
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "明天体检。");
		tap(form, R.id.button_send);
		assertEquals("您无发送的权限", alertMessage());
		tap(page(sms, MainSmsPersonalActivity.class), R.id.btn_send);
		waitForToast("您无发送的权限");
	}

	@Test
	public void anExpiredSessionAsksToLogInAgainAndStoresNothing() {
		MainSmsActivity sms = openSms();
		int stored = rows("sms").size();
		// Replacing the cookie in the saveUser preferences after the tile has opened makes the
		// next request fail verification, which leads to the re-login alert and no new sms row.
		new AppPreferences(sms, "saveUser").setCookie("expired");
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "明天请带水杯。");
		tap(form, R.id.button_send);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertEquals(stored, rows("sms").size());
	}

	@Test
	public void pagingPastTheEndSaysSoAndTheAnswerScreenWantsASessionAndText() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_personal);
		MainSmsReceiveReportActivity inbox = page(sms, MainSmsReceiveReportActivity.class);
		ListView list = (ListView) inbox.findViewById(R.id.main_sms_receive_lv);
		waitForRows(list, 2);
		tap(inbox, R.id.btnMoreCheck);
		waitForToast("没有更多内容！");
		// the session ends before the message is opened: loading its answers asks to log in again
		new AppPreferences(inbox, "saveUser").setCookie("expired");
		list.performItemClick(null, 1, 1);
		MainSmsReceiveReportDetailActivity detail = next(inbox, MainSmsReceiveReportDetailActivity.class);
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		int answers = rows("smsanswer").size();
		// Text made only of spaces counts as empty: the answer is refused with a toast and no
		// smsanswer row is added.
		type(detail, R.id.reply_edit, "   ");
		tap(detail, R.id.btn_send_reply);
		waitForToast("请输入留言");
		assertEquals(answers, rows("smsanswer").size());
	}
}
