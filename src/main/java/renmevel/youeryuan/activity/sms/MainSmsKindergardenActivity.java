/*
 * Lets a user compose a message without choosing a class and start sending it. initData reads the
 * current time and the saved default signature. initViews then fills the signature box and writes
 * the date and time buttons as year年month月day日 and hour时minute分 text, so the two must run in that
 * order. The send button goes through a permission check, a non-empty content check and, when
 * timing is ticked, isScheduleValid, which reads the button texts back through formatDateTime.
 * Only then does sendMessage show a loading dialog and start the worker thread.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.xd.util.ClassNameResolver;
import com.xd.util.CookieVerifyUtil;
import com.xd.util.SmsNoteHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

public class MainSmsKindergardenActivity extends Activity implements android.view.View.OnClickListener {
	int fixTime = 0;
	int selectedCount = 0;
	int selectedId = -1;
	EditText contentEdit;
	EditText signEdit;
	Button dateButton, timeButton;
	private Button backButton;
	private Button pickButton;
	private Button signButton;
	private CheckBox smsCheckBox;
	private CheckBox notifyCheckBox;
	CheckBox timedCheckBox;
	private Button sendButton;
	AppPreferences userStore;
	String savedUser = "";
	Handler handler;
	Dialog progressDialog = null;
	private Calendar calendar = null;
	private ClassNameResolver permissionChecker;
	CookieVerifyUtil cookieVerifier;
	private List items = new ArrayList();

	final Toast showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		return toast;
	}

	/**
	 * The unit characters are used as separators: "8时5分" splits into ["8","5"], and the date text
	 * into year, month and day once split drops the empty string after 日. The unpadded result,
	 * such as "year-month-day 8:5", still parses with yyyy-MM-dd HH:mm because each field ends at
	 * a delimiter.
	 */
	public String formatDateTime(String dateText, String timeText) {
		String[] dateArray = dateText.split("年|月|日");
		String[] timeArray = timeText.split("时|分");
		return dateArray[0] + "-" + dateArray[1] + "-" + dateArray[2] + " " + timeArray[0] + ":" + timeArray[1];
	}

	public void initData() {
		calendar = Calendar.getInstance();
		userStore = new AppPreferences(this, "saveUser");
		// Read once here and reused by resetForm to put the default signature back.
		savedUser = userStore.getDefaultSign();
		permissionChecker = new ClassNameResolver();
		cookieVerifier = new CookieVerifyUtil(this);
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.button_back_kind);
		backButton.setOnClickListener(this);
		pickButton = (Button) findViewById(R.id.button_pick_kind);
		pickButton.setOnClickListener(this);
		signButton = (Button) findViewById(R.id.button_signature_kind);
		signButton.setOnClickListener(this);

		dateButton = (Button) findViewById(R.id.button_date_kind);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH starts at 0, hence the +1; the minute is not padded, so 9:05 reads 9时5分.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String dateText = new StringBuilder().append(year).append("年").append(month).append("月").append(day).append("日")
				.toString();
		dateButton.setText(dateText);
		dateButton.setOnClickListener(this);
		timeButton = (Button) findViewById(R.id.button_time_kind);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String timeText = new StringBuilder().append(hour).append("时").append(minute).append("分").toString();
		timeButton.setText(timeText);
		timeButton.setOnClickListener(this);

		sendButton = (Button) findViewById(R.id.button_send_kind);
		sendButton.setOnClickListener(this);

		signEdit = (EditText) findViewById(R.id.edit_text_signature_kind);
		signEdit.setText(userStore.getDefaultSign());
		contentEdit = (EditText) findViewById(R.id.edit_text_main_content_kind);
		timedCheckBox = (CheckBox) findViewById(R.id.checkBox_fixtime_kind);
		timedCheckBox.setOnCheckedChangeListener(new KindergardenFixTimeListener(this));
		smsCheckBox = (CheckBox) findViewById(R.id.checkBox_grade_kind);
		smsCheckBox.setOnCheckedChangeListener(new KindergardenGradeListener(this));
		notifyCheckBox = (CheckBox) findViewById(R.id.checkBox_notify_kind);
		notifyCheckBox.setOnCheckedChangeListener(new SendWayListener(this));

	}

	public void showProgressDialog() {
		// The previous dialog is dismissed before a new one is made, so at most one loading dialog
		// is showing.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog(this, "正在发送...");
		progressDialog.show();
	}

	/**
	 * Returns the form to its initial state, taking the date and time from a fresh Calendar rather
	 * than the one captured in initData.
	 */
	public void resetForm() {
		// 置空表单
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
	 * Returns true only when the parsed time is later than now; a time in the current minute fails
	 * because the parsed value has zero seconds. A parse failure leaves result at 0, which also
	 * yields false.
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
		handler = new SendHandler(this);
		showProgressDialog();
		new SendThread(this).start();
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder;
		switch (v.getId()) {
		case R.id.button_back_kind:
			// This activity runs as an embedded page, so back is handled by the host.
			getParent().onBackPressed();
			break;
		case R.id.button_pick_kind:
			SmsNoteHelper noteHelper = new SmsNoteHelper();
			noteHelper.openGroupPicker(this, contentEdit);
			break;
		case R.id.button_date_kind:
			DialogUtils.showPicker(0, this, dateButton, null);
			break;
		case R.id.button_time_kind:
			DialogUtils.showPicker(1, this, timeButton, null);
			break;
		case R.id.button_signature_kind:
			// The save-signature question is asked only for a non-empty signature.
			if (signEdit.getText().toString() == null || signEdit.getText().toString().equals("")) {
				showToast("请输入签名");
			} else {
				builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示").setMessage("需要保存签名吗？").setIcon(R.drawable.warning_color)
						.setPositiveButton("确定", new SignatureInputListener3(this))
						.setNegativeButton("取消", new SignatureSelectListener2(this)).show();
				Log.d("MainSmsKindActivity", "signContent-->" + savedUser);
				Log.d("MainSmsKindActivity", "etSign.getText()-->" + signEdit.getText());
			}
			break;
		case R.id.button_send_kind:
			// Without permission an alert is shown and nothing else runs; otherwise empty content
			// is rejected, then a past schedule when timing is ticked, and only then is
			// sendMessage called.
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
		setContentView(R.layout.main_sms_kindergarden);
		initData();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume of this page marks the receive-report page for refresh.
		MainSmsReceiveReportActivity.setNeedsRefresh(true);
	}

}
