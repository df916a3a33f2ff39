/*
 * Drives each account job end to end through the real screens and checks the result shown. It also
 * checks what the server's store, the shared preferences or the session state hold afterwards.
 * Main-grid positions choose the screen: 8 settings, 9 feedback, 10 more, 11 the exit dialog.
 * Logouts are polled with waitUntil and loggedIn for teacher 1001 rather than asserted at once,
 * since they do not end together with the tap.
 */
package renmevel.youeryuan.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.androidpn.client.NotificationSettingsActivity;
import org.androidpn.client.b;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.GuideActivity;
import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.RegisterActivity;
import renmevel.youeryuan.activity.RetrievePassActivityStep1;
import renmevel.youeryuan.activity.RetrievePassActivityStep2;
import renmevel.youeryuan.activity.RetrievePassActivityStep3;
import renmevel.youeryuan.activity.feedback.MainFeedbackActivity;
import renmevel.youeryuan.activity.feedback.ShownCaptcha;
import renmevel.youeryuan.activity.more.MainMoreActivity;
import renmevel.youeryuan.activity.setting.MainSettingActivity;
import renmevel.youeryuan.activity.setting.MainSettingChangePassActivity;

/** Each account job from its tile (or the login screen's button) through the screens to its result. */
public class AccountJobsTest extends AccountTestCase {

	@Test
	public void registerShowsNotOpenNoticeAndItsButtonClosesTheScreen() {
		Activity login = loginScreen();
		login.findViewById(R.id.login_register).performClick();
		RegisterActivity register = next(login, RegisterActivity.class);
		// Read right after next without waiting, so RegisterActivity shows this notice while it is
		// set up.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("暂时未开放注册功能", message(notice));
		press(notice, AlertDialog.BUTTON_POSITIVE);
		// The notice's only job is to close the register screen.
		assertTrue(register.isFinishing());
	}

	@Test
	public void retrievedPasswordInThreeStepsLogsIn() {
		Activity login = loginScreen();
		// tap waits for the started activity, because each step screen moves on only after the
		// server answers.
		RetrievePassActivityStep1 step1 = tap(login, R.id.login_retrieve, RetrievePassActivityStep1.class);
		type(step1, R.id.retrieve_account_input, "wanglaoshi");
		RetrievePassActivityStep2 step2 = tap(step1, R.id.btnsubmit, RetrievePassActivityStep2.class);
		// The question comes from the server for wanglaoshi, and 杭州 is the answer it accepts.
		assertEquals("您的出生地是？", ((TextView) step2.findViewById(R.id.question_text)).getText().toString());
		type(step2, R.id.answer_input, "杭州");
		RetrievePassActivityStep3 step3 = tap(step2, R.id.next_button, RetrievePassActivityStep3.class);
		type(step3, R.id.retrieve_password1_input, "found2024a");
		type(step3, R.id.retrieve_password2_input, "found2024a");
		step3.findViewById(R.id.retrieve_step3_submit).performClick();
		// Step 3 finishes itself on success, so its finishing marks the server's reply; the toast
		// is checked after that.
		waitUntil(step3::isFinishing);
		assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
		// A fresh start and a successful login with the new password show it was stored; logIn
		// fails unless the main grid opens.
		logIn(loginScreen(), "wanglaoshi", "found2024a");
	}

