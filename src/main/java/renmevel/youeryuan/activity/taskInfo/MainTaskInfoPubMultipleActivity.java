/*
 * Lets the user pick entries from a list of Tag items that LoadTasksRunnable loads in the
 * background. The selection lives in selectedTeachers, which is first filled from the caller's
 * intent, and in StudentCheckAdapter's static check states, keyed by list position. Confirm sends
 * selectedTeachers back under the same extra key with RESULT_OK. Cancel, or confirm with an empty
 * list, just finishes.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.xd.util.CookieVerifyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.StudentCheckAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Tag;

public class MainTaskInfoPubMultipleActivity extends MMYActivity implements View.OnClickListener {
	
	ListView listView;
	private Button cancelButton;
	private Button confirmButton;
	/**
	 * Static, so it can be reached from outside this instance; onDestroy clears it only when it
	 * still holds this screen's box.
	 */
	public static CheckBox selectAllBox;
	
	StudentCheckAdapter adapter;
	
	static String tag = "diaoliang";
	
	private MyApplication app;
	private Intent intent;
	CookieVerifyUtil cookieVerifier;
	
	List<Tag> teacherList = new ArrayList<Tag>();
    List<Tag> selectedTeachers = new ArrayList<Tag>();
    
	Dialog progressDialog = null;

	Handler handler = new PubMultipleTaskHandler(this);
	
	final void refreshList() {
		adapter.notifyDataSetChanged();
	}

	final void showLoading() {
		if(this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		this.progressDialog = DialogUtils.createLoadingDialog(this, "正在加载...");
		this.progressDialog.show();
	}

	@SuppressWarnings("unchecked")
	public void readIntentData() {
		this.cookieVerifier = new CookieVerifyUtil(this);
		// getSerializableExtra returns null when the caller sent no selection, and that null then
		// reaches the adapter.
		this.selectedTeachers = (List<Tag>)intent.getSerializableExtra("intent_teacherSelectVos");
	}
	
	public void initViews() {
		this.confirmButton = (Button) findViewById(R.id.task_info_pub_multiple_confirm);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (Button) findViewById(R.id.task_info_pub_multiple_cancel);
		this.cancelButton.setOnClickListener(this);
		this.selectAllBox = (CheckBox) findViewById(R.id.select_all_in_pubmultiple);
		this.selectAllBox.setOnClickListener(this);
		this.listView = (ListView) findViewById(R.id.task_info_pub_multiple_list_view);
		new Thread(new LoadTasksRunnable(this)).start();        
        // The adapter is bound to this new list and to selectedTeachers, and refreshList redraws
        // it.
        this.teacherList = new ArrayList<Tag>();
        this.adapter = new StudentCheckAdapter(this, this.teacherList, selectedTeachers);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ItemCheckListener(this));
	}  

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.select_all_in_pubmultiple:
			// Select-all copies every loaded entry into selectedTeachers and marks positions 0 to
			// size-1 checked; with 3 entries, keys 0, 1 and 2 become true.
			if (selectAllBox.isChecked()) {
				selectedTeachers.clear();
				selectedTeachers.addAll(teacherList);
				for (int i = 0;i < teacherList.size();i++) {
					StudentCheckAdapter.getCheckStates().put(i, true);
				}
			} else {
				selectedTeachers.clear();
				for (int i = 0;i < teacherList.size();i++) {
					StudentCheckAdapter.getCheckStates().put(i, false);
				}
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.task_info_pub_multiple_cancel:
			this.finish();
			break;
		case R.id.task_info_pub_multiple_confirm:
			// With nothing loaded, confirm finishes without setting a result.
			if (teacherList.size() < 1) {
				this.finish();
			} else {
				Log.i(tag, "teacherSelectVos size-->" + selectedTeachers.size());
	        	// The selection goes back under the key it was read from, in the intent that
	        	// started this screen.
	        	intent.putExtra("intent_teacherSelectVos", (Serializable)selectedTeachers);
	        	this.setResult(RESULT_OK, intent);
	        	this.finish();        	
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// The check against this screen's own view keeps a newer instance's box from being
		// cleared.
		if (selectAllBox != null && selectAllBox == findViewById(R.id.select_all_in_pubmultiple)) {
			selectAllBox = null;
		}
		super.onDestroy();
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_task_info_pub_multiple);
		this.intent = getIntent();
		// The cast works only when the application class is MyApplication.
		app = (MyApplication) getApplicationContext();
		// readIntentData must come first, because initViews hands selectedTeachers to the adapter.
		readIntentData();
		initViews();
	} 
	
}
