/*
 * Runs three parsers against a cookie the server does not accept and checks that each one reports
 * failure. The album list comes back empty and the cover and delete calls return false. After each
 * call the parser leaves the shared verification flag cleared, and the meal table still holds its
 * four rows afterwards.
 */
package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.xd.connect.NameValuePair;
import com.xd.parser.DeleteNutriMealParser;
import com.xd.parser.KinderAlbumsParser;
import com.xd.parser.SetAlbumCoverParser;
import com.xd.util.CookieVerifyUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The album and meal parsers (com.xd.parser) on the server's answer to a stale login. */
public class SnapshotParsersTest extends SnapshotTestCase {

	private final Context context = RuntimeEnvironment.getApplication();
	private String cookie;

	/** The teacher's cookie and the given name/value pairs. */
	NameValuePair[] form(String... pairs) {
		// The first two slots are fixed, so the array holds pairs.length / 2 + 2 entries: four
		// pairs strings give 4 / 2 + 2 = 4. The pairs must alternate name and value, because an
		// odd count makes pairs[i + 1] run past the end.
		NameValuePair[] form = new NameValuePair[pairs.length / 2 + 2];
		form[0] = new NameValuePair("cookie", cookie);
		form[1] = new NameValuePair("teacherId", "1001");
		for (int i = 0; i < pairs.length; i += 2) {
			// Pair i / 2 goes after the fixed slots; for example, i = 2 lands in form[3].
			form[i / 2 + 2] = new NameValuePair(pairs[i], pairs[i + 1]);
		}
		return form;
	}

	@Test
	public void systemErrorMarksTheSessionUnverified() {
		// form() reads this field each time it is called, so it must be set before the first
		// form() call.
		cookie = "expired";
		CookieVerifyUtil verify = new CookieVerifyUtil(context);
		assertEquals(0, new KinderAlbumsParser().getKinderAlbums(form(), context).size());
		assertFalse(verify.isVerified());
		// The flag is set back to true before each parser, so each following assertFalse proves
		// that this parser cleared it.
		verify.setVerified(true);
		assertFalse(new SetAlbumCoverParser().setAlbumCover(form("albumid", "501", "photourl", ""), context));
		assertFalse(verify.isVerified());
		verify.setVerified(true);
		assertFalse(new DeleteNutriMealParser().deleteNutriMeal(form("mealId", "801"), context));
		assertFalse(verify.isVerified());
		assertEquals(4, server.store.table("meal").size());
	}
}
