/*
 * Checks the refusals the account jobs make: empty fields, unknown or unprotected accounts, wrong
 * answers, old passwords and accounts. It also covers weak or mismatched new passwords, a missing
 * right, a wrong captcha, a stale cookie and a missing update file. Each refusal is read from an
 * alert or a toast. Several tests then confirm nothing changed: the stored password still equals
 * SEED_PASSWORD, the session is live, or no feedback was stored.
 */
package renmevel.youeryuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.RetrievePassActivityStep1;
import renmevel.youeryuan.activity.RetrievePassActivityStep2;
import renmevel.youeryuan.activity.RetrievePassActivityStep3;
import renmevel.youeryuan.activity.feedback.MainFeedbackActivity;
import renmevel.youeryuan.activity.feedback.ShownCaptcha;
import renmevel.youeryuan.activity.more.MainMoreActivity;
import renmevel.youeryuan.activity.setting.MainSettingActivity;
import renmevel.youeryuan.activity.setting.MainSettingChangePassActivity;
import renmevel.youeryuan.util.AppPreferences;

/** The checks the account jobs rest on: fields left empty, weak passwords, the server's refusals. */
public class AccountRulesTest extends AccountTestCase {

	/**
	 * The password field stored for teacher 1001 at the start; finding it unchanged after refusals
	 * shows nothing was written.
	 */
	private static final String SEED_PASSWORD = "062afd222c57458381713b1dc6b49bb0";

	@Test
	public void retrievalRefusesEmptyUnknownAndUnprotectedAccounts() {
		RetrievePassActivityStep1 step1 = tap(loginScreen(), R.id.login_retrieve, RetrievePassActivityStep1.class);
		// All three attempts reuse one step 1 screen, in turn empty, unknown, then an account
		// without a security question (lilaoshi).
		assertEquals("亲！带*项是不能为空的哦", alertAfterTap(step1, R.id.btnsubmit));
		type(step1, R.id.retrieve_account_input, "nobody");
		assertEquals("亲！您输入的账号有误", alertAfterTap(step1, R.id.btnsubmit));
		type(step1, R.id.retrieve_account_input, "lilaoshi");
		assertEquals("该账号未设置密码保护问题", alertAfterTap(step1, R.id.btnsubmit));
	}

	@Test
	public void retrievalRefusesWrongAnswerAndWeakNewPassword() {
		RetrievePassActivityStep1 step1 = tap(loginScreen(), R.id.login_retrieve, RetrievePassActivityStep1.class);
		type(step1, R.id.retrieve_account_input, "wanglaoshi");
		RetrievePassActivityStep2 step2 = tap(step1, R.id.btnsubmit, RetrievePassActivityStep2.class);
		type(step2, R.id.answer_input, "北京");
		// A wrong answer keeps step 2 open, so the right answer follows on the same screen.
		assertEquals("亲！您回答错误！", alertAfterTap(step2, R.id.next_button));
		type(step2, R.id.answer_input, "杭州");
		RetrievePassActivityStep3 step3 = tap(step2, R.id.next_button, RetrievePassActivityStep3.class);
		type(step3, R.id.retrieve_password1_input, "123456789");
		type(step3, R.id.retrieve_password2_input, "123456789");
		// Two equal all-digit passwords fail the letter-and-digit rule.
		assertEquals("亲！密码必须包含数字和字母", alertAfterTap(step3, R.id.retrieve_step3_submit));
		type(step3, R.id.retrieve_password2_input, "123456780");
		// Both fields are still all digits here, yet the mismatch message shows, so the two fields
		// are compared before the letter-and-digit rule.
		assertEquals("亲！两次输入密码不一致", alertAfterTap(step3, R.id.retrieve_step3_submit));
		assertEquals(SEED_PASSWORD, teacher("1001").get("password"));
	}

	@Test
	public void changePasswordNeedsTheRight() {
		// lilaoshi can log in, but settings refuses the password change with an alert before any
		// change screen opens.
		MainSettingActivity settings = tile(logIn(loginScreen(), "lilaoshi", "xyz987654"), 8, MainSettingActivity.class);
		assertEquals("抱歉，您没有修改密码的权限", alertAfterTap(settings, R.id.btn_setting_change_pass));
	}

