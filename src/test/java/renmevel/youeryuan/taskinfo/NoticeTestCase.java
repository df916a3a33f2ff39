package renmevel.youeryuan.taskinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoListActivity;

/**
 * The notice screens are pages of MainTaskInfoActivity, started through a LocalActivityManager.
 * On SDK 35 Robolectric lacks two things for that: ActivityThread asks a system context (which
 * it has not) whether the intent is an SDK sandbox one, and ShadowActivity answers getParent()
 * from its own field rather than the parent that attach() was given.
 */
@Config(shadows = { NoticeTestCase.ShadowChildActivity.class, NoticeTestCase.ShadowSandboxAuthority.class })
public abstract class NoticeTestCase extends AppTestCase {

	/** Each test is a fresh start of the app: no list reload left pending by an earlier one. */
	@Before
	public void freshProcess() {
		MainTaskInfoListActivity.setNeedsRefresh(false);
	}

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
}
