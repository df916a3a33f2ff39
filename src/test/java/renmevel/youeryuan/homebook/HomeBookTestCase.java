package renmevel.youeryuan.homebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.view.View;

import org.robolectric.util.ReflectionHelpers;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.homebook.MainHomeBookActivity;

/**
 * The appraisal screens are pages of MainHomeBookActivity (tile 3), started through a
 * LocalActivityManager (see AppTestCase).
 */
public abstract class HomeBookTestCase extends AppTestCase {

	/** Taps tile 3 (幼儿评估) of the main grid. */
	static MainHomeBookActivity openHomeBook(Main2Activity main) {
		return tile(main, 2, MainHomeBookActivity.class);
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
}