	@Test
	public void changedPasswordFromSettingsIsTheOnlyOneThatLogsIn() {
		// Position 8 of the main grid opens the settings screen.
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		MainSettingChangePassActivity change = tap(settings, R.id.btn_setting_change_pass,
				MainSettingChangePassActivity.class);
		type(change, R.id.id_activity_main_setting_change_pass_account_input, "wanglaoshi");
		type(change, R.id.id_activity_main_setting_change_pass_password_input, "abc123456");
		type(change, R.id.id_activity_main_setting_change_pass_new_password_input, "changed77b");
		type(change, R.id.id_activity_main_setting_change_pass_confirm_password_input, "changed77b");
		AlertDialog done = alertAfter(
				() -> change.findViewById(R.id.id_activity_main_setting_change_pass_password_button).performClick());
		assertEquals("密码更改成功！请牢记您的新密码！", message(done));
		// Checked before OK is pressed: the successful change has already ended the session.
		assertFalse("the change logs the session out", loggedIn("1001"));
		press(done, AlertDialog.BUTTON_POSITIVE);
		assertTrue(change.isFinishing());

		Activity login = loginScreen();
		// The old password is now refused with the same message as any wrong password.
		assertEquals("您的密码错误", message(alertAfter(() -> typeLogin(login, "wanglaoshi", "abc123456"))));
		logIn(login, "wanglaoshi", "changed77b");
	}