	@Test
	public void changePasswordRefusesEmptyFieldWeakPasswordWrongOldPasswordAndAccount() {
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		MainSettingChangePassActivity change = tap(settings, R.id.btn_setting_change_pass,
				MainSettingChangePassActivity.class);
		int submit = R.id.id_activity_main_setting_change_pass_password_button;
		type(change, R.id.id_activity_main_setting_change_pass_account_input, "wanglaoshi");
		type(change, R.id.id_activity_main_setting_change_pass_new_password_input, "abcdefghij");
		type(change, R.id.id_activity_main_setting_change_pass_confirm_password_input, "abcdefghij");
		change.findViewById(submit).performClick();
		// An empty old password is refused by a toast that is read at once, without waiting.
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		type(change, R.id.id_activity_main_setting_change_pass_password_input, "wrong1234x");
		// The old password wrong1234x has letters and digits, so the refusal comes from the new
		// abcdefghij, which has no digit.
		assertEquals("密码必须包含数字和字母", alertAfterTap(change, submit));

		type(change, R.id.id_activity_main_setting_change_pass_new_password_input, "changed77b");
		type(change, R.id.id_activity_main_setting_change_pass_confirm_password_input, "changed77b");
		// With a valid new password, the wrong old password is now refused.
		assertEquals("很抱歉！您输入的密码有误", alertAfterTap(change, submit));

		type(change, R.id.id_activity_main_setting_change_pass_account_input, "lilaoshi");
		type(change, R.id.id_activity_main_setting_change_pass_password_input, "abc123456");
		// Another account with wanglaoshi's password is refused as a wrong account, not a wrong
		// password.
		assertEquals("很抱歉！您输入的账号有误", alertAfterTap(change, submit));
		assertEquals(SEED_PASSWORD, teacher("1001").get("password"));
		// After all four refusals the stored password is unchanged and the session is still live.
		assertTrue(loggedIn("1001"));
	}

	@Test
	public void feedbackNeedsContentTheShownCodeAndAValidLogin() {
		MainFeedbackActivity feedback = tile(loginAsTeacher(), 9, MainFeedbackActivity.class);
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		// Both the empty content and the wrong captcha are refused by toasts, read at once.
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.fb_content, "页面打不开");
		type(feedback, R.id.et_feedback_captcha, ShownCaptcha.code() + "x");
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

		// Replacing the saved cookie makes the send fail verification, which asks the user to log
		// in again.
		new AppPreferences(feedback, "saveUser").setCookie("expired-cookie");
		type(feedback, R.id.et_feedback_captcha, ShownCaptcha.code());
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		// Taken before the refusal shows, so the test can check that the sending dialog is closed
		// afterwards.
		Dialog sending = ShadowDialog.getLatestDialog();
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
		assertFalse(sending.isShowing());
		assertNull(server.store.find("feedback", "teacherId", "1001"));
	}

	@Test
	public void updateWithoutItsFileOrAnyVersionSaysSo() {
		ShadowEnvironment.setExternalStorageState("mounted");
		MainMoreActivity more = tile(loginAsTeacher(), 10, MainMoreActivity.class);
		// Points record 1.1 at a file the server does not have, so the download fails after the
		// offer is accepted.
		server.store.find("version", "versionName", "1.1").put("downloadUrl", "http://www.kindergarten-service.example/download/none.apk");
		press(alertAfter(() -> more.findViewById(R.id.btn_more_update).performClick()), AlertDialog.BUTTON_POSITIVE);
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		waitForToast("无法下载安装文件，请检查SD卡是否挂载");
		// The failure toast comes with the progress dialog already closed.
		assertFalse(progress.isShowing());

		// With no version record left, the check itself fails and says so in an alert.
		server.store.table("version").clear();
		assertEquals("无法获取版本信息，请稍后再试", alertAfterTap(more, R.id.btn_more_update));
	}
}
