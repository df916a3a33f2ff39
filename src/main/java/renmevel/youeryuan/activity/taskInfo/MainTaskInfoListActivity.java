/*
 * Shows a paged list of task notices. The first load runs on ListLoadThread unless sync is
 * enabled. Refresh and load-more run ListPageLoadThread with a page number, and ListHandler
 * receives the results. Other screens can set the static needsRefresh flag through
 * setNeedsRefresh, which reloads page 1 on the next resume. removePushNotification drops a
 * notice's id from the shared unread list.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.NoticeAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.model.state.PicState;
import renmevel.youeryuan.message.Friend;

public class MainTaskInfoListActivity extends Activity implements View.OnClickListener {

	ListView listView;
	Button refreshButton;

	private Button backButton;
	private View footerView;
	private Button loadMoreButton;

	NoticeAdapter adapter;

	static String tag = "diaoliang";

	List<Friend> taskInfos = new ArrayList<Friend>();

	MyApplication app;

	Dialog progressDialog = null;
	/**
	 * Starts at 1, grows by one per load-more tap, and goes back to 1 on refresh or a flagged
	 * resume.
	 */
	int pageNumber = 1;

	/**
	 * Static, so the flag is shared by every instance and can be set without a reference to this
	 * screen.
	 */
	public static boolean needsRefresh = false;

	Handler handler = new ListHandler(this);

	CookieVerifyUtil cookieVerifier;

	/**
	 * Shows a short centred toast and returns it to the caller.
	 */
	final Toast showToast(String showMessage) {
		Toast toast = Toast.makeText(getApplicationContext(), showMessage,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	private void loadPage(int pageIndex) {
		new ListPageLoadThread(this, pageIndex).start();
	}

	public static void setNeedsRefresh(boolean needsRefresh) {
		MainTaskInfoListActivity.needsRefresh = needsRefresh;
	}

	final void showLoading() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		this.progressDialog = DialogUtils.createLoadingDialog(this, "正在加载...");
		this.progressDialog.show();
	}

	public void initViews() {
		this.backButton = ((Button) findViewById(R.id.task_info_list_back));
		this.backButton.setOnClickListener(this);
		this.refreshButton = ((Button) findViewById(R.id.btn_task_info_refresh));
		this.refreshButton.setOnClickListener(this);
		// getSyncEnabled is read from this newly built instance, and the first load is skipped
		// when it is true.
		this.app = new MyApplication();
		this.listView = ((ListView) findViewById(R.id.task_info_listview));
		if (!this.app.getSyncEnabled()) {
			new ListLoadThread(this).start();
		}
		this.footerView = getLayoutInflater().inflate(
				R.layout.layout_footer_page, null);
		this.listView.addFooterView(footerView);
		this.loadMoreButton = ((Button) findViewById(R.id.pull_to_load_text));
		Log.d(MainTaskInfoListActivity.tag,
				"加载更多按钮" + this.loadMoreButton.getText().toString());
		this.loadMoreButton.setOnClickListener(this);
	}

	public void removePushNotification(Friend taskInfo) {
		// Removes entries of PicState.unreadNoticeIds that match the task's remark, and refreshes
		// the adapter after each removal.
		for (int index = 0; index < PicState.unreadNoticeIds.size(); index++) {
			if (PicState.unreadNoticeIds.get(index).equals(taskInfo.getRemark())) {
				PicState.unreadNoticeIds.remove(index);
				// Stepping back keeps the element that shifts into the removed slot from being
				// skipped; for example, with ids [a,b,b] and remark b, removal at 1 sets index to
				// 0, the loop moves to 1 again, and the second b is removed too.
				index--;
				adapter.notifyDataSetChanged();
				Log.i(tag, "园务通知推送移除");
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_info_list_back:
			onBackPressed();
			break;
		case R.id.pull_to_load_text:
			// The first tap after a fresh load asks for page 2.
			pageNumber += 1;
			Log.d(this.tag, "page-->" + this.pageNumber);
			loadPage(pageNumber);
			break;
		case R.id.btn_task_info_refresh:
			pageNumber = 1;
			loadPage(pageNumber);
			break;
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_task_info_list);
		this.cookieVerifier = new CookieVerifyUtil(this);
		initViews();
	}

	protected void onRestart() {
		super.onRestart();
		Log.i("mmy", "onRestart-------");
	}

	protected void onResume() {
		super.onResume();
		Log.i("mmy", "onResume-------");
		// The reload happens once per raised flag, because the flag is cleared right after.
		if (MainTaskInfoListActivity.needsRefresh) {
			pageNumber = 1;
			loadPage(pageNumber);
			MainTaskInfoListActivity.needsRefresh = false;
		}
	}

	protected void onStart() {
		super.onStart();
		Log.i("mmy", "onStart-------");
	}

}
