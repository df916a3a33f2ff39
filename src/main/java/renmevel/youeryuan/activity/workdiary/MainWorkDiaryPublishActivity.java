/*
 * Screen for writing a new work diary. onCreate sets the layout, the cookie verifier and a
 * Calendar, then initViews binds the fields and shows today's date; clicks are routed through
 * onClick. Choosing a category either reuses the cached list or starts DiaryCategoryThread with a
 * PublishCategoryResultHandler. Submitting checks five fields in order before starting
 * DiaryPublishThread with a PublishHandler. At most one loading dialog is kept, in progressDialog.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.CategoryItem;
import com.xd.util.CookieVerifyUtil;

import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;

/**
 * 日志发布
 */

public class MainWorkDiaryPublishActivity extends Activity implements OnClickListener {
	
	/**
	 * Set in onCreate before initViews, which reads it to format the date.
	 */
	private Calendar calendar = null;
	
	/** 返回按钮 */
	private Button backButton = null;
	/** 显示日期文本 */
	private TextView dateText = null;
	/**
	 * Empty text here means no category is chosen, and that blocks submitting.
	 */
	TextView categoryText;
	
	/** EditText */
	EditText titleEdit;
	EditText placeEdit;
	EditText participantsEdit;
	EditText contentEdit;
	
	/** 日期按钮 */
	Button dateButton = null;
	/** 提交按钮 */
	private Button submitButton = null;
	Handler updateHandler;
	private String dateString;
	
	Handler categoryHandler;
	/**
	 * Filled by PublishCategoryResultHandler; while it is null, choosing a category fetches it.
	 */
	List<CategoryItem> categories;
	/**
	 * Parallel to categories: index i holds the name of item i.
	 */
	String[] categoryNames;
	/**
	 * The index preselected in the dialog. It starts at 0, so the first item is checked before any
	 * pick.
	 */
	int selectedCategory;
	/**
	 * Id of the chosen category, set by PublishCategoryListener.
	 */
	String categoryId;
	
	/**
	 * 显示Toast
	 */
	final Toast showToast(String msg){
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
		return toast;
	}
	
	final void showCategoryDialog(){
		new AlertDialog.Builder(this)
		.setTitle("选择日志分类")
		.setIcon(R.drawable.top_logo)
		.setSingleChoiceItems(categoryNames, selectedCategory, new PublishCategoryListener(this))
		.create()
		.show();
	}
	
	private void chooseCategory(){
		// A cached list rebuilds the names and opens the dialog at once, with no request.
		if(categories != null){
			categoryNames = new String[categories.size()];
			for(int i = 0; i < categories.size(); i++){
				categoryNames[i] = categories.get(i).getName();
			}
			showCategoryDialog();
		}else{
			dismissProgress();
			showProgress();
			categoryHandler = new PublishCategoryResultHandler(this);
			new DiaryCategoryThread(this).start();
		}
	}
	
	/** 提交日记 */
	private void submitDiary(){
		System.out.println("etClassify->"+categoryText.getText());
		// Checks run in screen order: category, title, place, participants, content. Only the
		// first empty field is reported; for example, with a blank title and a blank place, only
		// the title toast shows.
		if(categoryText.getText() != null 
				&& !"".equals(categoryText.getText().toString())){
			if(titleEdit.getText() != null 
					&& !"".equals(titleEdit.getText().toString())){
				if(placeEdit.getText() != null 
						&& !"".equals(placeEdit.getText().toString())){
					if(participantsEdit.getText() != null 
							&& !"".equals(participantsEdit.getText().toString())){
						if(contentEdit.getText() != null 
								&& !"".equals(contentEdit.getText().toString())){
							showProgress();
							updateHandler = new PublishHandler(this);
							new DiaryPublishThread(this).start();
						}else{
							showToast("请填写工作概述");
						}
					}else{
						showToast("请填写参与人员");
					}
				}else{
					showToast("请填写地点");
				}
			}else{
				showToast("请填写日志标题");
			}
		}else{
			showToast("请选择日志分类");
		}
	}
	
	/**
	 * Holds the single loading dialog, or null when none is shown.
	 */
	private Dialog progressDialog = null;
	
	/** 显示请等待的加载 动画 */
	private void showProgress(){
		// Any open dialog is closed before a new one is made, so repeated calls never stack
		// dialogs.
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
		progressDialog.show();	
	}
	
	/** 关闭进度条提示框 */
	final void dismissProgress(){
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}			
	}
	
	/**
	 * 初始化界面
	 */
	public void initViews() {
		// 返回按钮
		backButton = (Button)findViewById(R.id.main_top_left_button);
		backButton.setOnClickListener(this);
		
		// 日期文本
		dateText = (TextView)findViewById(R.id.top_datetext);
		// Calendar months are zero-based, hence the +1. For example, MONTH 0 and day 5 give 1月5日
		// after the year.
		dateString = calendar.get(Calendar.YEAR) + "年"
				+ (calendar.get(Calendar.MONTH) + 1) + "月" 
				+ calendar.get(Calendar.DAY_OF_MONTH) + "日";
		dateText.setText(dateString);
		dateText.setOnClickListener(this);	
		
		dateButton = (Button)findViewById(R.id.publish_date);
		dateButton.setText(dateString);
		dateButton.setOnClickListener(this);
		submitButton = (Button)findViewById(R.id.publish_button);
		submitButton.setOnClickListener(this);
		
		/** 分类 */
		categoryText = (TextView) findViewById(R.id.publish_classify);
		categoryText.setOnClickListener(this);
		
		titleEdit = (EditText)findViewById(R.id.publish_title);
		placeEdit = (EditText)findViewById(R.id.publish_address);
		participantsEdit = (EditText)findViewById(R.id.publish_participants);
		contentEdit = (EditText)findViewById(R.id.publish_summary);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids with no case are ignored.
		switch (v.getId()) {
			case R.id.main_top_left_button:
				this.onBackPressed();
				break;
			case R.id.publish_classify:
				chooseCategory();
				break;
			case R.id.publish_date:
				DialogUtils.showPicker(0, this,dateButton, null);				
				break;
			case R.id.publish_button:
				submitDiary();
				break;
	
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_work_diary_publish);
		
		/** cookie验证 */
		cookieVerifier = new CookieVerifyUtil(this);
		
		// 获取日期
		calendar = Calendar.getInstance();		
		// 初始化界面
		initViews();
		
	}
	/**
	 * Read by PublishCategoryResultHandler to show the failure dialog when a reply has code 1111.
	 */
	CookieVerifyUtil cookieVerifier;
}
