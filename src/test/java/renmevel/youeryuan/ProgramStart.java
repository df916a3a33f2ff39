/*
 * Walks the first-use path once and prints what it sees. launch lands on the guide, and its enter
 * button leads to login, where the seed teacher logs in. Each visible text view of the guide and
 * login screens, then every tile label of the main grid, goes to standard output. It needs the
 * fresh app state that Robolectric gives each test, or launch would not land on the guide.
 */
package renmevel.youeryuan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;

/**
 * README's start command (not one of the tests): starts the server from stubs/, runs
 * StartActivity under Robolectric, logs in with the seed teacher and prints what each screen
 * shows.
 */
public class ProgramStart extends AppTestCase {

	@Test
	public void run() {
		Activity guide = launch();
		print(guide);
		// Clicked without paging to the last page; performClick runs the listener even while the
		// button is GONE.
		guide.findViewById(R.id.guide_enter).performClick();
		Activity login = next(guide, LoginActivity.class);
		print(login);
		Main2Activity main = logIn(login, "wanglaoshi", "abc123456");
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		System.out.println("== " + main.getClass().getSimpleName());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each tile is built straight from the adapter with no view to reuse, which is how the
			// tests read a tile's label.
			View tile = grid.getAdapter().getView(i, null, grid);
			System.out.println("  [" + ((TextView) tile.findViewById(R.id.gridlabel)).getText() + "]");
		}
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
	}

	private static void print(View view, String indent) {
		// A hidden view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + " " + text.getText()
					+ (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children keep the parent's indent, so the output is a flat list, not a tree.
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
