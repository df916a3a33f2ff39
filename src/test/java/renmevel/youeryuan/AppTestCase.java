package renmevel.youeryuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;

import renmevel.youeryuan.activity.GuideActivity;
import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.StartActivity;
import stubs.server.SchoolServer;

/**
 * Runs the app as a person would: from StartActivity, against the school server stand-in in
 * stubs/, following each started activity. Many screens are pages started through a
 * LocalActivityManager; on SDK 35 Robolectric lacks two things for that, bridged by the shadows
 * below: ActivityThread asks a system context (which it has not) whether the intent is an SDK
 * sandbox one, and ShadowActivity answers getParent() from its own field rather than the parent
 * that attach() was given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { AppTestCase.ShadowChildActivity.class, AppTestCase.ShadowSandboxAuthority.class })
public abstract class AppTestCase {

	@Implements(Activity.class)
	public static class ShadowChildActivity extends ShadowActivity {
		@RealObject
		Activity real;

		@Implementation
		@Override
		protected Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(real, "mParent");
		}
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class ShadowSandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	protected SchoolServer server;

	@Before
	public void startServer() throws Exception {
		server = SchoolServer.start();
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Runs the main looper, letting worker threads post to it, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the alert dialog showing last, waiting for it to show. */
	public static String alertMessage() {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** StartActivity's splash, then the screen it leads to after two seconds. */
	public static Activity launch() {
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		if (controller.get().isFinishing()) {
			controller.pause().stop().destroy();
		}
		assertNotNull("StartActivity led nowhere", intent);
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
					intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Types account and password into the login screen and taps login. */
	public static void typeLogin(Activity login, String account, String password) {
		((EditText) login.findViewById(R.id.login_account)).setText(account);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		((Button) login.findViewById(R.id.login_button)).performClick();
	}

	/** The seed teacher logs in from the start of the program; the main grid is returned. */
	public static Main2Activity loginAsTeacher() {
		return loginAs("wanglaoshi", "abc123456");
	}

	/** Logs in from the start of the program with the given account; the main grid is returned. */
	public static Main2Activity loginAs(String account, String password) {
		Activity login = launch();
		if (login instanceof GuideActivity) {
			login.findViewById(R.id.guide_enter).performClick();
			login = next(login, LoginActivity.class);
		}
		typeLogin(login, account, password);
		Activity screen = login;
		waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(login, Main2Activity.class);
	}
}
