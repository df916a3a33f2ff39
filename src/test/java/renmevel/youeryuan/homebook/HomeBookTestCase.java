package renmevel.youeryuan.homebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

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
 * LocalActivityManager (see AppTestCase).
 */
public abstract class HomeBookTestCase extends AppTestCase {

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
