/*
 * Runs each SMS job through the pages of MainSmsActivity, then checks what the server stored in
 * its sms and smsto tables. lastSms takes the newest stored message, and receivers flattens that
 * message's recipient rows into one "receiverId:status" string, so a single assertion covers every
 * recipient. The sending tests cover the class form, the kindergarten form with a saved signature
 * and a fixed date, the personal form and the phrase library. The report tests cover the sent list
 * and its detail, delivery states on both channels, replies with the teacher's answer, and the
 * received-message inbox.
 */
package renmevel.youeryuan.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.sms.MainSmsActivity;
import renmevel.youeryuan.activity.sms.MainSmsClassActivity;
import renmevel.youeryuan.activity.sms.MainSmsKindergardenActivity;
import renmevel.youeryuan.activity.sms.MainSmsPersonalActivity;
import renmevel.youeryuan.activity.sms.MainSmsReceiveReportActivity;
import renmevel.youeryuan.activity.sms.MainSmsReceiveReportDetailActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportDetailActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportReplyActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportState2Activity;
import renmevel.youeryuan.activity.sms.MainSmsReportStateActivity;
import renmevel.youeryuan.activity.sms.MainSmsReportTeacherReplyActivity;

/** One test per job of 家园互动, each from the tile through the real screens against the server. */
public class SmsJobsTest extends SmsTestCase {

	/**
	 * Relies on the last row of the table being the message just sent; on an empty table
	 * sms.get(-1) throws.
	 */
	private Map<String, String> lastSms() {
		List<Map<String, String>> sms = rows("sms");
		return sms.get(sms.size() - 1);
	}

	/**
	 * Pairs keep smsto table order and are joined with commas; for example, receivers 3001 and
	 * 3002 with statuses 1 and -1 give "3001:1,3002:-1".
	 */
	private String receivers(Map<String, String> sms) {
		return rows("smsto").stream().filter(r -> r.get("messageId").equals(sms.get("id")))
				.map(r -> r.get("receiverId") + ":" + r.get("status")).collect(Collectors.joining(","));
	}

