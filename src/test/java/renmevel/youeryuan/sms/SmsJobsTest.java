package renmevel.youeryuan.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDatePickerDialog;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.sms.MainSmsActivity;
import renmevel.youeryuan.activity.sms.MainSmsClassActivity;
import renmevel.youeryuan.activity.sms.MainSmsKindergardenActivity;
import renmevel.youeryuan.activity.sms.MainSmsPersonalActivity;

/** One test per job of 家园互动, each from the tile through the real screens against the server. */
public class SmsJobsTest extends SmsTestCase {

	private Map<String, String> lastSms() {
		List<Map<String, String>> sms = rows("sms");
		return sms.get(sms.size() - 1);
	}

	private String receivers(Map<String, String> sms) {
		return rows("smsto").stream().filter(r -> r.get("messageId").equals(sms.get("id")))
				.map(r -> r.get("receiverId") + ":" + r.get("status")).collect(Collectors.joining(","));
	}

	@Test
	public void sendToClassThroughTheSmsPlatform() {
		MainSmsActivity sms = openSms();
		tap(sms, R.id.radio_button_report);
		MainSmsClassActivity form = page(sms, MainSmsClassActivity.class);
		type(form, R.id.edit_text_main_content, "明天请带水杯。");
		tap(form, R.id.checkBox_notify);
		tap(form, R.id.button_send);
		waitForToast("发送成功！");
		Map<String, String> sent = lastSms();
		assertEquals("0|11|明天请带水杯。|王老师|0", sent.get("sendTag") + "|" + sent.get("classId") + "|"
				+ sent.get("content") + "|" + sent.get("sign") + "|" + sent.get("sendway"));
		// 王芳 has not opened the service
		assertEquals("3001:1,3002:-1,3003:1", receivers(sent));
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
		AlertDialog save = waitForDialog(null);
		press(save, DialogInterface.BUTTON_POSITIVE);
		tap(form, R.id.checkBox_fixtime_kind);
		tap(form, R.id.button_date_kind);
		DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		press(picker, DialogInterface.BUTTON_POSITIVE);
		tap(form, R.id.button_send_kind);
		waitForToast("发送成功！");
		Map<String, String> sent = lastSms();
		assertEquals("1|阳光幼儿园|1|" + String.format("%tF", tomorrow), sent.get("sendTag") + "|" + sent.get("sign") + "|"
				+ sent.get("fixTime") + "|" + sent.get("date"));
		// every parent of the kindergarten; the opened services wait for the time
		assertEquals("3001:0,3002:-1,3003:0,3004:0,3005:-1", receivers(sent));
	}

	@Test
	public void sendToAChosenParentOfTheClass() {
		MainSmsPersonalActivity form = page(openSms(), MainSmsPersonalActivity.class);
		tap(form, R.id.get_childname);
		AlertDialog choose = waitForDialog(null);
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
		assertEquals("-1|11|刘小红今天表现很好。", sent.get("sendTag") + "|" + sent.get("classId") + "|" + sent.get("content"));
		assertEquals("3003:1", receivers(sent));
	}
}
