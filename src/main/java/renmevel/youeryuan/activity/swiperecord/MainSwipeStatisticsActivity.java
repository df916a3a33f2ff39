/*
 * Statistics query form that mirrors the detail screen. Class records come from the application
 * object, and classNameList holds names whose type equals personalTag; StatisticsCheckedListener
 * rebuilds it on radio changes. StatisticsDateSetListener checks the picked date against calendar,
 * and clicks go to SwipeStatisticsClickListener. startLoad sets a SwipeStatisticsHandler as
 * handler, shows the loading dialog, then starts a SwipeCountThread with this activity.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;

public class MainSwipeStatisticsActivity extends Activity {

	CookieVerifyUtil cookieVerifier; // cookie验证对象

	private RadioGroup typeGroup; // 类型选择组
	RadioButton firstRadio; // 第一个类型选项
	RadioButton secondRadio;
	Button dateButton; // 重新选择日期按钮
	Button classButton; // 重新选择班级按钮
	private Button backButton; // 返回键
	private Button queryButton; // 查询键
	TextView summaryText1;
	TextView summaryText2;
	TextView summaryText3;
	private MyApplication app;
	Handler handler;

	List<String> classNameList = new ArrayList<String>(); // 班级名称列表
	/**
	 * Holds whatever list the application returns; every type filter and name lookup reads it.
	 */
	List<ClassInfo> records = new ArrayList<ClassInfo>(); // 班级记录列表
	String[] classNames;
	String[] tagNames = new String[2];
	String selectedClassId; // 选中的班级id

	/**
	 * Starts at 1, so the first filter keeps records of type "1"; the first radio sets 0 and the
	 * second sets 1.
	 */
	int personalTag = 1; // 当前类型，用于筛选班级
	String selectedTag = "0";
	/**
	 * Reset each time the picker opens, so the future-date check uses the moment the picker was
	 * shown.
	 */
	Calendar calendar = null; // 日历对象
	Dialog loadingDialog = null;

	/**
	 * Preselected row of the class choice, updated by the pick handling.
	 */
	public int selectedIndex = 0; // 选中班级索引

	/**
	 * 初始化视图
	 */
	public void initViews() {
		SwipeStatisticsClickListener listener = new SwipeStatisticsClickListener(this); // 点击监听器
		cookieVerifier = new CookieVerifyUtil(this);
		// 从全局变量读取班级列表
		app = (MyApplication) getApplication();
		records = app.getOaClassList();
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).getType()
					.equals(String.valueOf(this.personalTag))) {
				classNameList.add(records.get(i).getClassName());
			}
		}

		this.calendar = Calendar.getInstance();
		this.dateButton = (Button) findViewById(R.id.button_swipe_date);
		// Calendar.MONTH is zero-based, hence the +1 for display.
		String currentDate = new StringBuilder().append(this.calendar.get(Calendar.YEAR))
				.append("年").append(this.calendar.get(Calendar.MONTH) + 1)
				.append("月").append(this.calendar.get(Calendar.DATE))
				.append("日").toString();
		this.dateButton.setText(currentDate); // 当前日期
		this.dateButton.setOnClickListener(listener);

		this.backButton = (Button) findViewById(R.id.button_swipe_back);
		this.backButton.setOnClickListener(listener);

		this.queryButton = (Button) findViewById(R.id.button_swipe_query);
		this.queryButton.setOnClickListener(listener);

		this.firstRadio = (RadioButton) findViewById(R.id.radioButton_swipe_first);
		this.secondRadio = (RadioButton) findViewById(R.id.radioButton_swipe_second);

		this.typeGroup = (RadioGroup) findViewById(R.id.radioGroup_swipe_type);
		this.typeGroup.setOnCheckedChangeListener(new StatisticsCheckedListener(this));

		this.classButton = (Button) findViewById(R.id.button_swipe_class);
		this.classButton.setOnClickListener(listener);
		this.classButton.setText("点击选择班级...");

		this.summaryText1 = (TextView) findViewById(R.id.textView_swipe_summary1);
		this.summaryText2 = (TextView) findViewById(R.id.textView_swipe_summary2);
		this.summaryText3 = (TextView) findViewById(R.id.textView_swipe_summary3);
	}

	/**
	 * 日期弹出对话框
	 */
	public void showDatePicker(Context context, Button button) {
		calendar = Calendar.getInstance();
		DatePickerDialog dateDialog = new DatePickerDialog(context,
				new StatisticsDateSetListener(this, context, button),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		dateDialog.show();
	}

	/**
	 * 读取班级信息
	 */
	public void loadClasses() {
		// The DAO reload appends every class name without filtering by type and without clearing
		// earlier names.
		cookieVerifier = new CookieVerifyUtil(this);
		calendar = Calendar.getInstance(); // 获取日历对象

		ClassInfoDao dao = new ClassInfoDao();
		this.records = dao.getOaClassList(this);

		for (int i = 0; i < records.size(); i++) {
			this.classNameList.add(records.get(i).getClassName());
		}
	}
	
	/**
	 * Returns the id of the first record whose name matches, or null when none does; duplicate
	 * names resolve to the first.
	 */
	public String findClassId(List<ClassInfo> records, String className) {
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).getClassName().equals(className)) {
				return records.get(i).getClassId();
			}
		}
		return null;
	}

	final Toast showToast(String message) {
		Toast mToast = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
		return mToast;
	}
	
	/**
	 * The handler is created and the loading dialog shown before SwipeCountThread starts, so both
	 * exist by the time the thread runs.
	 */
	public void startLoad() {
		this.handler = new SwipeStatisticsHandler(this); // 处理加载结果
		showLoading(); // 显示加载检测框
		new SwipeCountThread(MainSwipeStatisticsActivity.this).start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * 显示自定义加载框
	 */
	public void showLoading() {
		// Any earlier dialog is dismissed first so repeated loads do not leave dialogs behind.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(MainSwipeStatisticsActivity.this, "正在获取...");
		loadingDialog.show(); // 显示加载框
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_statistics);
		initViews();
	}
}
