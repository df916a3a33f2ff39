/*
 * Launch screen. onCreate shows a fullscreen layout, sends a home-screen shortcut request while
 * the first-run flag in the saveUser preferences is set, then checks MyApplication.isReady. If the
 * app is ready it goes straight to Main2Activity; otherwise it posts a StartActivityRunnable to
 * run after 2000 ms. onPause clears the first-run flag, so the shortcut request is only sent until
 * the screen has been paused once.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.WindowManager;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.util.AppPreferences;

public class StartActivity extends Activity
{

	private static final String logTag = org.androidpn.client.e.a(StartActivity.class);

	private MyApplication app;
	AppPreferences userPrefs;

	// 检查服务是否已开启
	public void checkLoginAndNavigate()
	{
		app = (MyApplication) getApplicationContext();
		// 服务已开启，直接进入主界面
		if (app.isReady())
		{
			Log.d(logTag, "服务已开启,直接进入主界面");
			navigateToMain();
		}
		// 服务未开启则登录
		else
		{
			Log.d(logTag, "服务未开启,用户需要登录");

			// 2秒后进行定时操作
			new Handler().postDelayed(new StartActivityRunnable(this), 2000);
		}
	}

	// 导航到引导界面
	public void navigateToGuide()
	{
		// 需要告诉引导界面自己是谁打开的
		Intent intent = new Intent(this, GuideActivity.class);
		// GuideClickListener compares against this exact value to decide whether to open
		// LoginActivity after the guide.
		intent.putExtra("intent_activity_name", "StartActivity");
		startActivity(intent);
		finish();
	}

	// 导航到登录界面
	public void navigateToLogin()
	{
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	// 导航到主界面
	public void navigateToMain()
	{
		Intent intent = new Intent(this, Main2Activity.class);
		startActivity(intent);
		finish();
	}

	// 创建快捷方式
	public void createShortcut()
	{
		// The launcher reads the duplicate extra; false asks it not to add a second icon for the
		// same shortcut.
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 不允许重复安装创建
		shortcutIntent.putExtra("duplicate", false);
		String shortcutNameString = getResources().getString(R.string.application_name);
		// 设置快捷图标名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutNameString);
		// 设置快捷方式的图标
		Parcelable shortcutIcon = Intent.ShortcutIconResource.fromContext(this, R.drawable.shortcut_icon);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIcon);
		// 设置快捷方式的action
		Intent newIntent = new Intent(this, StartActivity.class);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, newIntent);
		// 发送广播
		sendBroadcast(shortcutIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
		overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		userPrefs = new AppPreferences(StartActivity.this, "saveUser");

		// 创建快捷方式
		boolean isFirst = userPrefs.isFirst();
		if (isFirst)
		{
			createShortcut();
		}

		checkLoginAndNavigate();
	}

	@Override
	protected void onPause()
	{
		// Because the flag is cleared here rather than in onCreate, a launch that never reaches
		// onPause still counts as the first run next time.
		userPrefs.setFirst(false);
		super.onPause();
	}
}
