/*
 * Opens a module screen for each grid cell by indexing MODULES with the clicked position. Any
 * position past the array opens the exit dialog instead, and so does the back key. The three
 * dialog listeners are built with this activity, which exposes checkedItems, logoutUser and
 * clearSessionAndExit as package-visible members.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.babyfiles.MainBabyFilesClassActivity;
import renmevel.youeryuan.activity.feedback.MainFeedbackActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookActivity;
import renmevel.youeryuan.activity.inbox.MainInboxActivity;
import renmevel.youeryuan.activity.more.MainMoreActivity;
import renmevel.youeryuan.activity.setting.MainSettingActivity;
import renmevel.youeryuan.activity.sms.MainSmsActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotBeforeActivity;
import renmevel.youeryuan.activity.swiperecord.MainSwipeActivity;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoActivity;
import renmevel.youeryuan.activity.workdiary.MainWorkDiaryActivity;
import renmevel.youeryuan.adapter.MainGridViewAdapter;

/**
 * 主界面：十二个功能格子，前十一个打开各模块的首个界面，最后一个退出系统
 */
public class Main2Activity extends Activity implements AdapterView.OnItemClickListener
{
	/** 与MainGridViewAdapter中格子的顺序一致 */
	private static final Class<?>[] MODULES = { MainSnapshotBeforeActivity.class, MainSmsActivity.class,
			MainHomeBookActivity.class, MainBabyFilesClassActivity.class, MainSwipeActivity.class,
			MainTaskInfoActivity.class, MainWorkDiaryActivity.class, MainInboxActivity.class,
			MainSettingActivity.class, MainFeedbackActivity.class, MainMoreActivity.class };

	// 退出对话框中"完全退出"的勾选状态
	boolean[] checkedItems = { false };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		GridView gridView = (GridView) findViewById(R.id.main_gridview);
		gridView.setAdapter(new MainGridViewAdapter(this));
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// With eleven modules, positions 0 to 10 open a module, and position 11 or any higher one
		// shows the exit dialog.
		if (position < MODULES.length)
		{
			startActivity(new Intent(this, MODULES[position]));
		} else
		{
			showExitDialog();
		}
	}

	void showExitDialog()
	{
		// Resetting before each show makes the dialog open unticked even if it was ticked last
		// time. setMultiChoiceItems reads this array for the initial state, and AlertDialog writes
		// to it when the item is toggled.
		checkedItems[0] = false;
		new AlertDialog.Builder(this).setTitle("退出系统")
				.setMultiChoiceItems(new String[] { "完全退出" }, checkedItems, new MultiChoiceListener(this))
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setNegativeButton("注销", new CancelClickListener(this)).show();
	}

	@Override
	public void onBackPressed()
	{
		showExitDialog();
	}

	// 注销登录并回到登录界面
	void logoutUser()
	{
		// Both threads are started one after the other without waiting, so their work can overlap.
		new LogoutThread(this).start();
		new RestartLoginThread(this).start();
	}

	// 注销会话并退出系统
	void clearSessionAndExit()
	{
		// As in logoutUser, both threads start without waiting for each other.
		new CookieLogoutThread(this).start();
		new ExitLoginThread(this).start();
	}
}
