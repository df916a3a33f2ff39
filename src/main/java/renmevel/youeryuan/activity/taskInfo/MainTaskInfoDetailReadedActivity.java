/*
 * Lists who has read the task passed in as a Friend extra. A background ReadedFetchRunnable
 * fetches the entries and ReadedHandler receives its results. readedList is the list that the
 * ReadStatusAdapter shows.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.ReadStatusAdapter;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Attachment;
import renmevel.youeryuan.message.Friend;

public class MainTaskInfoDetailReadedActivity extends MMYActivity implements View.OnClickListener {

	private Button backButton;
	ListView listView;
	ReadStatusAdapter adapter;

	Friend taskInfo;
	CookieVerifyUtil cookieVerifier;

	static String tag = "diaoliang";

	List<Attachment> readedList = new ArrayList<Attachment>();

	Dialog progressDialog = null;

	Handler handler = new ReadedHandler(this);

	/**
	 * Any earlier loading dialog is dismissed first, so only one stays on screen.
	 */
	final void showLoading() {
		if(this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		this.progressDialog = DialogUtils.createLoadingDialog(this, "正在加载...");
		this.progressDialog.show();
	}

	public void initViews() {
		backButton = ((Button) findViewById(R.id.task_info_readed_back));
		backButton.setOnClickListener(this);
		listView = ((ListView) findViewById(R.id.task_info_detail_readed_views));
		// The fetch starts before the adapter is bound; both work on the same readedList object.
		new Thread(new ReadedFetchRunnable(this)).start();
		adapter = new ReadStatusAdapter(this, readedList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_info_readed_back:
			finish();
			break;
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_task_info_detail_readed);
		// taskInfo and cookieVerifier are set before initViews, because the fetch starts there.
		this.taskInfo = ((Friend) getIntent().getExtras().get("intent_taskInfoVo"));
		this.cookieVerifier = new CookieVerifyUtil(this);
		initViews();
	}
}
