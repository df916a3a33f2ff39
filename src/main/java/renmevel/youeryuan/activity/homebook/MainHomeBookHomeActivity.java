/*
 * Home screen of the home book, where the user picks a class and a child and browses that child's
 * term history in an expandable list. onCreate calls initData and then initViews; initData reads
 * the saved class id and name from preferences and loads the class list, which initViews needs for
 * the header text and the list adapter. Choosing a child uses the babiesByClass cache when it
 * holds the current class; otherwise it shows the loading dialog and starts ChildLoadThread2, with
 * the results going to ChildListHandler3. loadHistoryRecords merges parsed records into the
 * selected term. showLoading and hideLoading share the single loadingDialog field.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.parser.response.PeriodRecordParser;
import com.xd.util.CookieVerifyUtil;
import com.xd.util.ClassInfoDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.model.Profile;
import renmevel.youeryuan.model.Section;
import renmevel.youeryuan.adapter.CategoryExpandableAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainHomeBookHomeActivity extends Activity {
	private MyApplication app;
	CookieVerifyUtil cookieVerifier;
	AppPreferences userPrefs;
	String currentClassId;
	
	TextView babyTipView;
	TextView userNameView;
	private Button babyChangeButton;
	
	Handler classHandler;
	Handler babyHandler;
	Handler recordHandler;
	private Dialog loadingDialog;
	
	/**
	 * Static, so its value is shared by every instance of this activity. It is an index into terms
	 * and into the list's groups.
	 */
	static int selectedTermIndex = 0;
	ExpandableListView recordList;
	CategoryExpandableAdapter recordAdapter;
	int[] termCounts;
	public List<Section> terms = new ArrayList<Section>();
	public List<Profile> historyRecords = new ArrayList<Profile>();
	Account currentChild = new Account();
	
	String homeTag = "home";
	/**
	 * -1 means no group has been expanded by this code yet.
	 */
	int expandedGroupIndex = -1;
	
	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	List<Account> babyList = new ArrayList<Account>();
	
	public String[] classNames;
	public String[] babyNames;
	public boolean[] babyChecked;
	public int selectedClassIndex = 0;
	public int selectedBabyIndex = 0;

	/**保存了classId和在此班级下所有宝宝的集合**/
	Map<String, List<Account>> babiesByClass = new HashMap<String, List<Account>>();

	/**
	 * Shows a short toast centred on the screen and also returns it, so the caller can cancel it.
	 */
	Toast showToast(String message) {
		Toast result = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		result.setGravity(Gravity.CENTER, 0, 0);
		result.show();
		return result;
	}
	

	/**
	 * Builds one collapsed Section per name, keeping the input order; an empty list gives an empty
	 * result.
	 */
	List<Section> createTermItems(List<String> termNames) {
		List<Section> termItems = new ArrayList<Section>();
		for (int i = 0; i < termNames.size(); i++) {
			Section s = new Section();
			s.setTitle(termNames.get(i));
			s.setExpanded(false);
			termItems.add(s);
		}
		return termItems;
	}

	/**
	 * On the first load for the selected term, the parsed records become that term's profiles and
	 * the group is expanded. On later loads, new records are appended and the adapter is rebuilt.
	 * Either way, an empty parse shows a toast. Assumes terms has an element at selectedTermIndex.
	 */
	final void loadHistoryRecords() {
		/**
		 * 获取宝宝的某个学期的日志信息
		 */
		List<Profile> hRecordVos = new ArrayList<Profile>();
		hRecordVos = PeriodRecordParser.getPeriodRecords();
        System.out.println("hRecordVos.size()-->"+hRecordVos.size());
		if (terms.get(selectedTermIndex).getProfiles() == null
				|| terms.get(selectedTermIndex).getProfiles().size() == 0) {
			
			if (hRecordVos == null || hRecordVos.size() == 0) {
				hideLoading();
				showToast("本学期还没有历史记录");
			} else {
				hideLoading();
				// The parsed list itself becomes the term's profile list, so later appends add to
				// this same object.
				terms.get(selectedTermIndex).setProfiles(hRecordVos);
				recordList.expandGroup(selectedTermIndex);
				expandedGroupIndex = selectedTermIndex;
				recordList.setOnChildClickListener(new HomeChildClickListener(this));
			}
		} else {
			if (hRecordVos == null || hRecordVos.size() == 0) {
				hideLoading();
				showToast("本学期没有更多记录了");
			} else {
				hideLoading();
				for (int i = 0; i < hRecordVos.size(); i++) {
					terms.get(selectedTermIndex).getProfiles().add(hRecordVos.get(i));
				}
			}
			// The adapter is rebuilt even when nothing new arrived, so the list redraws with the
			// same term expanded.
			recordAdapter = new CategoryExpandableAdapter(this, terms);
			recordList.setAdapter(recordAdapter);
			recordList.expandGroup(selectedTermIndex);
			expandedGroupIndex = selectedTermIndex;
			recordList.setOnChildClickListener(new HomeChildClickListener(this));
		}
	}

	final void prepareLoading() {
		// Loading runs on a separate HomeListLoader thread that is handed this activity.
		new HomeListLoader(this).start();
	}

	/*
	 *转圈加载效果，开启，关闭
	 */
	final void showLoading() {
		// Any open dialog is dismissed first, so at most one loading dialog is held at a time.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
		loadingDialog.show();
	}

	final void hideLoading() {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/*
	 * 将所有小孩从数据库中取出
	 */
	public List<Account> readChildren(Cursor cursor) {
		List<Account> babies = new ArrayList<Account>();
		Log.d("MainHomeBookTremActivity", "c1.getCount()" + cursor.getCount());
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Account ba = new Account();
				String childId = cursor.getString(cursor
						.getColumnIndex("child_id"));
				String childName = cursor.getString(cursor
						.getColumnIndex("child_name"));
				ba.setUsername(childId);
				ba.setPassword(childName);
				for (int i = 0; i < babies.size(); i++) {
					if (TextUtils.equals(babies.get(i).getUsername(), ba.getUsername())
							&& TextUtils.equals(babies.get(i).getPassword(), ba.getPassword())) {
						Log.d("MainHomeBookTremActivity",
								new StringBuilder()
										.append(ba.getUsername())
										.append(ba.getPassword())
										.toString());
						babies.remove(i);
					}
				}
				Log.d("MainHomeBookTremActivity",
						new StringBuilder().append(ba.getUsername())
								.append(ba.getPassword()).toString());
				babies.add(ba);
			}
		}

		cursor.close();
		return babies;
	}
  
	public void initData(){
		cookieVerifier = new CookieVerifyUtil(MainHomeBookHomeActivity.this);
		userPrefs = new AppPreferences(this, "saveUser");
		currentClassId = userPrefs.getHomeBookHomeClassId();
		currentChild.setToken(userPrefs.getHomeBookHomeClassName());
		
		
		/*
		 * 获取班级列表
		 */
		classList = loadClassList();
		// selectedClassIndex ends up on the last class whose name matches the saved name, and
		// stays 0 if none matches.
		if (classList != null) {
			classNames = new String[classList.size()];
			for (int i = 0; i < classList.size(); i++) {
				classNames[i] = classList.get(i).getClassName();
					if (classNames[i].equals(userPrefs.getHomeBookHomeClassName())) {
					selectedClassIndex = i;
				}
			}
		} 
	}
	/**
	 * Depends on userPrefs, which initData sets, so initData has to run first.
	 */
	public void initViews(){
		babyChangeButton = (Button) findViewById(R.id.btn_home_school_baby_change);
		babyChangeButton.setOnClickListener(new HomeBackListener(this));
		
		babyTipView = (TextView) findViewById(R.id.baby_select_hint);
		
		userNameView = (TextView) findViewById(R.id.home_book_home_band);

		userNameView.setText(userPrefs.getHomeBookHomeClassName());

		recordList = (ExpandableListView) findViewById(R.id.home_book_home_history_terms);
		
		recordAdapter = new CategoryExpandableAdapter(this, terms);
		recordList.setAdapter(recordAdapter);
		recordList.setOnGroupClickListener(new HomeGroupClickListener(this));
		recordList.setOnChildClickListener(new HomeChildClickListener(this));
		recordList.setGroupIndicator(null);
		recordList.setDivider(null);
	}
	/**
	 * 选择宝宝
	 */
	public void btn_home_school_baby_change(View v) {
		// An empty header name means no class has been chosen yet.
		if (userNameView.getText().equals("")) {
			showToast("请选择幼儿所在班级");
		} else {
			if (babiesByClass.containsKey(currentClassId)){
				if(babiesByClass.get(currentClassId) != null){
					// Cache hit: the dialog's names come from each Account's password field, which
					// readChildren fills with the child name, and all check flags are reset to
					// false.
					babyList = babiesByClass.get(currentClassId);
					babyNames = new String[babyList.size()];
					babyChecked = new boolean[babyList.size()];
					for (int i = 0; i < babyList.size(); i++) {
						babyNames[i] = babyList.get(i).getPassword();
						babyChecked[i] = false;
					}
					showBabyChoiceDialog();
					return;
				}
			}
			showLoading();
			// The handler is assigned before the thread starts, so it is in place for the thread's
			// results.
			babyHandler = new ChildListHandler3(this);
			new ChildLoadThread2(MainHomeBookHomeActivity.this).start();
		}
	}
	/**
	 * 选择班级
	 */
	public void btn_home_school_class_change(View v) {
		new AlertDialog.Builder(MainHomeBookHomeActivity.this).setTitle("选择班级")
				.setIcon(R.drawable.top_logo)
				.setSingleChoiceItems(classNames, selectedClassIndex, new ClassSelectListener(MainHomeBookHomeActivity.this )).create()
				.show();
	}
	/**
	 * 加载班级列表
	 */
	public List<ClassInfo> loadClassList() {
		List<ClassInfo> allClass = new ArrayList<ClassInfo>();
		app = (MyApplication) getApplication();
		ClassInfoDao ciDao = new ClassInfoDao();
		// 先去app中拿班级列表数据，如果没有就去调ciDao的getClassList()方法加载数据
		if (app.getWebClassList().size() != 0) {// 拿到数据
			allClass = app.getWebClassList();
		} else {
			allClass = ciDao.getClassList(this);
		}
		if (allClass.size() == 0) {
			showToast("网络故障，班级列表获取失败");
		} else {
			return allClass;
		}
		return allClass;
	}
	/**
	 * 展示幼儿选择对话框
	 */
	public void showBabyChoiceDialog() {
		new AlertDialog.Builder(MainHomeBookHomeActivity.this).setTitle("选择幼儿")
				.setIcon(R.drawable.top_logo)
				.setSingleChoiceItems(babyNames, selectedBabyIndex, new ChildSelectListener(MainHomeBookHomeActivity.this)).create()
				.show();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_home_book_home);
		app = (MyApplication)this.getApplication();
		initData();
		initViews();		
	}
}
