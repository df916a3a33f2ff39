package renmevel.youeryuan.sms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.sms.MainSmsActivity;

/**
 * Opens 家园互动 (tile 2) as a person would. Its screens are pages of MainSmsActivity, started
 * through a LocalActivityManager (see AppTestCase).
 */
public abstract class SmsTestCase extends AppTestCase {

	/** The seed teacher logs in and taps 家园互动 (tile 2); the first page is the personal form. */
	public static MainSmsActivity openSms() {
		return openSms(loginAsTeacher());
	}

	public static MainSmsActivity openSms(Main2Activity main) {
		MainSmsActivity sms = tile(main, 1, MainSmsActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return sms;
	}

	/**
	 * The page of MainSmsActivity run by this activity class. A page's views sit in its own window
	 * (a root namespace inside the pager), so they are found through the page's activity.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T page(MainSmsActivity sms, Class<T> pageClass) {
		LocalActivityManager pages = ReflectionHelpers.getField(sms, "localActivityManager");
		return (T) pages.getActivity(pageClass.getSimpleName());
	}

	/** Taps the view with this id (a tab's radio button, a button) and lets the screen lay out. */
	public static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Waits until the list shows at least n rows (header and footer rows not counted). */
	public static void waitForRows(ListView list, int n) {
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
				- list.getFooterViewsCount() >= n);
	}

	/** The view the list shows for a row (header rows counted). */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Rows of a table of the server stand-in. */
	public List<Map<String, String>> rows(String table) {
		return server.store.table(table);
	}
}