	@Test
	public void changeLoginLogsOutBackToTheLoginScreen() {
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		LoginActivity login = tap(settings, R.id.btn_setting_change_login, LoginActivity.class);
		// Change login opens a login screen that stays open, while the settings screen finishes
		// and the session ends.
		assertFalse(login.isFinishing());
		waitUntil(() -> !loggedIn("1001"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void pushSettingsSwitchIsKept() {
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		NotificationSettingsActivity push = tap(settings, R.id.btn_setting_push, NotificationSettingsActivity.class);
		// The push settings screen gives its check box no id, so it is found as the first child of
		// the content frame.
		CheckBox enabled = (CheckBox) ((ViewGroup) push.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(enabled.isChecked());
		enabled.performClick();
		// The read defaults to true, so the check passes only if false was written under
		// SETTINGS_NOTIFICATION_ENABLED.
		assertFalse(push.getSharedPreferences("client_preferences", 0).getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
	}

	@Test
	public void aboutShowsTheAppText() {
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		// The settings screen carries the about button under the same id as the more screen,
		// btn_more_about.
		assertEquals(settings.getString(R.string.main_more_about_content), alertAfterTap(settings, R.id.btn_more_about));
	}

	@Test
	public void updateCheckOffersTheServersNewerVersion() {
		// Position 10 of the main grid opens the more screen.
		MainMoreActivity more = tile(loginAsTeacher(), 10, MainMoreActivity.class);
		AlertDialog offer = alertAfter(() -> more.findViewById(R.id.btn_more_update).performClick());
		// The message and the title come from the server's version record 1.1.
		assertEquals("1.1：修复工作日记保存问题", message(offer));
		assertEquals("软件版本更新", String.valueOf(shadowOf(offer).getTitle()));
		// The negative button declines the offer, and the dialog closes.
		press(offer, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(offer.isShowing());
	}

	@Test
	public void updateDownloadsTheNewVersionAndStartsItsInstall() throws Exception {
		// Storage is reported mounted so that the download can write the file that the install
		// intent points at.
		ShadowEnvironment.setExternalStorageState("mounted");
		MainSettingActivity settings = tile(loginAsTeacher(), 8, MainSettingActivity.class);
		AlertDialog offer = alertAfter(() -> settings.findViewById(R.id.btn_more_update).performClick());
		press(offer, AlertDialog.BUTTON_POSITIVE); // 立即更新
		// Taken right after the press, while the progress dialog is the latest one and before any
		// waiting.
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("正在下载新版本", String.valueOf(shadowOf(progress).getTitle()));
		// The install activity starts once the download ends, and by then the progress dialog is
		// closed.
		waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertFalse(progress.isShowing());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The served file is the UTF-8 text of the version record's content field, compared byte
		// for byte with the file at the intent's data path.
		byte[] served = server.store.find("version", "versionName", "1.1").get("content")
				.getBytes(StandardCharsets.UTF_8);
		assertArrayEquals(served, Files.readAllBytes(Paths.get(install.getData().getPath())));
	}

	@Test
	public void loginReportsThisDevicesPushNameForTheTeacher() {
		Main2Activity main = loginAsTeacher();
		// The push client's device name, kept in client_preferences under XMPP_USERNAME, must be
		// set once login is done.
		String device = main.getSharedPreferences("client_preferences", Context.MODE_PRIVATE)
				.getString("XMPP_USERNAME", "");
		assertFalse(device.isEmpty());
		// SendInformThread waits 10 s before it reports
		waitUntil(() -> device.equals(teacher("1001").get("androidpn")));
	}

	@Test
	public void startWhileThePushServiceRunsGoesToTheGridUntilLogoutStopsIt() {
		loginAsTeacher();
		// After the first login, a second start skips the login screen and opens the grid.
		Activity again = launch();
		assertTrue(again instanceof Main2Activity);
		logOut((Main2Activity) again);
		waitUntil(() -> !loggedIn("1001"));
		assertNull(b.a);
		// Once logged out, a fresh start lands on the login screen again.
		assertTrue(launch() instanceof LoginActivity);
	}

	@Test
	public void moreHelpShowsTheGuideAndReturns() {
		MainMoreActivity more = tile(loginAsTeacher(), 10, MainMoreActivity.class);
		// Help reuses GuideActivity; here its enter button finishes the guide and starts nothing,
		// unlike on first use.
		GuideActivity guide = tap(more, R.id.btn_more_help, GuideActivity.class);
		guide.findViewById(R.id.guide_enter).performClick();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}

	@Test
	public void moreExitLogsOutAndClosesTheApp() {
		MainMoreActivity more = tile(loginAsTeacher(), 10, MainMoreActivity.class);
		AlertDialog ask = alertAfter(() -> more.findViewById(R.id.btn_more_exit).performClick());
		assertEquals("真的要退出吗？", message(ask));
		press(ask, AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> shadowOf(more).peekNextStartedActivity() != null);
		// The login screen started on exit is already finishing when it comes up, so the app
		// closes.
		assertTrue(next(more, LoginActivity.class).isFinishing());
		waitUntil(() -> !loggedIn("1001"));
	}

	@Test
	public void feedbackIsSentAndStored() {
		MainFeedbackActivity feedback = tile(loginAsTeacher(), 9, MainFeedbackActivity.class);
		// The contact field is filled in with the logged-in teacher's name, 王老师 for 1001.
		assertEquals("王老师", ((EditText) feedback.findViewById(R.id.et_feedback_contact)).getText().toString());
		type(feedback, R.id.fb_content, "希望增加班级相册的批量下载");
		// The captcha field gets ShownCaptcha.code(), which the screen accepts.
		type(feedback, R.id.et_feedback_captcha, ShownCaptcha.code());
		feedback.findViewById(R.id.btn_feedback_submit).performClick();
		// waitForToast counts only toasts shown after the last one waited for; a successful send
		// empties the content field.
		waitForToast("发送成功");
		assertEquals("", ((EditText) feedback.findViewById(R.id.fb_content)).getText().toString());
		// The stored row is found by the teacher's id, 1001.
		Map<String, String> stored = server.store.find("feedback", "teacherId", "1001");
		assertEquals("希望增加班级相册的批量下载", stored.get("content"));
	}

	@Test
	public void exitTileLogsOutToLoginOrExitsCompletely() {
		// First path: the exit dialog's negative button (注销) logs out to a login screen that stays
		// open.
		LoginActivity login = logOut(loginAsTeacher());
		assertFalse(login.isFinishing());
		waitUntil(() -> !loggedIn("1001"));

		// The same login screen still logs in after the logout.
		Main2Activity again = logIn(login, "wanglaoshi", "abc123456");
		AlertDialog exit2 = alertAfter(() -> ((android.widget.GridView) again.findViewById(R.id.main_gridview))
				.performItemClick(null, 11, 11));
		// Choosing item 0 (完全退出) before OK makes the login screen started next finish at once, so
		// the app closes.
		shadowOf(exit2).clickOnItem(0); // 完全退出
		press(exit2, AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertTrue("system_exit closes the login screen", next(again, LoginActivity.class).isFinishing());
		waitUntil(() -> !loggedIn("1001"));
	}
}
