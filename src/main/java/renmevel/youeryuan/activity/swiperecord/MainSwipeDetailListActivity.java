/*
 * Shows swipe records for one class and date. It reads the date text, class id and identity passed
 * by the detail screen, mapping identity 0 to personalTag 1 and any other value to 0. It then
 * starts DetailListLoadThread under a loading dialog; DetailListHandler receives the result on
 * this thread and swaps in an adapter over the returned records.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.CardSwipeAdapter;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Media;

public class MainSwipeDetailListActivity extends MMYActivity implements
		View.OnClickListener {

	String classId;

	String swipeDate;

	private int identity;
	int personalTag;
	private Button backButton;
	private TextView titleText;

	List<Media> records = new ArrayList<Media>();
	ListView listView;
	CardSwipeAdapter adapter;

	Handler handler;
	Dialog loadingDialog = null;

	CookieVerifyUtil cookieVerifier;

	public void readIntentExtras() {
		cookieVerifier = new CookieVerifyUtil(this);
		this.swipeDate = getIntent().getStringExtra("intent_swipe_date");
		this.classId = getIntent().getStringExtra("class_id");
		this.identity = getIntent().getIntExtra("identity", 0);
		// Example: the detail screen's first radio sends identity 0, which becomes personalTag 1
		// for the request.
		if (identity == 0) {
			personalTag = 1;
		} else {
			personalTag = 0;
		}
		// Loading starts before initViews. This works because the handler's message is only
		// handled after onCreate returns on this thread, by which time listView exists.
		loadData();
	}

	final Toast showToast(String message) {
		Toast mToast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
		return mToast;
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
		this.backButton = (Button) findViewById(R.id.button_detaillist_back);
		this.backButton.setOnClickListener(this);

		this.titleText = (TextView) findViewById(R.id.textView_detaillist_title);

		this.listView = (ListView) findViewById(R.id.listView_detaillist);
		// An empty adapter over records is shown until the handler replaces it.
		this.adapter = new CardSwipeAdapter(this, records);
		this.listView.setAdapter(adapter);
	}

	public void loadData() {
		this.handler = new DetailListHandler(this);
		showLoading();
		new DetailListLoadThread(this).start();
	}

	/**
	 * 显示自定义加载框
	 */
	public void showLoading() {
		// Any earlier dialog is dismissed before a new one is made, so repeated loads do not stack
		// dialogs; the handler dismisses the current one.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(this, "正在获取...");
		loadingDialog.show(); // 显示加载框
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_detaillist_back:
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_detail_list);
		readIntentExtras();
		initViews();
	}
	
}
