package renmevel.youeryuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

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
	private static int toastsSeen;

	@Before
	public void startServer() throws Exception {
		server = SchoolServer.start();
		toastsSeen = 0;
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		return nextController(from, expected).get();
	}

	/** Starts the activity the app started last and keeps its controller, to pause and resume it. */
	public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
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
		return message(nextAlert(null));
	}

	/** The alert dialog shown after the given one (null: any), not a waiting dialog, once it shows. */
	public static AlertDialog nextAlert(AlertDialog shownBefore) {
		waitUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d != shownBefore && !(d instanceof ProgressDialog) && d.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Runs the action and returns the alert dialog it leads to (at once or after a request). */
	public static AlertDialog alertAfter(Runnable action) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		return nextAlert(before);
	}

	public static String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** Presses a button of the dialog (its listener runs from the main looper). */
	public static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits for a toast with this text, shown after the one waited for last, so that a toast left
	 * from an earlier step does not count.
	 */
	public static void waitForToast(String text) {
		waitUntil(() -> ShadowToast.shownToastCount() > toastsSeen && text.equals(ShadowToast.getTextOfLatestToast()));
		toastsSeen = ShadowToast.shownToastCount();
	}

	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The text of the view with the id in the row that the list shows at the position. */
	public static String text(ListView list, int position, int id) {
		return text(list.getAdapter().getView(position, null, list), id);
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

	/** The login screen as the program shows it at its start (past the guide on first use). */
	public static Activity loginScreen() {
		Activity login = launch();
		if (login instanceof GuideActivity) {
			login.findViewById(R.id.guide_enter).performClick();
			login = next(login, LoginActivity.class);
		}
		return login;
	}

	/** Logs in from the login screen; the main grid is returned. */
	public static Main2Activity logIn(Activity login, String account, String password) {
		typeLogin(login, account, password);
		waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		return next(login, Main2Activity.class);
	}

	/** The seed teacher logs in from the start of the program; the main grid is returned. */
	public static Main2Activity loginAsTeacher() {
		return loginAs("wanglaoshi", "abc123456");
	}

	/** Logs in from the start of the program with the given account; the main grid is returned. */
	public static Main2Activity loginAs(String account, String password) {
		return logIn(loginScreen(), account, password);
	}

	/** Logs out from the main grid as a user does (退出系统 → 注销); the login screen is returned. */
	public static LoginActivity logOut(Main2Activity main) {
		AlertDialog exit = alertAfter(
				() -> ((GridView) main.findViewById(R.id.main_gridview)).performItemClick(null, 11, 11));
		press(exit, AlertDialog.BUTTON_NEGATIVE);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		return next(main, LoginActivity.class);
	}

	/** Taps a view and follows it to the screen it opens, waiting for a worker to start it. */
	public static <T extends Activity> T tap(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	/**
	 * The view with the id on one of the pager's pages, or null: each page is the window of an
	 * embedded activity, whose views the host's own findViewById does not search.
	 */
	public static View onPage(ViewGroup pager, int id) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View view = pager.getChildAt(i).findViewById(id);
			if (view != null) {
				return view;
			}
		}
		return null;
	}

	/** Taps the tile at the position of the main grid and follows it to the screen it opens. */
	public static <T extends Activity> T tile(Main2Activity main, int position, Class<T> expected) {
		((GridView) main.findViewById(R.id.main_gridview)).performItemClick(null, position, position);
		return next(main, expected);
	}
}
