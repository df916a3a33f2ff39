/*
 * Covers the path from StartActivity to the main grid. On first use the guide shows, and the next
 * start goes straight to the login screen. The seed teacher's login gives twelve tiles and saves
 * the id. The login screen's two refusals leave it open and start no other screen.
 */
package renmevel.youeryuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import renmevel.youeryuan.activity.GuideActivity;
import renmevel.youeryuan.activity.LoginActivity;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.util.AppPreferences;

public class StartLoginTest extends AppTestCase {

	@Test
	public void seedTeacherLogsInAndSeesTwelveTiles() {
		Main2Activity main = loginAsTeacher();
		GridView grid = (GridView) main.findViewById(R.id.main_gridview);
		// Position 11 holds the exit tile, the one logOut taps.
		assertEquals(12, grid.getAdapter().getCount());
		TextView last = (TextView) grid.getAdapter().getView(11, null, grid).findViewById(R.id.gridlabel);
		assertEquals("退出系统", last.getText().toString());
		Context context = RuntimeEnvironment.getApplication();
		// The login saves the teacher's id in the saveUser preferences; 1001 is the id the tests
		// use for wanglaoshi.
		assertEquals("1001", new AppPreferences(context, "saveUser").getId());
	}

	@Test
	public void guideShowsOnFirstUseThenLogin() {
		Activity first = launch();
		assertTrue(first instanceof GuideActivity);
		// The enter button stays hidden until the pager reaches item 3, the fourth page.
		assertEquals(android.view.View.GONE, first.findViewById(R.id.guide_enter).getVisibility());
		((android.support.v4.view.ViewPager) first.findViewById(R.id.guide_viewpager)).setCurrentItem(3);
		assertEquals(android.view.View.VISIBLE, first.findViewById(R.id.guide_enter).getVisibility());
		first.findViewById(R.id.guide_enter).performClick();
		next(first, LoginActivity.class);
		// the second start goes straight to the login screen
		assertTrue(launch() instanceof LoginActivity);
	}

	@Test
	public void loginRefusesAnEmptyAccountAndAWrongPassword() {
		Activity login = loginScreen();
		typeLogin(login, "", "abc123456");
		// alertMessage waits until the refusal dialog is showing before reading it.
		assertEquals("请输入帐号", alertMessage());
		// alertAfter ignores the empty-account alert still on record, so only a dialog shown after
		// this attempt counts.
		assertEquals("您的密码错误", message(alertAfter(() -> typeLogin(login, "wanglaoshi", "wrong-pass1"))));
		assertFalse(login.isFinishing());
		// Neither refused attempt started another activity, so nothing is queued.
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
