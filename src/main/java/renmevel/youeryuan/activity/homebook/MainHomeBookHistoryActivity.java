/*
 * Shows dated history sections for the selected class and child in an expandable list. Classes
 * come from the application's web list or from a local DAO. Each class's children are loaded once
 * by ChildLoaderThread and cached in childCache, and history for the open group is fetched by
 * AppraisalFetchThread. handleHistoryResult merges each response into groups, the same list the
 * adapter displays, at the index held in currentGroup.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.AccountInfo2;
import com.xd.bean.ClassInfo;
import com.xd.bean.ProfileRecord;
import com.xd.util.CookieVerifyUtil;
import com.xd.util.ClassInfoDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.model.Section;
import renmevel.youeryuan.adapter.NoticeExpandableAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainHomeBookHistoryActivity extends ExpandableListActivity{

	/**
	 * Static, so the open group index is shared by every instance of this activity rather than
	 * kept per screen.
	 */
	static int currentGroup;
	private MyApplication app;
	TextView classNameText;
	private Button changeButton;
	String currentClassId;
	int expandedGroup = -1;
	TextView childLabel;
	List<Section> groups = new ArrayList<Section>();
	String[] classNames;
	Account currentChild = new Account();
	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	List<Account> childList = new ArrayList<Account>();
	int classIndex = 0, childIndex = 0;
	String[] childNames;
	boolean[] childChecked;
	/**
	 * Maps a class id to its loaded children, so returning to that class skips the loader thread.
	 */
	Map<String, List<Account>> childCache = new HashMap<String, List<Account>>();
	Handler childHandler;
	Handler historyHandler;
	Handler dataHandler; 
	int[] groupIndexes;
	private Dialog loadingDialog;
	ExpandableListView historyList;
	NoticeExpandableAdapter historyAdapter;
	AppPreferences userPrefs;
	CookieVerifyUtil cookieVerifier;
	Toast showToast(String text) {
		Toast toast = Toast.makeText(this.getApplicationContext(), text,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	/**
	 * Builds one hidden Section per date string, in input order; an empty list gives no groups.
	 */
	List<Section> buildGroups(List<String> dateList) {
		List<Section> groups = new ArrayList<Section>();
		for (int i = 0; i < dateList.size(); i++) {
			Section section = new Section();
			section.setTitle(dateList.get(i));
			section.setVisible(false);
			groups.add(section);
		}
		return groups;
	}

	/**
	 * Merges one fetched Section into groups[currentGroup]. If that group has neither an owner nor
	 * items, this is a first load: the owner and items are copied in and the group is expanded, or
	 * a no-data toast is shown when both are empty. Otherwise new items are appended, so a group
	 * holding 3 items that receives 2 ends with 5, and an empty response shows a no-more toast. A
	 * null msg.obj only shows a toast.
	 */
	void handleHistoryResult(Message msg) {
		if (msg.obj != null) {
			Section section = (Section) msg.obj;
			AccountInfo2 appraisal = section.getOwner();
			List<ProfileRecord> item = section.getItems();
			if (groups.get(currentGroup).getOwner() == null
					&& (groups.get(currentGroup).getItems() == null || groups
							.get(currentGroup).getItems().size() == 0)) {
				if (appraisal != null || (item != null && item.size() != 0)) {
					dismissLoadingDialog();
					if (groups.get(currentGroup).getOwner() == null
							&& appraisal != null) {
						// A group becomes visible only once its owner arrives; items alone leave
						// it hidden.
						groups.get(currentGroup).setVisible(true);
						groups.get(currentGroup).setOwner(appraisal);
					}
					if (item != null && item.size() > 0) {
						groups.get(currentGroup).setItems(item);
					} else {
						// When only the owner arrived, an empty list is stored instead of null. A
						// later call then finds a non-null list of size 0 and replaces it with the
						// new items.
						groups.get(currentGroup).setItems(new ArrayList<ProfileRecord>());
					}
					historyList.expandGroup(currentGroup);
					expandedGroup = currentGroup;
					historyList
							.setOnChildClickListener(new HistoryChildClickListener(
									MainHomeBookHistoryActivity.this));
				} else {
					dismissLoadingDialog();
					showToast("本学期还没有历史记录数据");
				}
			} else {
				dismissLoadingDialog();
				if (groups.get(currentGroup).getItems() != null) {
					if (groups.get(currentGroup).getItems().size() > 0) {
						if (item != null && item.size() != 0) {
							for (int i = 0; i < item.size(); i++) {
								dismissLoadingDialog();
								groups.get(currentGroup).getItems()
										.add(item.get(i));
							}
						} else {
							dismissLoadingDialog();
							showToast("没有更多记录了");
						}
					} else {
						if (item != null && item.size() != 0) {
							groups.get(currentGroup).setItems(item);
						} else {
							dismissLoadingDialog();
							showToast("没有周期记录");
						}
					}
				}
				if (groups.get(currentGroup).getOwner() == null
						&& appraisal != null) {
					groups.get(currentGroup).setVisible(true);
					groups.get(currentGroup).setOwner(appraisal);

				}

				// The adapter is rebuilt over the same groups list and set again, and the group is
				// re-expanded.
				historyAdapter = new NoticeExpandableAdapter(
						MainHomeBookHistoryActivity.this, groups);
				historyList.setAdapter(historyAdapter);
				historyList.expandGroup(currentGroup);
				expandedGroup = currentGroup;
				historyList
						.setOnChildClickListener(new HistoryChildClickListener(
								MainHomeBookHistoryActivity.this));
			}
		}else{
			dismissLoadingDialog();
			showToast("没有相关记录");
		}
	}

	final void loadHistory() {
		AppraisalFetchThread thread = new AppraisalFetchThread(this);
		thread.start();
	}

	final void showLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
		loadingDialog.show();
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Reads the child_id and child_name rows into Accounts, storing the id as the username and the
	 * name as the password. The cursor is closed here, so callers must not use it afterwards.
	 */
	public List<Account> readChildren(Cursor cursor) {

		List<Account> userList = new ArrayList<Account>();
		Log.d("MainHomeBookHistoryActivity", "c1.getCount()" + cursor.getCount());

		// moveToNext starts from before the first row, so each row is read once; a zero count
		// skips the loop.
		while (cursor.getCount() > 0 && cursor.moveToNext()) {
			int idColumn = cursor.getColumnIndex("child_id");
			String childId = cursor.getString(idColumn);
			int nameColumn = cursor.getColumnIndex("child_name");
			String childName = cursor.getString(nameColumn);
			Account user = new Account();
			user.setUsername(childId);
			user.setPassword(childName);
			userList.add(user);

		}
		cursor.close();
		return userList;
	}

	public void initData() {
		cookieVerifier = new CookieVerifyUtil(this);
		userPrefs = new AppPreferences(this, "saveUser");
		// The saved class id and name choose the starting class, and the class name is also stored
		// as the current child's token.
		currentClassId = userPrefs.getHomeBookSchoolClassId();
		currentChild.setToken(userPrefs.getHomeBookSchoolClassName());
		classList = loadClassList();
		if (classList != null) {
			classNames = new String[classList.size()];
			for (int i = 0; i < classList.size(); i++) {
				classNames[i] = classList.get(i).getClassName();
				// classIndex ends at the last class whose name equals the saved name and stays 0
				// when none matches. That index is preselected in the class dialog.
				if (classNames[i].equals(userPrefs.getHomeBookSchoolClassName())) {
					classIndex = i;
				}
			}
		}
	}

	public void initViews() {
		changeButton = (Button) findViewById(R.id.btn_appraisal_header_btnleft2);
		changeButton.setOnClickListener(new BackClickListener2(this));
		childLabel = (TextView) findViewById(R.id.overall_score_1);
		classNameText = (TextView) findViewById(R.id.tv_appraisal_class_name);
		classNameText.setText(userPrefs.getHomeBookSchoolClassName());
		// ExpandableListActivity expects its list view under android.R.id.list.
		historyList = (ExpandableListView) findViewById(android.R.id.list);
		historyAdapter = new NoticeExpandableAdapter(this, groups);
		historyList.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
		historyList.setOnGroupClickListener(new HistoryGroupClickListener(this));
		historyList.setOnChildClickListener(new HistoryChildClickListener(this));
		historyList.setGroupIndicator(null);
		historyList.setDivider(null);
	}

	public void btn_history_school_baby_change(View v) {
		// A class must be shown in the header before a child can be chosen.
		if (classNameText.getText().equals("")){
			showToast("请选择幼儿所在班级");
		} else {
			// A cached list for the current class is reused. Names come from each Account's
			// password field, which readChildren fills with child_name, and every check is reset
			// before the dialog opens.
			if (childCache.containsKey(currentClassId)
					&& childCache.get(currentClassId) != null) {
				childList = childCache.get(currentClassId);
				childNames = new String[childList.size()];
				childChecked = new boolean[childList.size()];
				for (int i = 0; i < childList.size(); i++) {
					childNames[i] = childList.get(i).getPassword();
					childChecked[i] = false;
				}
				showChildDialog();
			} else {
				showLoadingDialog();
				// The handler is assigned before the thread starts, so it is already set when the
				// loader posts to it.
				childHandler = new HistoryMessageHandler(this);
				ChildLoaderThread thread = new ChildLoaderThread(this);
				thread.start();
			}
		}
	}

	public void btn_history_school_class_change(View v) {
		new AlertDialog.Builder(this)
				.setTitle("选择班级")
				.setIcon(R.drawable.ic_launcher)
				.setSingleChoiceItems(classNames, classIndex,
						new ClassSelectDialogListener(this)).create().show();
	}

	public void showChildDialog() {
		new AlertDialog.Builder(this)
				.setTitle("选择幼儿")
				.setIcon(R.drawable.ic_launcher)
				.setSingleChoiceItems(childNames, childIndex,
						new ChildSelectDialogListener(this)).create().show();
	}

	/**
	 * Prefers the application's web class list when it is non-empty, otherwise reads classes
	 * through ClassInfoDao. An empty result shows a network-failure toast and is still returned.
	 */
	public List<ClassInfo> loadClassList() {
		List<ClassInfo> classList = new ArrayList<ClassInfo>();
		app = (MyApplication) getApplication(); 
		ClassInfoDao classDao = new ClassInfoDao();
		if (app.getWebClassList().size() != 0) {
				classList = app.getWebClassList();
			} else {
				classList = classDao.getClassList(this);
			}
		if (classList.size() == 0) {
			showToast("网络故障，班级列表获取失败");
		}
		return classList;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpage_homebook_history);
		app = (MyApplication) getApplication();
		// initData must run first, because initViews reads userPrefs, which initData creates.
		initData();
		initViews();
	}
}
