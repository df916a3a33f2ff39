/*
 * Detail query form where the user picks a class type by radio, a date and a class, then queries.
 * Class records come from the application object, and classNameList holds the names whose type
 * string equals personalTag; DetailCheckedListener rebuilds that list on type changes.
 * DetailClickListener turns the list into classNames for the choice dialog, and
 * DetailClassDialogListener maps a choice back to a class id. DetailDateSetListener validates the
 * date against calendar.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;

public class MainSwipeDetailActivity extends Activity {

	private CookieVerifyUtil cookieVerifier; // cookie验证对象

	private RadioGroup typeGroup; // 类型选择组
	RadioButton firstRadio; // 第一个类型选项
	Button dateButton; // 重新选择日期按钮
	Button classButton; // 重新选择班级按钮
	private Button backButton; // 返回键
	private Button queryButton; // 查询键
	private MyApplication app;

	List<String> classNameList = new ArrayList<String>(); // 班级名称列表
	/**
	 * Holds the list object the application returns; every class-id lookup by name searches it.
	 */
	List<ClassInfo> records = new ArrayList<ClassInfo>(); // 班级记录列表
	String[] classNames;
	String selectedClassId; // 选中的班级id

	/**
	 * Starts at 1, so the initial list shows type "1" classes; the first radio switches it to 0.
	 */
	int personalTag = 1; // 当前类型，用于筛选班级
	/**
	 * Set in initViews and reset each time the picker opens, so the future-date check compares
	 * against the moment the picker was shown.
	 */
	Calendar calendar = null; // 日历对象
	/**
	 * Preselected row of the class dialog, updated on each pick.
	 */
	public int selectedIndex = 0; // 选中班级索引

	/**
	 * 初始化视图
	 */
	public void initViews() {
		cookieVerifier = new CookieVerifyUtil(this);
		DetailClickListener listener = new DetailClickListener(this); // 点击监听器
		calendar = Calendar.getInstance(); // 获取日历对象
		// 从全局变量读取班级列表
		app = (MyApplication) getApplication();
		records = app.getOaClassList();
		for (int i = 0; i < records.size(); i++) {
			if (records.get(i).getType()
					.equals(String.valueOf(this.personalTag))) {
				classNameList.add(records.get(i).getClassName());
			}
		}
		this.dateButton = (Button) findViewById(R.id.button_detail_date);
		// Calendar.MONTH is zero-based, hence the +1 for display; this same text is what a query
		// sends as the date.
		String currentDate = new StringBuilder().append(this.calendar.get(Calendar.YEAR))
				.append("年").append(this.calendar.get(Calendar.MONTH) + 1)
				.append("月").append(this.calendar.get(Calendar.DATE))
				.append("日").toString();
		this.dateButton.setText(currentDate); // 当前日期
		this.dateButton.setOnClickListener(listener);

		this.backButton = (Button) findViewById(R.id.button_detail_back);
		this.backButton.setOnClickListener(listener);

		this.queryButton = (Button) findViewById(R.id.button_detail_query);
		this.queryButton.setOnClickListener(listener);

		this.firstRadio = (RadioButton) findViewById(R.id.radioButton_detail_first);
		this.typeGroup = (RadioGroup) findViewById(R.id.radioGroup_detail_type);
		this.typeGroup.setOnCheckedChangeListener(new DetailCheckedListener(this));

		this.classButton = (Button) findViewById(R.id.button_detail_class);
		this.classButton.setOnClickListener(listener);
		this.classButton.setText("点击选择班级...");
	}

	/**
	 * 日期弹出对话框
	 */
	public void showDatePicker(Context context, Button button) {
		calendar = Calendar.getInstance();
		DatePickerDialog dateDialog = new DatePickerDialog(context, new DetailDateSetListener(this, context, button),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		dateDialog.show();
	}

	/**
	 * 读取班级信息
	 */
	public void loadClasses() {
		// Unlike initViews, this reload takes classes from ClassInfoDao and appends every name
		// without filtering by type and without clearing names already in the list.
		cookieVerifier = new CookieVerifyUtil(this);
		calendar = Calendar.getInstance(); // 获取日历对象

		ClassInfoDao dao = new ClassInfoDao();
		this.records = dao.getOaClassList(this);

		for (int i = 0; i < records.size(); i++) {

			this.classNameList.add(records.get(i).getClassName());
		}
	}
	
	/**
	 * Returns the id of the first record whose name equals className, or null when none does; with
	 * duplicate names only the first id can be reached.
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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_detail);
		initViews();
	}
}