	@Test
	public void sendToClassThroughTheSmsPlatform() {
		MainSmsActivity sms = openSms();
		// The tab with id radio_button_report opens the class form page, MainSmsClassActivity.
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "明天请带水杯。");
		tap(form, R.id.checkBox_notify);
		tap(form, R.id.button_send);
		waitForToast("发送成功！");
		Map<String, String> sent = lastSms();
		// A single pipe-joined string checks five stored columns at once: sendTag 0 for a class
		// send, classId 11, the text, the teacher's sign, and the sendway stored after the notify
		// box was tapped.
		assertEquals("0|11|明天请带水杯。|王老师|0", sent.get("sendTag") + "|" + sent.get("classId") + "|"
				+ sent.get("content") + "|" + sent.get("sign") + "|" + sent.get("sendway"));
		// 王芳 has not opened the service
		assertEquals("3001:1,3002:-1,3003:1", receivers(sent));
		// A successful send empties the content field.
		assertEquals("", ((EditText) form.findViewById(R.id.edit_text_main_content)).getText().toString());
	}

	@Test
	public void sendToKindergartenAtAFixedTimeWithANewSignature() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_kindergarten);
		MainSmsKindergardenActivity form = page(sms, MainSmsKindergardenActivity.class);
		type(form, R.id.edit_text_main_content_kind, "周五停水，请自带饮用水。");
		type(form, R.id.edit_text_signature_kind, "阳光幼儿园");
		tap(form, R.id.button_signature_kind);
		// Saving the signature asks for confirmation in an alert; its positive button stores the
		// new signature before the fixed-time box is checked.
		AlertDialog save = nextAlert(null);
		press(save, DialogInterface.BUTTON_POSITIVE);
		tap(form, R.id.checkBox_fixtime_kind);
		tap(form, R.id.button_date_kind);
		DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
		// The date is tomorrow on the device clock, because a fixed time not later than now is
		// refused; %tF formats it as yyyy-MM-dd to match the stored date column.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		press(picker, DialogInterface.BUTTON_POSITIVE);
		tap(form, R.id.button_send_kind);
		waitForToast("发送成功！");
		Map<String, String> sent = lastSms();
		// sendTag 1 marks a kindergarten send and fixTime 1 a timed one.
		assertEquals("1|阳光幼儿园|1|" + String.format("%tF", tomorrow), sent.get("sendTag") + "|" + sent.get("sign") + "|"
				+ sent.get("fixTime") + "|" + sent.get("date"));
		// every parent of the kindergarten; the opened services wait for the time
		assertEquals("3001:0,3002:-1,3003:0,3004:0,3005:-1", receivers(sent));
	}

	@Test
	public void sendToAChosenParentOfTheClass() {
		MainSmsPersonalActivity form = page(openSms(), MainSmsPersonalActivity.class);
		// get_childname opens a list of the class's three parents, each in "relation--name" form;
		// after item 2 is checked and confirmed, the button shows how many receivers were chosen.
		tap(form, R.id.get_childname);
		AlertDialog choose = nextAlert(null);
		ListView items = choose.getListView();
		assertEquals(3, items.getCount());
		assertEquals("刘小红父亲--刘强", items.getItemAtPosition(2));
		shadowOf(choose).clickOnItem(2);
		press(choose, DialogInterface.BUTTON_POSITIVE);
		assertEquals("你共选择了1个接收人", ((Button) form.findViewById(R.id.get_childname)).getText().toString());
		type(form, R.id.et_content, "刘小红今天表现很好。");
		tap(form, R.id.btn_send);
		waitForToast("发送成功！");
		Map<String, String> sent = lastSms();
		// A personal send stores sendTag -1 but keeps the class id, and only the chosen parent,
		// 3003, gets a recipient row.
		assertEquals("-1|11|刘小红今天表现很好。", sent.get("sendTag") + "|" + sent.get("classId") + "|" + sent.get("content"));
		assertEquals("3003:1", receivers(sent));
	}

	@Test
	public void insertPhrasesFromThePhraseLibrary() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "各位家长：");
		((EditText) form.findViewById(R.id.edit_text_main_content)).setSelection(5);
		tap(form, R.id.button_pick);
		// The phrase library has two levels: a dialog of groups, then a dialog of the clicked
		// group's phrases (two here); the checked phrase is inserted when its dialog is confirmed.
		AlertDialog groups = nextAlert(null);
		assertEquals("温馨提示", groups.getListView().getItemAtPosition(1));
		shadowOf(groups).clickOnItem(1);
		AlertDialog phrases = nextAlert(groups);
		assertEquals(2, phrases.getListView().getCount());
		shadowOf(phrases).clickOnItem(0);
		press(phrases, DialogInterface.BUTTON_POSITIVE);
		assertEquals("各位家长：明天降温，请给孩子添加衣物。",
				((EditText) form.findViewById(R.id.edit_text_main_content)).getText().toString());
	}

	@Test
	public void sentReportListAndDetail() {
		MainSmsActivity sms = openSms();
		// The tab with id radio_button_class opens the list of sent reports.
		tap(sms, R.id.radio_button_class);
		MainSmsReportActivity report = page(sms, MainSmsReportActivity.class);
		ListView list = (ListView) report.findViewById(R.id.reportList);
		waitForRows(list, 2);
		// Footer rows are subtracted, so only the two seeded reports count.
		assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("元旦放假三天，1月4日正常入园。", text(row(list, 0), R.id.notice_reply_item_phone));
		list.performItemClick(null, 1, 1);
		MainSmsReportDetailActivity detail = next(report, MainSmsReportDetailActivity.class);
		assertEquals("本周五下午举行亲子运动会，请家长准时参加。", text(detail, R.id.contentText));
		// Name, time, channel and count views are joined with spaces, so one assertion checks the
		// whole detail header.
		assertEquals("2026-12-10 09:30 通过网络平台转发 共发送：3", text(detail, R.id.nameText) + " " + text(detail, R.id.timeText)
				+ " " + text(detail, R.id.chanelText) + " " + text(detail, R.id.countText));
		assertEquals("回复2 成功2 失败1 发送中0", "回复" + text(detail, R.id.replyCountText) + " 成功"
				+ text(detail, R.id.successCountText) + " 失败" + text(detail, R.id.failCountText) + " 发送中"
				+ text(detail, R.id.goingCountText));
	}

	@Test
	public void deliveryStateOfAMessageAndOfThePlatformSms() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_class);
		MainSmsReportActivity report = page(sms, MainSmsReportActivity.class);
		ListView list = (ListView) report.findViewById(R.id.reportList);
		waitForRows(list, 2);
		list.performItemClick(null, 1, 1);
		MainSmsReportDetailActivity detail = next(report, MainSmsReportDetailActivity.class);
		// The success panel opens MainSmsReportStateActivity, which lists each receiver with a
		// delivery status.
		tap(detail, R.id.detailSuccessPanel);
		MainSmsReportStateActivity state = next(detail, MainSmsReportStateActivity.class);
		ListView received = (ListView) state.findViewById(R.id.stateList);
		waitForRows(received, 2);
		assertEquals("张伟 发送成功", text(row(received, 0), R.id.lbUploadTitle) + " " + text(row(received, 0), R.id.lbUploadStatus));
		assertEquals("刘强", text(row(received, 1), R.id.lbUploadTitle));
		// the SMS platform's counts over the single SMS, and the failed ones
		tap(report, R.id.titleText);
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		menu.performItemClick(null, 1, 1);
		waitUntil(() -> text(report, R.id.successCountText).equals("2"));
		assertEquals("2 1", text(report, R.id.failCountText) + " " + text(report, R.id.goingCountText));
		// failPanel opens MainSmsReportState2Activity, which lists the failed phone numbers, each
		// with its SMS count.
		tap(report, R.id.failPanel);
		MainSmsReportState2Activity failed = next(report, MainSmsReportState2Activity.class);
		ListView sent = (ListView) failed.findViewById(R.id.state2List);
		waitForRows(sent, 2);
		assertEquals("13900000002 13900000005", text(row(sent, 0), R.id.lbsmstitle) + " " + text(row(sent, 1), R.id.lbsmstitle));
		assertEquals("短信数：1", text(row(sent, 0), R.id.lbsmscount));
	}

	@Test
	public void repliesToASentMessageAndTheTeachersAnswer() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_class);
		MainSmsReportActivity report = page(sms, MainSmsReportActivity.class);
		ListView list = (ListView) report.findViewById(R.id.reportList);
		waitForRows(list, 2);
		list.performItemClick(null, 1, 1);
		MainSmsReportDetailActivity detail = next(report, MainSmsReportDetailActivity.class);
		tap(detail, R.id.replyPanel);
		// A controller is taken instead of the activity, so the test can pause and resume the
		// reply screen itself around the answer screen.
		ActivityController<MainSmsReportReplyActivity> replies = nextController(detail, MainSmsReportReplyActivity.class);
		ListView replyList = (ListView) replies.get().findViewById(R.id.replyList);
		waitForRows(replyList, 2);
		assertEquals("刘强 请问需要带运动鞋吗？", text(row(replyList, 1), R.id.lbTitle) + " " + text(row(replyList, 1), R.id.lbStatus));
		replyList.performItemClick(null, 1, 1);
		// The reply screen is paused while the answer screen is in front and resumed after it
		// finishes; the third reply row is expected only after that resume.
		replies.pause();
		MainSmsReportTeacherReplyActivity answer = next(replies.get(), MainSmsReportTeacherReplyActivity.class);
		type(answer, R.id.replyInput, "需要，请穿运动鞋。");
		tap(answer, R.id.sendBtn);
		waitForToast("回复成功");
		assertTrue(answer.isFinishing());
		replies.resume();
		waitForRows(replyList, 3);
		// The teacher's answer row shows the teacher as title, the word for reply plus the
		// parent's name as subtitle, and the answer text as status.
		assertEquals("王老师 回复刘强 需要，请穿运动鞋。", text(row(replyList, 2), R.id.lbTitle) + " "
				+ text(row(replyList, 2), R.id.lbSubtitle) + " " + text(row(replyList, 2), R.id.lbStatus));
	}

	@Test
	public void receivedMessagesAndTheTeachersAnswer() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_personal);
		MainSmsReceiveReportActivity inbox = page(sms, MainSmsReceiveReportActivity.class);
		ListView list = (ListView) inbox.findViewById(R.id.main_sms_receive_lv);
		waitForRows(list, 2);
		assertEquals("陈小刚母亲 明天孩子请假一天。 2026-12-15 07:45", text(row(list, 0), R.id.record_name) + " "
				+ text(row(list, 0), R.id.record_content) + " " + text(row(list, 0), R.id.record_date));
		// The record_badge_guard view is shown on row 0 and hidden on row 1.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.record_badge_guard).getVisibility());
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.record_badge_guard).getVisibility());
		list.performItemClick(null, 1, 1);
		MainSmsReceiveReportDetailActivity detail = next(inbox, MainSmsReceiveReportDetailActivity.class);
		ListView conversation = (ListView) detail.findViewById(R.id.main_sms_reports_lv);
		assertEquals("张伟 手机：13900000001 2026-12-14 08:10 老师您好，孩子今天有点咳嗽，请多关照。",
				text(detail, R.id.tv_name) + " " + text(detail, R.id.tv_tel) + " " + text(detail, R.id.tv_time) + " "
						+ text(detail, R.id.tv_content));
		type(detail, R.id.reply_edit, "好的，会多留意。");
		tap(detail, R.id.btn_send_reply);
		waitForToast("留言成功");
		// waitForRows does not count the header, but row does, so position 1 is the first answer
		// below the header at position 0.
		waitForRows(conversation, 1);
		View answer = row(conversation, 1);
		assertEquals("王老师 好的，会多留意。", text(answer, R.id.listview_item_firstline_text3) + " "
				+ text(answer, R.id.listview_item_thirdline_text3));
	}
}
