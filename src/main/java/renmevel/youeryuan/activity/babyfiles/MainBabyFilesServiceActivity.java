/*
 * Shows the class's children with counts of those who have SMS service opened and not opened, and
 * lets the user search them by name or mobile, picked from a pop-up menu. The list arrives through
 * a static handler and a loader thread. Odd-numbered creations register a ServiceHandler in the
 * static field. Even-numbered creations start a ServiceLoadThread, which takes the class children
 * stored on the application and posts them to that static handler. Because launchCount is static,
 * this alternation spans every instance of the screen in the process.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.StudentListAdapter2;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.util.PopMenu;
import renmevel.youeryuan.util.PopMenuListener;

/**
 * 幼儿短信服务开通情况界面，可用PopMenu选择按姓名或手机搜索
 */
public class MainBabyFilesServiceActivity extends Activity implements View.OnClickListener, PopMenuListener {
	TextView openCountView;
	TextView closedCountView;
	StudentListAdapter2 adapter;
	ListView listView;
	TextView searchInput;
	MyApplication app;
	List<LessonRecord> serviceList = new ArrayList<LessonRecord>();
	List<LessonRecord> babyList = new ArrayList<LessonRecord>();
	/**
	 * Static, so the handler registered by one instance is the one a later instance's thread posts
	 * to, and it updates the views of the instance that created it.
	 */
	static Handler serviceHandler;
	Handler searchHandler;
	String lastText;
	/**
	 * Starts at 1 and is incremented at the end of each onCreate, so the first creation sees 1
	 * (odd) and the second sees 2 (even).
	 */
	public static int launchCount = 1;
	Button menuButton;
	String pendingText;
	private PopMenu popMenu;
	private String[] menuItems = new String[] { "姓名", "手机"};
	private Button backButton, searchButton;
	private Dialog dialog = null;
	/**
	 * Both counters start at 0 and are added to by ServiceHandler. initViews writes their values
	 * as they are at creation.
	 */
	int openCount = 0;
	int closedCount = 0;

	Toast showToast(String text) {
		Toast toast = Toast.makeText(this.getApplicationContext(), text,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	/**
	 * Lets ServiceHandler show a centred toast through the instance it holds.
	 */
	static Toast showToastFor(MainBabyFilesServiceActivity activity, String text) {
		return activity.showToast(text);
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.service_title_back_button);
		backButton.setOnClickListener(this);
		menuButton = (Button) findViewById(R.id.option);
		menuButton.setText(menuItems[0]);
		menuButton.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.button_search);
		searchButton.setOnClickListener(this);
		openCountView = (TextView)findViewById(R.id.opencountbyhh);
		openCountView.setText("开通人数：" + openCount);
		closedCountView = (TextView)findViewById(R.id.closecountbyhh);
		closedCountView.setText("未开通人数：" + closedCount);
		searchInput = (TextView) findViewById(R.id.search_input_text);
		listView = (ListView) findViewById(R.id.show_service_List);
		// The adapter starts on the empty serviceList. ServiceHandler sets a new adapter when data
		// arrives.
		adapter = new StudentListAdapter2(this, serviceList);
		listView.setAdapter(adapter);
		popMenu = new PopMenu(this);
		popMenu.setItems(menuItems);
		popMenu.setOnItemSelectedListener(this);
	}

	@Override
	public void onMenuItemSelected(int index) {
		menuButton.setText(menuItems[index]);
	}

	public void initApp() {
		app = (MyApplication) getApplicationContext();
		startBackgroundWork();
	}

	// 奇数次创建时注册静态处理器，偶数次创建时启动线程把数据发给该处理器
	public void startBackgroundWork() {
		// For example, launchCount 1 only registers a handler and 2 only starts the thread. At 3,
		// a new handler replaces the static one.
		if (launchCount % 2 != 0) {
			Log.d("MainBabyFilesServiceActivity", "-----handler-----");
			serviceHandler = new ServiceHandler(this);
		}
		if (launchCount % 2 == 0) {
			Log.d("MainBabyFilesServiceActivity", "-----thread-----");
			new ServiceLoadThread(this).start();
		}
	}

	public void startSearch() {
		// Each search creates a fresh result handler and thread, both given this instance.
		searchHandler = new SearchResultHandler2(this);
		SearchThread2 st = new SearchThread2(this);
		st.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_title_back_button:
			// Back is passed to the parent activity, which exists only when this screen is
			// embedded in another activity.
			getParent().onBackPressed();
			break;
		case R.id.button_search:
			String searchText = searchInput.getText().toString().trim();
			// Input that is empty or only whitespace is refused after trimming. The text itself is
			// not passed to startSearch.
			if (searchText.equals("")) {
				showToast("请输入搜索内容");
			} else {
				startSearch();
			}
			break;
		case R.id.option:
			popMenu.show(v);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("MainBabyFilesServiceActivity", "------a2---------");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_babyfiles_service);
		initApp();
		initViews();
		// Incremented after startBackgroundWork has read the current value, so the parity switches
		// with each creation.
		launchCount++;
	}	
}
