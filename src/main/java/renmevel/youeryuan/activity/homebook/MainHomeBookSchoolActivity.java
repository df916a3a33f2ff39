/*
 * Builds a form for rating a child over an assessment cycle: nine radio groups, a start and end
 * date, a teacher remark, and choices of class and children. onCreate runs initData, which reads
 * preferences, the admin name and the class list, and then initViews, which wires the views and
 * ends by calling loadTeacherData. Every background load first shows the progress dialog, stores a
 * handler in one of the handler fields and then starts a worker thread given this activity.
 * Results and user choices live in shared fields, such as childList, childrenByClass,
 * selectedChoices and the rating strings, which the listener and thread classes read and write.
 * The teacher remark goes to a separate activity and comes back through handleActivityResult under
 * request code 1.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.bean.TitledLink;
import com.xd.connect.AdminInfo;
import com.xd.util.CookieVerifyUtil;
import com.xd.util.ClassInfoDao;
import com.xd.util.ClassNameResolver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainHomeBookSchoolActivity extends Activity implements ActivityResultHandler {

	/**
	 * Set in onCreate, and set again by loadClassList before it reads the application's class
	 * list.
	 */
	private MyApplication app;

	/**
	 * childNameView and childIdView show the child and class saved in preferences.
	 * assessFlagView's text decides whether showChildDialog keeps the earlier checkbox state.
	 */
	TextView childNameView;
	TextView childIdView;
	TextView assessFlagView;
	private RadioGroup growthGroup;
	private RadioGroup motionGroup;
	private RadioGroup healthHabitGroup;
	private RadioGroup moodGroup;
	private RadioGroup cognitiveGroup;
	private RadioGroup commonSenseGroup;
	private RadioGroup practicalAbilityGroup;
	private RadioGroup countGroup;
	private RadioGroup schoolRatingGroup;
	private TextView dateView;
	TextView assessStartView;
	TextView assessEndView;
	TextView teacherSayView;

	private Button babyChangeButton;
	private Button submitButton;

	/**
	 * The admin name that grants access to the cycle setting in btn_hb_school_circle_change.
	 */
	private String defaultFlagA = "1";
	/**
	 * The nine ratings of the form, one per radio group, written by the *ChangeListener classes
	 * ("1" good, "2" middle, "3" poor, as the history shows them) and sent by AppraiseSubmitThread.
	 */
	String schoolRating = "1";
	String growth = "1";
	String motion = "1";
	String healthHabit = "1";
	String mood = "1";
	String cognitiveAbility = "1";
	String commonSense = "1";
	String practicalAbility = "1";
	String count = "1";

	/**
	 * Static, so it is shared by all instances. It starts at 1 and onCreate adds one after each
	 * full creation.
	 */
	public static int createCount = 1;

	/**
	 * Filled by loadClassList in initData. classNames holds the same names, in the same order, for
	 * the class dialog.
	 */
	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	public String[] classNames;
	/**
	 * Children offered by showChildDialog. It is replaced from childrenByClass when that cache has
	 * the selected class.
	 */
	List<Account> childList = new ArrayList<Account>();
	List<TitledLink> recordList = new ArrayList<TitledLink>();

	/**
	 * Index preselected in the class dialog. initData points it at the class name saved in
	 * preferences, and it stays 0 when no name matches.
	 */
	public int selectedClassIndex = 0;
	String selectedClass;
	public int cycleCount = 0;
	public int flagCount = 0;

	TitledLink currentRecord = new TitledLink();

	private Calendar calendar = null;

	/**
	 * Children already loaded, keyed by class id. btn_hb_school_baby_change uses an entry instead
	 * of starting ChildListLoader again.
	 */
	Map<String, List<Account>> childrenByClass = new HashMap<String, List<Account>>();

	public String[] choiceNames;
	/**
	 * checkedChoices and selectedChoices are parallel to choiceNames. selectedChoices is the array
	 * the multi-choice dialog shows as checked.
	 */
	public boolean[] checkedChoices;
	public boolean[] selectedChoices;
	public String[] choiceIds;
	/** Names of the cycles offered by CycleListHandler's single-choice dialog. */
	String[] teacherNames;
	private Dialog progressDialog;
	private Builder choiceDialogBuilder;

	Handler handlerOne;
	Handler handlerTwo;
	Handler handlerThree;
	Handler handlerFour;
	Handler handlerFive;

	/**
	 * Starts with fixed default title and url values set in initData.
	 */
	TitledLink assessmentDraft = new TitledLink();

	private String emptyText = "";
	String todayText = "";

	private String userName;;
	private String adminName;

	AppPreferences userPrefs;
	CookieVerifyUtil cookieVerifier;

	private Builder addConfirmButton(Builder dialogBuilder) {
		return dialogBuilder.setPositiveButton("确定",
				new ChildSelectConfirmListener(this));
	}

	/**
	 * Drops the final character, for example "a,b," becomes "a,b,". Null or empty input gives null
	 * rather than an empty buffer.
	 */
	StringBuffer trimLastChar(String text) {
		return (text != null && text.length() > 0) ? new StringBuffer(
				text.substring(0, text.length() - 1)) : null;
	}

	StringBuffer classBuffer;

	private Builder addCancelButton(Builder dialogBuilder) {
		return dialogBuilder.setNegativeButton("取消",
				new ChildSelectCancelListener(this));
	}

	/**
	 * Shows a short toast centred on screen and returns it, so a caller can cancel it.
	 */
	Toast showToast(String str) {
		Toast toast = Toast.makeText(getApplicationContext(), str,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	/**
	 * Stores CycleListHandler in handlerThree before starting CycleListThread, so the handler
	 * exists once the thread is running.
	 */
	private void loadCycleData() {
		handlerThree = new CycleListHandler(this);
		showProgress();
		CycleListThread thread = new CycleListThread(this);
		thread.start();
	}

	/**
	 * Builds the child names from childList on every call. getPassword returns the name, because
	 * readChildren stores child_name with setPassword.
	 */
	final void showChildDialog() {
		choiceNames = new String[childList.size()];
		// 判断是否进行过小孩组件的操作
		if (assessFlagView.getText().toString().equals("")
				|| assessFlagView.getText().toString() == null) {
			checkedChoices = new boolean[childList.size()];
			selectedChoices = new boolean[childList.size()];
			for (int i = 0; i < childList.size(); i++) {
				choiceNames[i] = childList.get(i).getPassword();
				checkedChoices[i] = false;
				selectedChoices[i] = false;
			}
		} else {
			for (int i = 0; i < childList.size(); i++) {
				choiceNames[i] = childList.get(i).getPassword();
			}
		}

		choiceDialogBuilder = new Builder(this)
				.setTitle("选择幼儿")
				.setIcon(R.drawable.ic_launcher)
				.setMultiChoiceItems(choiceNames, selectedChoices,
						new SelectionChangeListener(this));
		addConfirmButton(choiceDialogBuilder);
		addCancelButton(choiceDialogBuilder);
		choiceDialogBuilder.create().show();
	}

	/**
	 * Dismisses any open progress dialog before creating the new one, so one field never loses
	 * track of a dialog still on screen.
	 */
	final void showProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
		progressDialog.show();
	}

	/**
	 * Safe to call more than once: after the first call the field is null and nothing happens.
	 */
	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Maps each row to an Account, with child_id as the username and child_name as the password.
	 * It returns a new list without touching the childList field. An empty cursor gives an empty
	 * list, and the cursor is closed in both cases.
	 */
	public List<Account> readChildren(Cursor cursor) {
		List<Account> childList = new ArrayList<Account>();
		Log.d("MainHomeBookSchoolActivity", "c1.getCount()" + cursor.getCount());
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Account child = new Account();
				String childId = cursor.getString(cursor.getColumnIndex("child_id"));
				String childName = cursor
						.getString(cursor.getColumnIndex("child_name"));
				System.out.println("读取的小孩id为" + "-->" + childId);
				child.setUsername(childId);
				System.out.println("存入的小孩id为" + "-->" + child.getUsername());
				child.setPassword(childName);
				childList.add(child);
			}
		}
		cursor.close();
		return childList;
	}

	/**
	 * Must run before initViews, which reads userPrefs and the class data set here.
	 */
	public void initData() {
		cookieVerifier = new CookieVerifyUtil(MainHomeBookSchoolActivity.this);
		userPrefs = new AppPreferences(this, "saveUser");

		selectedClass = userPrefs.getHomeBookCircleClassId();
		userName = userPrefs.getHomeBookAssessCircle();
		ClassNameResolver classNameResolver = new ClassNameResolver();
		// Uses the admin held by the application when there is one, and otherwise reads the
		// "admin" value through ClassNameResolver.
		AdminInfo admin = ((MyApplication) getApplication()).getAdminInfo();
		if (admin == null) {
			adminName = classNameResolver
					.getValue(this, "admin");
		} else {
			adminName = admin.getAdmin();
		}
		assessmentDraft.setTitle("4");
		assessmentDraft.setUrl("一个月");

		classList = loadClassList();
		if (classList != null) {
			classNames = new String[classList.size()];
			// When several classes share the saved name, the last match wins. For example, with
			// names [A, B, C] and saved B, selectedClassIndex becomes 1.
			for (int i = 0; i < classList.size(); i++) {
				classNames[i] = classList.get(i).getClassName();
				if (userPrefs.getHomeBookCircleClassName() != null) {
					if (classList.get(i).getClassName()
							.equals(userPrefs.getHomeBookCircleClassName())) {
						selectedClassIndex = i;
					}
				}
			}
		}
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				String teacherSayText = data.getStringExtra("teacherSay");
				teacherSayView.setText(teacherSayText);
				userPrefs.setCycleTeacherSay(teacherSayText);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the picker at the date shown in dateView, or at today when the view is empty.
	 */
	public void showDatePicker(final Context context, final TextView dateView) {
		String str = dateView.getText().toString();
		int year;
		int month;
		int day;
		if (str.equals("") || str == null) {
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		} else {
			// Splitting on the year, month and day characters yields year, month and day numbers.
			// The month is lowered by one because Calendar counts months from 0, so a 3 in the
			// text becomes 2.
			String[] dateStr = str.split("年|月|日");
			year = Integer.valueOf(dateStr[0]);
			month = Integer.valueOf(dateStr[1]) - 1;
			day = Integer.valueOf(dateStr[2]);
		}
		new DatePickerDialog(context, new DatePickerListener(this, dateView),
				year, month, day).show();
	}

	/**
	 * Sets handlerFive before starting CycleUpdateThread with the given record.
	 */
	public void submitRecord(TitledLink rec) {
		handlerFive = new CycleSetHandler(this);
		new CycleUpdateThread(this, rec).start();
	}

	public void initViews() {
		childNameView = (TextView) findViewById(R.id.tv_hb_school_assess_baby_name);
		childIdView = (TextView) findViewById(R.id.tv_hb_school_assess_baby_id);
		// Restores the saved child and class into their views before the listeners are attached.
		childNameView.setText(userPrefs.getHomeBookAssessCircle());
		childIdView.setText(userPrefs.getHomeBookCircleClassName());

		assessFlagView = (TextView) findViewById(R.id.tv_assess_flag_circle);

		teacherSayView = (TextView) findViewById(R.id.tv_hb_school_teacher_say);
		teacherSayView.setText(userPrefs.getCycleTeacherSay());
		Log.d("wj周期", "fisrt--sp.getCycleTeacherSay()-->" + userPrefs.getCycleTeacherSay());

		babyChangeButton = (Button) findViewById(R.id.btn_hb_school_baby_change);
		submitButton = (Button) findViewById(R.id.btn_hb_school_circle_submit);

		schoolRatingGroup = (RadioGroup) findViewById(R.id.rg_hb_school_schoolRating_step);
		schoolRatingGroup
				.setOnCheckedChangeListener(new SchoolRatingChangeListener(
						MainHomeBookSchoolActivity.this));

		growthGroup = (RadioGroup) findViewById(R.id.rg_hb_school_growth_step);
		growthGroup
				.setOnCheckedChangeListener(new GrowthChangeListener(
						MainHomeBookSchoolActivity.this));

		motionGroup = (RadioGroup) findViewById(R.id.rg_hb_school_motion_step);
		motionGroup
				.setOnCheckedChangeListener(new MotionChangeListener(
						MainHomeBookSchoolActivity.this));

		healthHabitGroup = (RadioGroup) findViewById(R.id.rg_hb_school_healthHabit_step);
		healthHabitGroup
				.setOnCheckedChangeListener(new HealthHabitChangeListener(
						MainHomeBookSchoolActivity.this));

		moodGroup = (RadioGroup) findViewById(R.id.rg_hb_school_mood_step);
		moodGroup
				.setOnCheckedChangeListener(new MoodChangeListener(
						MainHomeBookSchoolActivity.this));

		cognitiveGroup = (RadioGroup) findViewById(R.id.rg_hb_school_cognitive_step);
		cognitiveGroup
				.setOnCheckedChangeListener(new CognitiveChangeListener(
						MainHomeBookSchoolActivity.this));

		commonSenseGroup = (RadioGroup) findViewById(R.id.rg_hb_school_commonSense_step);
		commonSenseGroup
				.setOnCheckedChangeListener(new CommonSenseChangeListener(
						MainHomeBookSchoolActivity.this));

		practicalAbilityGroup = (RadioGroup) findViewById(R.id.rg_hb_school_practicalAbility_step);
		practicalAbilityGroup
				.setOnCheckedChangeListener(new PracticalAbilityChangeListener(
						MainHomeBookSchoolActivity.this));

		countGroup = (RadioGroup) findViewById(R.id.rg_hb_school_count_step);
		countGroup
				.setOnCheckedChangeListener(new CountChangeListener(
						MainHomeBookSchoolActivity.this));

		dateView = (TextView) findViewById(R.id.tv_hb_school_assess_date);
		// Built without zero padding, so month 3 reads as 3, not 03. isStartBeforeEnd still parses
		// this form, because SimpleDateFormat accepts one-digit fields when parsing.
		todayText = new StringBuilder().append(calendar.get(Calendar.YEAR))
				.append("年").append(calendar.get(Calendar.MONTH) + 1)
				.append("月").append(calendar.get(Calendar.DAY_OF_MONTH))
				.append("日").toString();
		dateView.setText(todayText);

		assessStartView = (TextView) findViewById(R.id.tv_hb_school_assess_start);
		// A saved start date is used when present, and today otherwise. The end date below follows
		// the same rule.
		if (!userPrefs.getCycleAssessStartDate()
				.equals(""))
			assessStartView.setText(userPrefs.getCycleAssessStartDate());
		else
			assessStartView.setText(todayText);
		// The watchers are attached after the initial setText calls, so restoring the saved dates
		// does not fire them.
		assessStartView
				.addTextChangedListener(new AssessStartTextWatcher(
						MainHomeBookSchoolActivity.this));

		assessEndView = (TextView) findViewById(R.id.tv_hb_school_assess_end);
		if (!userPrefs.getCycleAssessEndDate()
				.equals(""))
			assessEndView
					.setText(userPrefs.getCycleAssessEndDate());
		else
			assessEndView.setText(todayText);
		assessEndView
				.addTextChangedListener(new AssessEndTextWatcher(
						MainHomeBookSchoolActivity.this));

		babyChangeButton.setOnClickListener(new BackClickListener(
				MainHomeBookSchoolActivity.this));

		submitButton.setOnClickListener(new SubmitClickListener(
				MainHomeBookSchoolActivity.this));

		// Called last, after every view it might touch has been bound.
		loadTeacherData();
	}

	public void btn_hb_school_assess_end(View v) {

		showDatePicker(MainHomeBookSchoolActivity.this, assessEndView);

	}

	public void btn_hb_school_assess_start(View v) {

		showDatePicker(MainHomeBookSchoolActivity.this, assessStartView);

	}

	public void btn_hb_school_baby_change(View v) {

		// A class must be chosen first; without one, only a toast is shown.
		if (selectedClass == null || selectedClass.equals("")) {
			showToast("请选择班级");
			return;
		}

		// On a cache hit, the dialog opens at once. On a miss, ChildListLoader runs with
		// ChildListHandler in handlerTwo.
		if (childrenByClass.containsKey(selectedClass)
				&& childrenByClass.get(selectedClass) != null) {
			childList = childrenByClass.get(selectedClass);
			showChildDialog();
		} else {
			showProgress();
			handlerTwo = new ChildListHandler(
					MainHomeBookSchoolActivity.this);
			new ChildListLoader(MainHomeBookSchoolActivity.this).start();
		}
	}

	public void btn_hb_school_circle_change(View v) {

		// Only the admin name "1" may open the cycle list. Any other user gets a toast, and the
		// cycle row is made non-clickable.
		if (defaultFlagA.equals(adminName)) {
			loadCycleData();
		} else {
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_hb_school_circle);
			ll.setClickable(false);
			showToast("对不起，您不具有周期设置的权限");
		}
	}

	public void btn_hb_school_class_change(View v) {
		// Does nothing while classNames is null. Otherwise it opens a single-choice dialog with
		// selectedClassIndex preselected.
		if (classNames != null) {
			new AlertDialog.Builder(MainHomeBookSchoolActivity.this)
					.setTitle("选择班级")
					.setIcon(R.drawable.ic_launcher)
					.setSingleChoiceItems(classNames, selectedClassIndex,
							new SchoolClassChoiceListener(
									MainHomeBookSchoolActivity.this)).create()
					.show();
		}
	}

	public void btn_hb_school_teacher_say(View v) {
		Intent intent = new Intent(this, MainHomeBookTeacherSayActivity.class);
		intent.putExtra("teacherSay", teacherSayView.getText().toString());
		// The request is started from the parent activity, so the result reaches the parent first.
		// handleActivityResult here sees it only if the parent passes it on.
		getParent().startActivityForResult(intent, 1);
	}

	public void loadTeacherData() {
		showProgress();
		handlerFour = new SchoolBookHandler(this);
		new CycleFetchThread(MainHomeBookSchoolActivity.this).start();
	}

	/**
	 * True only when the start date is strictly earlier than the end date, so equal dates give
	 * false. If either text fails to parse, value stays 0, a toast asks for a new date, and the
	 * result is false.
	 */
	public boolean isStartBeforeEnd() {
		DateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		boolean result = false;
		String start = assessStartView.getText().toString();
		String end = assessEndView.getText().toString();
		int value = 0;
		try {
			value = sdf.parse(start).compareTo(sdf.parse(end));
		} catch (Exception e) {
			e.printStackTrace();
			showToast("日期格式不正确，请重新选择日期");
		}
		if (value < 0) {
			result = true;
		}
		return result;
	}

	/**
	 * Prefers the class list held by the application, and falls back to ClassInfoDao when that
	 * list is empty. An empty result shows a toast but is still returned.
	 */
	public List<ClassInfo> loadClassList() {
		List<ClassInfo> cList = new ArrayList<ClassInfo>();
		app = ((MyApplication) this.getApplication());
		ClassInfoDao classInfoDao = new ClassInfoDao();
		if (app.getWebClassList().size() != 0) {
			cList = app.getWebClassList();
		} else {
			cList = classInfoDao.getClassList(this);
		}
		if (cList.size() == 0) {
			showToast("网络故障，班级列表获取失败");
		}

		return cList;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("MainHomeBookSchoolActivity", "onCreate");

		app = (MyApplication) getApplication();

		// Must be set before initViews, which builds todayText from it.
		calendar = Calendar.getInstance();

		System.err.println("countCreate = " + createCount);

		setContentView(R.layout.activity_main_home_book_school);
		initData();
		initViews();
		// Counted only after initData and initViews return.
		createCount++;
	}

}
