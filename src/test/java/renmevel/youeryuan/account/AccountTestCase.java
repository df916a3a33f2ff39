package renmevel.youeryuan.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.GridView;

import java.util.Map;

import org.robolectric.shadows.ShadowAlertDialog;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.GuideActivity;
import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;

/** Helpers of the account jobs' tests: the login screen, a tile, a new alert, the server's rows. */
public abstract class AccountTestCase extends AppTestCase {

	/** The login screen as the program shows it at its start (past the guide on first use). */
	static Activity loginScreen() {
		Activity login = launch();
		if (login instanceof GuideActivity) {
			login.findViewById(R.id.guide_enter).performClick();
			login = next(login, LoginActivity.class);
		}
		return login;
	}

	/** Logs in from the login screen; the main grid is returned. */
	static Main2Activity logIn(Activity login, String account, String password) {
		typeLogin(login, account, password);
		waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		return next(login, Main2Activity.class);
	}

	/** Taps the tile at the position of the main grid and follows it to the screen it opens. */
	static <T extends Activity> T tile(Main2Activity main, int position, Class<T> expected) {
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		grid.performItemClick(null, position, position);
		return next(main, expected);
	}

	/** Taps a view and follows it to the screen it opens, waiting for a worker to start it. */
	static <T extends Activity> T tap(Activity from, int id, Class<T> expected) {
		from.findViewById(id).performClick();
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Runs the action and returns the alert dialog it leads to (not a waiting dialog). */
	static AlertDialog newAlert(Runnable action) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		waitUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d != before && !(d instanceof ProgressDialog) && d.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The message of the alert that tapping the view leads to. */
	static String alertAfterTap(Activity activity, int id) {
		return message(newAlert(() -> activity.findViewById(id).performClick()));
	}

	/** Taps the dialog's button (its listener runs from the main looper). */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	Map<String, String> teacher(String id) {
		return server.store.find("teacher", "id", id);
	}

	boolean loggedIn(String teacherId) {
		return server.store.find("session", "teacherId", teacherId) != null;
	}
}
