/*
 * Lets a user compose a message for one class and start sending it. initData picks the class list,
 * the saved default signature and the current time. initViews then fills the spinner, the
 * signature box and the date and time buttons from them, so it must run second. The date and time
 * buttons hold text such as year年month月day日 and hour时minute分, which isScheduleValid reads back
 * through formatDateTime. Send passes a permission check, a non-empty content check and, when
 * timing is ticked, that schedule check, before sendMessage shows a loading dialog and starts a
 * worker thread.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.ClassNameResolver;
import com.xd.util.CookieVerifyUtil;
import com.xd.util.SmsNoteHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainSmsClassActivity extends Activity implements android.view.View.OnClickListener {

	List<ClassInfo> classList = new ArrayList<ClassInfo>();
	int fixTime = 0;
	int selectedCount = 0;
	int selectedId = -1;
	String contentText;
	String signText;
	private Spinner classSpinner;
	Button dateButton, timeButton;
	private ArrayAdapter<ClassInfo> spinnerAdapter;
	EditText contentEdit, signEdit;
	private Button backButton, pickButton, signButton, sendButton;
	private CheckBox smsCheckBox, notifyCheckBox;
	CheckBox timedCheckBox;
	Handler handler;
	private MyApplication app;
	String savedUser;
	AppPreferences userStore;
	private List mGradePickeritems = new ArrayList();
	Dialog progressDialog = null;
	private Calendar calendar = null;
	private ClassNameResolver permissionChecker;
	CookieVerifyUtil cookieVerifier;

	final Toast showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		return toast;
	}

	/**
	 * Splitting on the unit characters leaves only numbers: "8时5分" gives ["8","5"], and the date
	 * text gives year, month and day because split drops the trailing empty string after 日. The
	 * result, such as "year-month-day 8:5", is not zero-padded, but the yyyy-MM-dd HH:mm parser
	 * still reads it because every field is set off by a delimiter.
	 */
	public String formatDateTime(String dateText, String timeText) {
		String[] dateArray = dateText.split("年|月|日");
		String[] timeArray = timeText.split("时|分");
		return dateArray[0] + "-" + dateArray[1] + "-" + dateArray[2] + " " + timeArray[0] + ":" + timeArray[1];
	}

	// 根据key取label
	public String findLabelByKey(List<ClassInfo> classList, String key) {
		for (int i = 0; i < classList.size(); i++) {
			if (classList.get(i).getClassName().equals(key)) {
				return classList.get(i).getClassId();
			}
		}
		return null;
	}

	public void initData() {
		app = ((MyApplication) getApplication());
		ClassInfoDao classInfoDao = new ClassInfoDao();
		// A non-empty cached list on the application is preferred; only an empty one triggers a
		// load through the DAO.
		if (app.getOaClassList().size() != 0) {
			classList = app.getOaClassList();
		} else
			classList = classInfoDao.getOaClassList(this);

		userStore = new AppPreferences(this, "saveUser");
		// Kept so resetForm can restore the default signature.
		savedUser = userStore.getDefaultSign();
		calendar = Calendar.getInstance();
		permissionChecker = new ClassNameResolver();
		cookieVerifier = new CookieVerifyUtil(this);
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		pickButton = (Button) findViewById(R.id.button_pick);
		pickButton.setOnClickListener(this);
		signButton = (Button) findViewById(R.id.button_signature);
		signButton.setOnClickListener(this);

		dateButton = (Button) findViewById(R.id.button_date);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1; fields are not zero-padded, so 9:05 shows as
		// 9时5分.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String dateText = new StringBuilder().append(year).append("年").append(month).append("月").append(day).append("日")
				.toString();
		dateButton.setText(dateText);
		dateButton.setOnClickListener(this);
		timeButton = (Button) findViewById(R.id.button_time);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String timeText = new StringBuilder().append(hour).append("时").append(minute).append("分").toString();
		timeButton.setText(timeText);
		timeButton.setOnClickListener(this);

		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);

		classSpinner = (Spinner) findViewById(R.id.spinner_grade);
		// 将可选内容与ArrayAdapter连接起来
		spinnerAdapter = new ArrayAdapter<ClassInfo>(this, android.R.layout.simple_spinner_item, classList);
		// 设置下拉列表的风格
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Each spinner row shows ClassInfo.toString(), since ArrayAdapter renders its items that
		// way.
		classSpinner.setAdapter(spinnerAdapter);

		classSpinner.setOnItemSelectedListener(new ClassSpinnerSelectListener(this));
		contentEdit = (EditText) findViewById(R.id.edit_text_main_content);
		signEdit = (EditText) findViewById(R.id.edit_text_signature);
		signEdit.setText(userStore.getDefaultSign());
		timedCheckBox = (CheckBox) findViewById(R.id.checkBox_fixtime);
		timedCheckBox.setOnCheckedChangeListener(new FixTimeCheckListener2(this));
		smsCheckBox = (CheckBox) findViewById(R.id.checkBox_grade);
		smsCheckBox.setOnCheckedChangeListener(new IsGradeCheckListener(this));
		notifyCheckBox = (CheckBox) findViewById(R.id.checkBox_notify);
		notifyCheckBox.setOnCheckedChangeListener(new SendWayCheckListener2(this));

	}

	public void showProgressDialog() {
		// Any earlier dialog is dismissed first, so repeated sends never leave a stale loading
		// dialog on screen.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "正在发送...");
		progressDialog.show();
	}

	/**
	 * Returns the form to the state initViews builds, with the first class selected. Date and time
	 * are taken fresh from now rather than from the calendar captured in initData.
	 */
	public void resetForm() {
		// 置空表单
		classSpinner.setSelection(0);
		contentEdit.setText("");
		signEdit.setText(savedUser);

		timedCheckBox.setChecked(false);
		smsCheckBox.setChecked(false);
		notifyCheckBox.setChecked(false);
		Calendar month = Calendar.getInstance();
		dateButton.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月"
				+ month.get(Calendar.DAY_OF_MONTH) + "日");
		timeButton.setText(month.get(Calendar.HOUR_OF_DAY) + "时" + month.get(Calendar.MINUTE) + "分");
	}

	/**
	 * Returns true only when the chosen minute lies after now, because compareTo is negative only
	 * when now comes first. A time within the current minute counts as past, since the parsed
	 * value has zero seconds while now does not. Text that fails to parse leaves result at 0 and
	 * also returns false.
	 */
	public boolean isScheduleValid() {
		boolean flag = false;// false:无效；true：有效
		String s_date = formatDateTime(dateButton.getText().toString(), timeButton.getText().toString());
		SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar dt1 = Calendar.getInstance();
		Calendar dt2 = Calendar.getInstance();
		int result = 0;
		try {
			dt2.setTime(dff.parse(s_date));
			result = dt1.compareTo(dt2);// 大于0 右边小于左边
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (result < 0) {// 设置时间早于现在时间为错误
			flag = true;
		}
		return flag;
	}

	public void sendMessage() {
		// 开启新的thread将消息送出去
		handler = new SendSmsHandler(this);
		showProgressDialog();
		new SendSmsThread2(this).start();

	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder;
		switch (v.getId()) {
		case R.id.button_back:
			// Back is delegated to the hosting activity, because this one runs embedded as a tab
			// page.
			getParent().onBackPressed();
			break;
		case R.id.button_pick:
			SmsNoteHelper noteHelper = new SmsNoteHelper();
			noteHelper.openGroupPicker(this, contentEdit);
			break;
		case R.id.button_date:
			DialogUtils.showPicker(0, this, dateButton, null);
			break;
		case R.id.button_time:
			DialogUtils.showPicker(1, this, timeButton, null);
			break;
		case R.id.button_signature:
			// A non-empty signature is required before the save-signature question appears; its
			// two buttons go to the listeners passed here.
			if (signEdit.getText().toString() == null || signEdit.getText().toString().equals("")) {
				showToast("请输入签名");
			} else {
				builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示").setMessage("需要保存签名吗？").setIcon(R.drawable.warning_color)
						.setPositiveButton("确定", new SignatureInputListener2(this))
						.setNegativeButton("取消", new SignatureSelectListener(this)).show();
				Log.d("MainSmssClasActivity", "signContent-->" + savedUser);
				Log.d("MainSmssClasActivity", "etSign.getText()-->" + signEdit.getText());
			}
			break;
		case R.id.button_send:
			// Checks run in order: permission first (an alert, then return), then empty content,
			// then a future schedule only when timed sending is ticked. sendMessage runs only when
			// all of them pass.
			if (!permissionChecker.hasSendPermission(this)) {
				DialogUtils.showAlert(this,"温馨提示","您无发送的权限");
				return;
			}else {
				if (contentEdit.getText().toString() == null || contentEdit.getText().toString().equals("")) {
					showToast("请输入互动内容！");
				} else if (timedCheckBox.isChecked() && !isScheduleValid()) {
					showToast("请重新设置时间！");
				} else {
					sendMessage();
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_sms_class);
		initData();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Every time this page resumes, it flags the receive-report page to refresh.
		MainSmsReceiveReportActivity.setNeedsRefresh(true);
	}
}
