package renmevel.youeryuan.homebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.homebook.MainHomeBookActivity;

/**
 * The appraisal screens are pages of MainHomeBookActivity (tile 3), started through a
 * LocalActivityManager. On SDK 35 Robolectric lacks two things for that: ActivityThread asks a
 * system context (which it has not) whether the intent is an SDK sandbox one, and ShadowActivity
 * answers getParent() from its own field rather than the parent that attach() was given.
 */
@Config(shadows = { HomeBookTestCase.ShadowChildActivity.class, HomeBookTestCase.ShadowSandboxAuthority.class })
public abstract class HomeBookTestCase extends AppTestCase {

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

	/** Logs in from the start of the program with the given account. */
	static Main2Activity loginAs(String account, String password) {
		Activity login = launch();
		if (!(login instanceof LoginActivity)) {
			login.findViewById(R.id.guide_enter).performClick();
			login = next(login, LoginActivity.class);
		}
		typeLogin(login, account, password);
		Activity screen = login;
		waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(login, Main2Activity.class);
	}

	/** Taps tile 3 (幼儿评估) of the main grid. */
	static MainHomeBookActivity openHomeBook(Main2Activity main) {
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		return next(main, MainHomeBookActivity.class);
	}

	/** Taps the tab and returns the page's activity. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(MainHomeBookActivity book, int tabId, Class<T> page) {
		book.findViewById(tabId).performClick();
		LocalActivityManager pages = ReflectionHelpers.getField(book, "activityManager");
		return (T) pages.getActivity(page.getSimpleName());
	}

	/** Taps the row holding the view (the rows carry the screens' onClick handlers). */
	static void tapRow(Activity screen, int viewId) {
		((View) screen.findViewById(viewId).getParent()).performClick();
	}

	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}

	/** Runs the action and returns the alert dialog it opens (at once or after a request). */
	static AlertDialog dialogAfter(Runnable action) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks the item of a list dialog, by its text. */
	static void pick(AlertDialog dialog, String item) {
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			if (item.equals(String.valueOf(dialog.getListView().getItemAtPosition(i)))) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> true);
	}

	/** Waits until the latest toast says this. */
	static void waitForToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
