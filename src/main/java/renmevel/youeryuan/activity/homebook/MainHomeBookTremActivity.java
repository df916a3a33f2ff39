/*
 * Term home-book screen: the user picks a term, a class and one or more children, sets fifteen
 * radio groups of grades, and edits a teacher comment on a separate screen. initData has to run
 * before initViews, because the views are filled from the preferences and arrays it prepares.
 * Classes come from the application's cached list or from ClassInfoDao. Each class's children are
 * kept in childCache, and when not cached they are loaded by ChildLoadThread, with the result
 * going to childListHandler. showLoading and hideLoading keep at most one loading dialog
 * referenced at a time.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainHomeBookTremActivity extends Activity implements ActivityResultHandler{
	
	private MyApplication app;
	/*老师评语*/
	TextView teacherSayView;
	private RadioGroup optionGroup1;
	private RadioGroup optionGroup2;
	private RadioGroup optionGroup3;
	private RadioGroup optionGroup4;
	private RadioGroup optionGroup5;
	private RadioGroup optionGroup6;
	private RadioGroup optionGroup7;
	private RadioGroup optionGroup8;
	private RadioGroup optionGroup9;
	private RadioGroup optionGroup10;
	private RadioGroup optionGroup11;
	private RadioGroup optionGroup12;
	private RadioGroup optionGroup13;
	private RadioGroup optionGroup14;
	private RadioGroup optionGroup15;
	private RadioButton optionRadio1;
	private RadioButton optionRadio2;
	private RadioButton optionRadio3;
	private RadioButton optionRadio4;
	private RadioButton optionRadio5;
	private RadioButton optionRadio6;
	private RadioButton optionRadio7;
	private RadioButton optionRadio8;
	private RadioButton optionRadio9;
	private RadioButton optionRadio10;
	private RadioButton optionRadio11;
	private RadioButton optionRadio12;
	private RadioButton optionRadio13;
	private RadioButton optionRadio14;
	private RadioButton optionRadio15;
	/**
	 * Each holds a grade code from gradeToCode. In initViews it is first set from the label of the
	 * matching radio button.
	 */
	String optionValue1 = "";
	String optionValue2 = "";
	String optionValue3 = "";
	String optionValue4 = "";
	String optionValue5 = "";
	String optionValue6 = "";
	String optionValue7 = "";
	String optionValue8 = "";
	String optionValue9 = "";
	String optionValue10 = "";
	String optionValue11 = "";
	String optionValue12 = "";
	String optionValue13 = "";
	String optionValue14 = "";
	String optionValue15 = "";
	private Button selectChildButton;
	private Button saveButton;
	TextView termView;
	TextView classView;
	TextView selectedChildrenView;
	/**
	 * Id of the chosen class, first read from preferences in initData. While it is null or empty,
	 * the child picker shows only a toast.
	 */
	String currentClassId;
	public String[] classNames;
	public String[] termNames;
	public String[] childNames;
	/**
	 * childCheckedFlags and childSelectionFlags are both sized to childList and are reset together
	 * only when no child is shown as selected. childSelectionFlags is the array passed to the
	 * dialog as its check state.
	 */
	public boolean[] childCheckedFlags;
	public boolean[] childSelectionFlags;
	Handler loadHandler;
	Handler childListHandler;
	private Dialog loadingDialog;
	private AlertDialog.Builder childChoiceBuilder;
	AppPreferences userPrefs;
	CookieVerifyUtil cookieVerifier;
	private Date currentDate = new Date();
	/**
	 * Maps a class id to its children, so reopening the picker for the same class skips the server
	 * load.
	 */
	Map<String,List<Account>> childCache = new HashMap<String, List<Account>>();
	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	List<Account> childList = new ArrayList<Account>();
	private List<String> termList = new ArrayList<String>();
	/**
	 * Indexes preselected in the class and term dialogs. initData sets them to match the stored
	 * names, and they stay 0 when nothing matches.
	 */
	public int classIndex = 0;
	public int selectedIndex = 0;
	public int termIndex = 0;
	
	StringBuffer selectedNames;
	
	
	
	private AlertDialog.Builder addPositiveButton(AlertDialog.Builder buider){
		return buider
		.setPositiveButton("确定", new ChildSelectConfirmListener2(this));
	}
	private AlertDialog.Builder addNegativeButton(AlertDialog.Builder buider){
		return buider
		.setNegativeButton("取消", new ChildSelectCancelListener2(this));
	}
	/**
	 * Drops the last character, so "a,b," becomes "a,b". Null or empty input returns null, not an
	 * empty buffer.
	 */
	StringBuffer removeLastChar(String origin){
    	if(origin != null && origin.length()>0){
    		return new StringBuffer(origin.substring(0, origin.length()-1));
    	}
    	return null;
    }
    final Toast showToast(String message){
    	Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
    	return toast;
    }
    
    /**
     * childNames is rebuilt from childList every time. The flag arrays are recreated only while no
     * children are shown as selected. Otherwise the arrays from the previous dialog are reused, so
     * they must still have the same length as childList.
     */
    final void showChildDialog(){
    	//如果弹出的窗口已经选定了孩子
		childNames = new String[childList.size()];
		if(selectedChildrenView.getText().toString().equals("") || selectedChildrenView.getText().toString()==null){
			childCheckedFlags = new boolean[childList.size()];
			childSelectionFlags = new boolean[childList.size()];
			for (int i = 0; i < childList.size(); i++) {
				childNames[i] = childList.get(i).getPassword();//密码中存的就是真正的小孩名
				childCheckedFlags[i] = false;
				childSelectionFlags[i] = false;
			}
		}else{
			for (int i = 0; i < childList.size(); i++) {
				childNames[i] = childList.get(i).getPassword();//密码中存的就是真正的小孩名
			}
		}
	    childChoiceBuilder = new AlertDialog.Builder(this).setTitle("选择幼儿")
			.setIcon(R.drawable.ic_launcher).setMultiChoiceItems(childNames,childSelectionFlags, 	
			new ChildMultiChoiceListener(this));
	    addPositiveButton(childChoiceBuilder);
	    addNegativeButton(childChoiceBuilder);
	    childChoiceBuilder.create().show();
    }
    
    /**
     * Any dialog that is still showing is dismissed first, so a second call never leaves an older
     * loading dialog on screen.
     */
    final void showLoading(){
    	if(loadingDialog != null){
    		loadingDialog.dismiss();
    		loadingDialog = null;
    	}
    	loadingDialog = DialogUtils.createLoadingDialog(MainHomeBookTremActivity.this, "请稍等...");
		loadingDialog.show();
    }
    /**
     * Does nothing when no loading dialog is held, so it can be called on every result path.
     */
    final void hideLoading(){
    	if(loadingDialog != null){
    		loadingDialog.dismiss();
    		loadingDialog = null;
    	}
    }
    /**
     * 优秀 maps to "1" and 一般 maps to "2". Any other label maps to "3", and a null label throws.
     */
    public String gradeToCode(String s){
		return s.equals("优秀") ? "1" : s.equals("一般") ? "2" : "3";
	}
	/**
	 * Builds one Account per row, with child_id as the username and child_name as the password. A
	 * row that matches an earlier one on both fields removes that earlier entry before being
	 * added, so rows (1,A),(2,B),(1,A) give [(2,B),(1,A)]. The cursor is closed here, so callers
	 * must not use it afterwards.
	 */
	public List<Account> readChildren(Cursor cursor) {
		List<Account> actList = new ArrayList<Account>();
		Log.d("MainHomeBookTremActivity","c1.getCount()"+cursor.getCount());
		if(cursor.getCount()>0){ 
			while(cursor.moveToNext()){
      		Account account = new Account();
			String childId = cursor.getString(cursor.getColumnIndex("child_id"));
			String childName = cursor.getString(cursor.getColumnIndex("child_name"));
			account.setUsername(childId);
			account.setPassword(childName);
			//防止重复添加
			for (int i = 0; i < actList.size(); i++) {
				if(TextUtils.equals(actList.get(i).getUsername(), account.getUsername())
	            && TextUtils.equals(actList.get(i).getPassword(), account.getPassword())){
					Log.d("MainHomeBookTremActivity",account.getUsername()+account.getPassword());
					actList.remove(i);
				}
			}
			Log.d("MainHomeBookTremActivity",account.getUsername()+account.getPassword());
			actList.add(account);
		  }
		}
  	    cursor.close();
		return actList;
	}
	/**
	 * Also creates cookieVerifier and userPrefs, which initViews and the button handlers rely on.
	 */
	public void initData() {
		this.cookieVerifier = new CookieVerifyUtil(this);
		userPrefs = new AppPreferences(this, "saveUser");
		currentClassId = userPrefs.getHomeBookTermClassId();
		classList = loadClasses();
		// classNames is built only for a non-null class list. While it stays null,
		// btn_hb_term_class_change shows nothing.
		if (classList != null) {
			classNames = new String[classList.size()];
			for (int i = 0; i < classList.size(); i++) {
				classNames[i] = classList.get(i).getClassName();
				if (classNames[i].equals(userPrefs.getHomeBookTermClassName()))
					classIndex = i;
			}
		}
		// buildTermList always returns four entries, so termNames is never null after this.
		termList = buildTermList();
		if (termList != null) {
			termNames = new String[termList.size()];
			for (int i = 0; i < termList.size(); i++) {
				termNames[i] = termList.get(i);
				if (termList.get(i).equals(userPrefs.getHomeBookTermStr()))
					termIndex = i;
			}
		}
	}
	
	/**
	 * Only request code 1 with RESULT_OK is handled. This matches the code used in
	 * btn_hb_term_teacher_say. The returned comment is shown and also saved to preferences.
	 */
	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				String txtTeacherSay = data.getStringExtra("teacherSay");
				System.out.println("teacherSay-->" + txtTeacherSay);
				//显示新设置的老师评语
				teacherSayView.setText(txtTeacherSay);
				//保存修改以后的老师评语
				userPrefs.setTermTeacherSay(teacherSayView.getText().toString());
				System.out.println("teacherSay-->"+teacherSayView.getText());
				break;
			}
		}
	}
	
	/**
	 * Each of the fifteen groups gets its own listener object holding this activity. The starting
	 * grade codes depend on the text of radio1 to radio15 in the layout. This needs userPrefs, so
	 * initData must have run first.
	 */
	public void initViews() {
		optionGroup1 = (RadioGroup) findViewById(R.id.rd1);
		optionGroup1.setOnCheckedChangeListener(new DebugRadioListener(this));
		optionGroup2 = (RadioGroup) findViewById(R.id.rd2);
		optionGroup2.setOnCheckedChangeListener(new ClassRadioListener(this));
		optionGroup3 = (RadioGroup) findViewById(R.id.rd3);
		optionGroup3.setOnCheckedChangeListener(new SubjectRadioListener2(this));
		optionGroup4 = (RadioGroup) findViewById(R.id.rd4);
		optionGroup4.setOnCheckedChangeListener(new StatusRadioListener(this));
		optionGroup5 = (RadioGroup) findViewById(R.id.rd5);
		optionGroup5.setOnCheckedChangeListener(new PeriodRadioListener(this));
		optionGroup6 = (RadioGroup) findViewById(R.id.rd6);
		optionGroup6.setOnCheckedChangeListener(new CountRadioListener(this));
		optionGroup7 = (RadioGroup) findViewById(R.id.rd7);
		optionGroup7.setOnCheckedChangeListener(new SubjectRadioListener(this));
		optionGroup8 = (RadioGroup) findViewById(R.id.rd8);
		optionGroup8.setOnCheckedChangeListener(new ChildRadioListener(this));
		optionGroup9 = (RadioGroup) findViewById(R.id.rd9);
		optionGroup9.setOnCheckedChangeListener(new GradeRadioListener(this));
		optionGroup10 = (RadioGroup) findViewById(R.id.rd10);
		optionGroup10.setOnCheckedChangeListener(new TypeRadioListener(this));
		optionGroup11 = (RadioGroup) findViewById(R.id.rd11);
		optionGroup11.setOnCheckedChangeListener(new TermRadioListener(this));
		optionGroup12 = (RadioGroup) findViewById(R.id.rd12);
		optionGroup12.setOnCheckedChangeListener(new ModeRadioListener(this));
		optionGroup13 = (RadioGroup) findViewById(R.id.rd13);
		optionGroup13.setOnCheckedChangeListener(new WeekRadioListener(this));
		optionGroup14 = (RadioGroup) findViewById(R.id.rd14);
		optionGroup14.setOnCheckedChangeListener(new YearRadioListener(this));
		optionGroup15 = (RadioGroup) findViewById(R.id.rd15);
		optionGroup15.setOnCheckedChangeListener(new MonthRadioListener(this));
		optionRadio1 = (RadioButton) findViewById(R.id.radio1);
		optionValue1 = gradeToCode(optionRadio1.getText().toString());
		optionRadio2 = (RadioButton) findViewById(R.id.radio2);
		optionValue2 = gradeToCode(optionRadio2.getText().toString());
		optionRadio3 = (RadioButton) findViewById(R.id.radio3);
		optionValue3 = gradeToCode(optionRadio3.getText().toString());
		optionRadio4 = (RadioButton) findViewById(R.id.radio4);
		optionValue4 = gradeToCode(optionRadio4.getText().toString());
		optionRadio5 = (RadioButton) findViewById(R.id.radio5);
		optionValue5 = gradeToCode(optionRadio5.getText().toString());
		optionRadio6 = (RadioButton) findViewById(R.id.radio6);
		optionValue6 = gradeToCode(optionRadio6.getText().toString());
		optionRadio7 = (RadioButton) findViewById(R.id.radio7);
		optionValue7 = gradeToCode(optionRadio7.getText().toString());
		optionRadio8 = (RadioButton) findViewById(R.id.radio8);
		optionValue8 = gradeToCode(optionRadio8.getText().toString());
		optionRadio9 = (RadioButton) findViewById(R.id.radio9);
		optionValue9 = gradeToCode(optionRadio9.getText().toString());
		optionRadio10 = (RadioButton) findViewById(R.id.radio10);
		optionValue10 = gradeToCode(optionRadio10.getText().toString());
		optionRadio11 = (RadioButton) findViewById(R.id.radio11);
		optionValue11 = gradeToCode(optionRadio11.getText().toString());
		optionRadio12 = (RadioButton) findViewById(R.id.radio12);
		optionValue12 = gradeToCode(optionRadio12.getText().toString());
		optionRadio13 = (RadioButton) findViewById(R.id.radio13);
		optionValue13 = gradeToCode(optionRadio13.getText().toString());
		optionRadio14 = (RadioButton) findViewById(R.id.radio14);
		optionValue14 = gradeToCode(optionRadio14.getText().toString());
		optionRadio15 = (RadioButton) findViewById(R.id.radio15);
		optionValue15 = gradeToCode(optionRadio15.getText().toString());
		
		selectChildButton = (Button) findViewById(R.id.hb_term_baby_change);
		saveButton = (Button) findViewById(R.id.btn_hb_term_save);
		termView = (TextView) findViewById(R.id.hb_term_term);
		classView = (TextView) findViewById(R.id.hb_term_class);
		//设置期数和班级的初始值
		termView.setText(userPrefs.getHomeBookTermStr());
		classView.setText(userPrefs.getHomeBookTermClassName());
		//设置选定结果框（初始为空）
		selectedChildrenView  = (TextView) findViewById(R.id.hb_term_child);
		teacherSayView = (TextView) findViewById(R.id.txt_term_teacher_say);
		teacherSayView.setText(userPrefs.getTermTeacherSay());
		selectChildButton.setOnClickListener(new TremBackClickListener(this));
		saveButton.setOnClickListener(new SubmitClickListener2(this));
		
	}
	
	
	
	/**
	 * With no class chosen, only a toast appears. A cached child list opens the dialog right away.
	 * Otherwise the loading dialog stays up while ChildLoadThread runs, and childListHandler is
	 * assigned before the thread starts so that the thread can find it.
	 */
	public void btn_hb_term_baby_change(View v) {
		//班级显示框里的值
		String showingClassName = classView.getText().toString();
		if (currentClassId == null || currentClassId.equals("")) {
			showToast("请选择班级");
		}  else {//如果班级选定
			showLoading();
			// A class mapped to null counts as uncached and is loaded again.
			if(childCache.containsKey(currentClassId) && childCache.get(currentClassId)!=null){//如果缓存中有该班级的小孩列表
				childList = childCache.get(currentClassId);
			    hideLoading();
			    //弹出选择框
			    showChildDialog();
			}else{//如果缓存中没有该班级的小孩列表
				childListHandler = new TremHandler(this);
				//开线程去服务器取该班级的小孩列表
			    new ChildLoadThread(this).start();
			}
		}
	}
	public void btn_hb_term_class_change(View v) {
		if (classNames != null)
			new AlertDialog.Builder(MainHomeBookTremActivity.this)
			.setTitle("选择班级").setIcon(R.drawable.ic_launcher)
			.setSingleChoiceItems(classNames, classIndex,
			new ClassPickerListener(this)).create()
			.show();
	}
	
	/**
	 * The editor is started through getParent(), so this activity must be hosted inside a parent
	 * activity. The result comes back with request code 1.
	 */
	public void btn_hb_term_teacher_say(View v) {
		Intent intent = new Intent(this,MainHomeBookTeacherSayActivity.class);
		intent.putExtra("teacherSay", teacherSayView.getText().toString());
		getParent().startActivityForResult(intent, 1);
	}
	
	
	
	
	/**
	 * The dialog opens with termIndex checked, and choices go to TremGradePickerListener.
	 */
	public void btn_hb_term_term_change(View v) {
		new AlertDialog.Builder(MainHomeBookTremActivity.this)
				.setTitle("选择周期").setIcon(R.drawable.ic_launcher)
				.setSingleChoiceItems(termNames, termIndex,
						new TremGradePickerListener(this))
				.create().show();
	}

	/**
	 * The application's web class list is used when it is not empty, and otherwise the DAO list.
	 * An empty result shows a network toast but is still returned.
	 */
	public List<ClassInfo> loadClasses() {
		List<ClassInfo> classList = new ArrayList<ClassInfo>();
		app = (MyApplication) getApplication();
		ClassInfoDao classInfoDao = new ClassInfoDao();
		if (app.getWebClassList().size() != 0) {
			classList = app.getWebClassList();
		} else {
			classList = classInfoDao.getClassList(this);
		}
		if (classList.size() == 0) {
			showToast("网络故障，班级列表获取失败");
		}
		return classList;
	}

	/**
	 * Date.getYear counts from 1900, so 1900 is added back. For the current year Y the list is Y-1
	 * term 1, Y-1 term 2, Y term 1, Y term 2.
	 */
	public List<String> buildTermList() {
		List<String> term = new ArrayList<String>();
		int y = new Date().getYear() + 1900;
		for (int i = y - 1; i <= y; i++) {
			term.add(i + "年第1学期");
			term.add(i + "年第2学期");
		}
		return term;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * initData runs before initViews, because views read userPrefs and the arrays that initData
	 * fills.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("MainHomeBookTremActivity","onCreate");
		setContentView(R.layout.homebook_term);

		app = (MyApplication) getApplication();
		initData();
		initViews();
	}
}
