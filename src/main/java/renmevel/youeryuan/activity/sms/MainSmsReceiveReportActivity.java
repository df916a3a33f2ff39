/*
 * Shows Post entries page by page in a ListView, with a footer button that loads the next page.
 * onCreate runs initData to create refreshHandler, initParams for preferences and the cookie
 * check, and initView to build the list, then loads page 1 on a background
 * LoadReceiveReportThread. The refresh button, a RESULT_OK result for request 1 and the static
 * needRefresh flag each show the shared loading dialog, reset page to 1 and reload. The footer
 * button advances page by one.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import renmevel.youeryuan.adapter.ChildRecordAdapter;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Post;
import renmevel.youeryuan.util.AppPreferences;

public class MainSmsReceiveReportActivity extends Activity
	implements View.OnClickListener {

	/**
	 * The same list object reportAdapter is built over; page is 1-based.
	 */
	List<Post> reports = new ArrayList<Post>();
	ListView reportList;
	ChildRecordAdapter reportAdapter;
	int page = 1;
	int pagesize = 10;
	Handler refreshHandler = null;
	/**
	 * Static so another screen can ask for a reload through setNeedsRefresh before this one
	 * resumes.
	 */
	public static boolean needRefresh = false;
	AppPreferences userPrefs;
	CookieVerifyUtil cookieVerifier;
	private Button btn_back,btn_refresh;
	private Button btnMoreCheck;
	TextView emptyView;
	private Dialog dialog = null; //等待对话框
	private static int i=1;

	Toast showToast(String message) {
		Toast toast = Toast.makeText(getApplicationContext(),
				message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	public static void setNeedsRefresh(boolean needRefresh) {
		MainSmsReceiveReportActivity.needRefresh = needRefresh;
	}

	/**
	 * 初始化handler
	 */
	public void initData(){

		// Created first in onCreate, before any load thread is started.
		refreshHandler = new ReceiveReportHandler(this);

	}

	/**
	 * 获取第page页的数据
	 * @param page
	 */
	public void loadPage(int page){
		
		// The load runs off the UI thread; page is passed by value, so later changes to the field
		// do not affect a thread already started.
		Thread thread = new LoadReceiveReportThread(this, page);
		thread.start();
	}

	/**
	 * 初始化一些参数
	 */
	public void initParams(){
		userPrefs = new AppPreferences(this, "saveUser");
		cookieVerifier = new CookieVerifyUtil(this);
	}

	public void initView(){
		btn_back = (Button) findViewById(R.id.btn_receive_report_back);
		btn_back.setOnClickListener(this);
		reportList = (ListView) findViewById(R.id.main_sms_receive_lv);
		emptyView = (TextView) findViewById(R.id.main_sms_receive_report);
		btn_refresh = (Button) findViewById(R.id.btn_refresh);
		btn_refresh.setOnClickListener(this);
		
		reportAdapter = new ChildRecordAdapter(this, reports);
		reportList.setAdapter(reportAdapter);
		// The footer carries btnMoreCheck, which loads the next page.
		View footer = getLayoutInflater().inflate(R.layout.footer_grade_check, null);
		reportList.addFooterView(footer);
		
		btnMoreCheck=(Button) footer.findViewById(R.id.btnMoreCheck);
		btnMoreCheck.setOnClickListener(this);
		
		reportList.setOnItemClickListener(new ReceiveReportItemClickListener(this));
	}

	/**
	 * 加载当前页的数据
	 */
	public void loadCurrentPage(){
		loadPage(page);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		i++;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_sms_receive_report);

		initData();
		initParams();
		initView();

		loadCurrentPage();
	}   	 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Loads the next page: page 2 after the first load, then 3, and so on, with the dialog
			// shown first.
			case R.id.btnMoreCheck:
				showLoadingDialog();
				page++;
				loadPage(page);
				break;
			case R.id.btn_receive_report_back:
				this.getParent().onBackPressed();
				break;
			case R.id.btn_refresh:
				showLoadingDialog();
				page = 1;
				loadPage(page);
			default:
				break;
		}
	}

	public void showLoadingDialog(){
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
			
		dialog = DialogUtils.createLoadingDialog(this, "正在获取数据...");
		dialog.show();
	}

	/**
	 * Does nothing when no dialog is shown.
	 */
	public void stopLoadingDialog() {
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		// Only request code 1 triggers a reload.
		if(resultCode==RESULT_OK && requestCode==1)
		{
			showLoadingDialog();
			page = 1;
			loadPage(page);
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each time the flag is set, page 1 is reloaded once; clearing the flag keeps later
		// resumes from reloading again.
		if(needRefresh){
			showLoadingDialog();
			page = 1;
			loadPage(page);
			needRefresh = false;
		}
	}
}
