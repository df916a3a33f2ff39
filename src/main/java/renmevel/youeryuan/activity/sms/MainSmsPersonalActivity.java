/*
 * Lets a staff member compose an SMS to chosen staff and parents of one class. initData loads the
 * class list, saved signature and helpers, then initUIView wires the buttons, the class spinner
 * and the date and time buttons. Picking receivers calls startFetch on the first click or after
 * the class changes; a later click with the same class opens a multi-choice dialog over childNames
 * and receiverChecked. Sending checks permission, receivers, content and, when scheduled, a future
 * time, then sendMessage shows a dialog and starts a background thread. The dialog field is shared
 * by fetching and sending, so only one loading dialog is tracked at a time.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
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
import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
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

public class MainSmsPersonalActivity extends Activity implements View.OnClickListener{
	
	private Button btn_back,btn_contact,btn_Sign,btnSend;
	EditText etContent,etSign;
	CheckBox cbFixTime;
	private CheckBox cbIsSend,cbReturn;
	 /**
	  * Classes shown in the spinner and searched by findValueByName; initData replaces this list
	  * before initUIView builds the adapter over it.
	  */
	 List<ClassInfo> classList=new ArrayList();	
	 private ClassNameResolver permissionChecker;
	 CookieVerifyUtil cookieVerifier;
	 private String lastClassName = "nothing";
	 private List<String> selectedNames = new ArrayList<String>();
	 private Spinner spinnerSchool;
	  String  selectedClassName= "";
	  String selectedClassId;//所选班级的id
	 private ArrayAdapter<ClassInfo> adapter;
	
	 MyApplication app;
	int fixTime=0;//定时
	int gradeMark=0;//mark
	int sendWay = -1;//sendway
	/**
	 * childNames labels the rows of the receiver dialog and receiverChecked gives their checks, so
	 * the two arrays must have the same length.
	 */
	public boolean[] checkedStates;
	public boolean[] receiverChecked;
	public String[] childNames;
	/**
	 * Used as a factory: loadReceivers takes a new list and new detail entries from it.
	 */
	TeacherInfo smsObject = new TeacherInfo();
	List<TeacherDetail> receivers;
	List<String> nameList;
	List<String> phoneList;
	/**
	 * Stays null until receivers are confirmed; btn_send treats null and empty alike as no
	 * receiver chosen.
	 */
	List<String> selectedReceivers;
	AppPreferences userPrefs;
	String defaultSign;
	String message;
	private Calendar calendar = null;
	
	Button dateBtn,timeBtn,receiverButton;
	Handler fetchHandler;
	Handler sendHandler;
	private TeacherDetail tc;
	/**
	 * The loading dialog currently shown, or null; both show methods dismiss it before replacing
	 * it.
	 */
	Dialog dialog=null;
	
	Toast showToast(String message) {
		Toast toast = Toast.makeText(
		getApplicationContext(),message,
		Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	/**
	 * Adds the confirm button, handled by a ReceiverConfirmListener bound to this activity, and
	 * returns the same builder so calls can be chained.
	 */
	AlertDialog.Builder addConfirmButton(AlertDialog.Builder showTogether) {
		showTogether.setPositiveButton("确定",new ReceiverConfirmListener(this));
		return showTogether;
	}

	final AlertDialog.Builder addCancelButton(AlertDialog.Builder showTogether) {
		showTogether.setNegativeButton("取消",new ReceiverCancelListener(this));
		return showTogether;
	}

	/**
	 * 把按钮上的“年月日”和“时分”转换成 yyyy-MM-dd HH:mm 形式
	 */
	public String toDateTimeString(String date, String time)
	{
		// Both texts must keep the format written by initUIView and resetForm; a missing part
		// makes the array too short and the index access throws.
		String[] dateParts = date.split("年|月|日");
		// For example "9时7分" splits on 时 or 分 into {"9", "7"}, because trailing empty strings are
		// dropped, giving "9:7"; the date text splits into year, month and day the same way.
		// Single digits stay unpadded, and the SimpleDateFormat parse in isFutureTime still
		// accepts them.
		String[] timeParts = time.split("时|分");
		return dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2] + " "
				+ timeParts[0] + ":" + timeParts[1];
	}
	
	/**
	 * Returns the id of the first class whose name equals classNameShown, or null when nothing
	 * matches or the list is empty.
	 */
	public String findValueByName(List<ClassInfo> classList,String classNameShown)
	{
		String classIDFound=null;
		for(int i=0;i<classList.size();i++){
			if(classList.get(i).getClassName().equals(classNameShown)){
				classIDFound=classList.get(i).getClassId();
				break;
			}
		}
		return classIDFound;
	}

	/**
	 * 由员工和家长数据生成接收人列表，家长只保留已开通服务的
	 */
	public List<TeacherDetail> loadReceivers(Cursor staffCursor, Cursor familyCursor)
	{
		// Receivers are added to the fresh list returned by smsObject.newDetailList(), and that
		// same list is returned.
		List<TeacherDetail> receivers = smsObject.newDetailList();
		Log.d("MainSmsPersonalActivity", "c1.getCount()" + staffCursor.getCount());
		Log.d("MainSmsPersonalActivity", "c2.getCount()" + familyCursor.getCount());
		// moveToNext advances from the current position, so each cursor must still sit before its
		// first row for every row to be read.
		if(staffCursor.getCount() > 0){
			while(staffCursor.moveToNext()){
				TeacherDetail staff = smsObject.createDetail();
				String staffId = staffCursor.getString(staffCursor.getColumnIndex("staff_id"));
				String staffName = staffCursor.getString(staffCursor.getColumnIndex("staff_name"));
				String telNum = staffCursor.getString(staffCursor.getColumnIndex("tel_num"));
				// The detail fields are reused: name holds the id, code the display text and
				// comment the phone number; score 1 marks staff and 0 a parent.
				staff.setName(staffId);
				staff.setCode(staffName);
				staff.setComment(telNum);
				staff.setScore(1);//员工
				receivers.add(staff);
			}
		}
		if(familyCursor.getCount() > 0){
			while(familyCursor.moveToNext()){
				// Parents whose service_status is anything but 1 are skipped, so the list can be
				// shorter than the two cursor counts added together.
				if(familyCursor.getInt(familyCursor.getColumnIndex("service_status")) == 1){
					TeacherDetail family = smsObject.createDetail();
					String familyId = familyCursor.getString(familyCursor.getColumnIndex("family_id"));
					// The label joins child name, relationship and parent name, e.g. child "A",
					// relationship "mother", parent "B" gives "Amother--B"; String.valueOf turns a
					// null child name into "null".
					String familyName = String.valueOf(familyCursor.getString(familyCursor.getColumnIndex("child_name")))
							+ familyCursor.getString(familyCursor.getColumnIndex("relationship")) + "--"
							+ familyCursor.getString(familyCursor.getColumnIndex("family_name"));
					String telNum = familyCursor.getString(familyCursor.getColumnIndex("tel_num"));
					family.setName(familyId);
					family.setCode(familyName);
					family.setComment(telNum);
					family.setScore(0);//家长
					receivers.add(family);
				}
			}
		}
		// Both cursors are closed here, so the caller must not use them afterwards.
		staffCursor.close();
		familyCursor.close();
		return receivers;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_sms_personal);
		// initData must run first, because initUIView reads the classList, calendar and userPrefs
		// it sets.
		initData();
		initUIView();
	}

	@Override
	protected void onResume() {
	 super.onResume();
	// Sets the report screen's static flag so that screen reloads page 1 the next time it resumes.
	MainSmsReceiveReportActivity.setNeedsRefresh(true);
	 }

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btn_back:
			{
				// getParent() must be non-null: this screen runs embedded in a parent activity,
				// which handles back.
				this.getParent().onBackPressed();
				break;
			}
			
			case R.id.get_childname: {//选择接收人
				if(classList.size() == 0){
				showToast("暂无法获取数据！");
					
				}
				// lastClassName starts as "nothing", so the first click always fetches. A click
				// after changing class fetches rather than opening the picker. Only a repeat click
				// with the same class shows the cached childNames and receiverChecked.
				if (!lastClassName.equals(selectedClassName))
				{
					lastClassName = selectedClassName;
					startFetch();
					
				} else {
					if(receivers.size() == 0) {
						showToast("该班级没有幼儿！");
					} else {
						AlertDialog.Builder showTogether = new AlertDialog.Builder(MainSmsPersonalActivity.this).setTitle("选择接收人")
								.setIcon(R.drawable.me).setMultiChoiceItems(childNames, receiverChecked, new ReceiverChoiceListener(this));
						addConfirmButton(showTogether);
						addCancelButton(showTogether);
						showTogether.create().show();
					}
				}				
				break;
			}
			case R.id.btn_contact:
			{
				new SmsNoteHelper().openGroupPicker(MainSmsPersonalActivity.this, etContent);
				break;
			}
			case R.id.btn_Sign:
			{
				Log.d("MainSmsPersonalActivity", "etSign.getText()-->"+etSign.getText().toString());
				Log.d("MainSmsPersonalActivity", "etSign.getText()-->"+etSign.getText());
				// An empty signature only warns; a non-empty one opens a dialog asking whether to
				// save it, with SignatureInputListener on OK and DefaultSignatureListener on
				// cancel.
				if(etSign.getText().toString()==null||etSign.getText().toString().equals(""))
					showToast("请输入签名");
				else {
					AlertDialog.Builder ab = new AlertDialog.Builder(MainSmsPersonalActivity.this);
					ab.setTitle("温馨提示").setIcon(R.drawable.me).setMessage("需要保存签名吗？")
					.setPositiveButton("确定", new SignatureInputListener(this))
					.setNegativeButton("取消", new DefaultSignatureListener(this)).show();
					Log.d("MainSmsPersonalActivity", "signContent-->"+defaultSign);
					Log.d("MainSmsPersonalActivity", "etSign.getText()-->"+etSign.getText());
				}
				break;
			}
			case R.id.btn_date:
			{
				// Mode 0 opens the picker for dateBtn and mode 1 for timeBtn; isFutureTime later
				// reads the text of these two buttons.
				DialogUtils.showPicker(0, MainSmsPersonalActivity.this, dateBtn, null);
				break;
			}
			case R.id.btn_time:
			{
				DialogUtils.showPicker(1, MainSmsPersonalActivity.this, timeBtn, null);
				break;
			}
			case R.id.btn_send:
			{
				// Checks run in order and stop at the first failure: permission, which returns at
				// once, then a non-empty receiver list, non-empty content, and, only when
				// scheduling is on, a time after now.
				if(!permissionChecker.hasSendPermission(this)){
					showToast("您无发送的权限");
					return;
				}
				if(selectedReceivers == null){
					showToast("请选择接收人");
				} else if(selectedReceivers.size() == 0){
					showToast("请选择接收人");
				} else if(etContent.getText().toString() == null || etContent.getText().toString().equals("")){
					showToast("请输入互动内容！");
				} else if(cbFixTime.isChecked() && !isFutureTime()){
					showToast("请重新设置时间！");
				} else {
					sendMessage();
				}
				break;
			}
			default:break;
		}
	}
	/**
	 * 初始化一些数据
	 */
	public void initData()
	{
		app = (MyApplication) getApplicationContext();
		// The application's cached class list is used when it has entries; otherwise the list is
		// read through ClassInfoDao.
		if (app.getOaClassList().size() != 0)
			classList = app.getOaClassList();
		else {
			ClassInfoDao classInfoDao = new ClassInfoDao();
			classList = classInfoDao.getClassList(this);
		}

		userPrefs=new AppPreferences(this, "saveUser");
		// defaultSign is kept so resetForm can restore the saved signature.
		defaultSign=userPrefs.getDefaultSign();

	    // Read once, in initUIView, to fill the date and time buttons with the moment the screen
	    // was created.
	    calendar = Calendar.getInstance();
		//权限验证载入
	    permissionChecker = new ClassNameResolver();
	    
		cookieVerifier = new CookieVerifyUtil(this);	
	}
	/**
	 * 初始化界面元素
	 */
	public void initUIView()
	{
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_contact= (Button) findViewById(R.id.btn_contact);
		btn_contact.setOnClickListener(this);
		btn_Sign= (Button) findViewById(R.id.btn_Sign);
		btn_Sign.setOnClickListener(this);
		dateBtn = (Button) findViewById(R.id.btn_date);
		// Calendar.MONTH is zero-based, hence the +1: a MONTH of 2 is shown as 3月.
		String date = calendar.get(Calendar.YEAR) + "年"
				+ (calendar.get(Calendar.MONTH) + 1) + "月"
				+ calendar.get(Calendar.DAY_OF_MONTH) + "日";
		dateBtn.setText(date); 
		dateBtn.setOnClickListener(this);
		
		timeBtn = (Button)findViewById(R.id.btn_time);
		// Minutes are not zero-padded, so 9:05 shows as 9时5分.
		String time = calendar.get(Calendar.HOUR_OF_DAY) + "时"
				+ calendar.get(Calendar.MINUTE) + "分";
		timeBtn.setText(time);
		timeBtn.setOnClickListener(this);

		btnSend = (Button) findViewById(R.id.btn_send);
		btnSend.setOnClickListener(this);
		
		receiverButton = (Button) findViewById(R.id.get_childname);
		receiverButton.setOnClickListener(this);
		
		spinnerSchool = (Spinner)findViewById(R.id.spinner);
		// The spinner shows each ClassInfo through its toString, and the adapter is built over the
		// classList object set in initData.
		adapter = new ArrayAdapter<ClassInfo>(MainSmsPersonalActivity.this, android.R.layout.simple_spinner_item, classList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);				
		spinnerSchool.setAdapter(adapter);
		spinnerSchool.setOnItemSelectedListener(new ClassSelectedListener(this));
		
		etContent =  (EditText) findViewById(R.id.et_content);//互动内容
		
		etSign =  (EditText) findViewById(R.id.et_Sign);
		etSign.setText(userPrefs.getDefaultSign());
		Log.d("MainSmsPersonalActivity","util.getDefaultSign()"+userPrefs.getDefaultSign());

		cbFixTime = (CheckBox) findViewById(R.id.cb_fixtime);
		cbFixTime.setOnCheckedChangeListener(new FixTimeCheckListener(this));
		cbIsSend = (CheckBox) findViewById(R.id.cb_issend);
		cbIsSend.setOnCheckedChangeListener(new GradeCheckListener(this));
		cbReturn = (CheckBox) findViewById(R.id.cb_return);
		cbReturn.setOnCheckedChangeListener(new SendWayCheckListener(this));

		// The parent's own intent gets intent_tag set to this class name and is set as the
		// parent's RESULT_OK result.
		Intent intent=this.getParent().getIntent();
		intent.putExtra("intent_tag", "MainSmsPersonalActivity");
		this.getParent().setResult(RESULT_OK, intent);
	}
	
	public void startFetch() {
		// The handler is assigned before LoadReceiversThread starts, so the thread can post its
		// results to it.
		fetchHandler = new ReceiverHandler(this);			
		showLoadingDialog();
	    new LoadReceiversThread(this).start();	
	}
	
	public void showSendingDialog(){
		// Any dialog still open is dismissed first, so at most one loading dialog is tracked in
		// dialog.
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
		dialog = DialogUtils.createLoadingDialog(MainSmsPersonalActivity.this, "正在发送...");
		dialog.show();
	}
	public void showLoadingDialog() {
		
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
		dialog = DialogUtils.createLoadingDialog(MainSmsPersonalActivity.this, "正在获取...");
		dialog.show();
	}

	/**
	 * 把界面恢复到初始状态
	 */
	public void resetForm() {
		// Unchecking a box that was checked runs its change listener, so the option fields are
		// reset through those listeners.
		spinnerSchool.setSelection(0);
		receiverButton.setText("");
		etContent.setText("");
		etSign.setText(defaultSign);
		cbFixTime.setChecked(false);
		cbIsSend.setChecked(false);
		cbReturn.setChecked(false);
		// A fresh Calendar is used, so the buttons show the time of the reset rather than that of
		// onCreate.
		Calendar now = Calendar.getInstance();
		dateBtn.setText(now.get(Calendar.YEAR) + "年"
				+ (now.get(Calendar.MONTH) + 1) + "月"
				+ now.get(Calendar.DAY_OF_MONTH) + "日");
		timeBtn.setText(now.get(Calendar.HOUR_OF_DAY) + "时"
				+ now.get(Calendar.MINUTE) + "分");
	}

	/**
	 * 所选的定时时间是否晚于当前时间
	 */
	public boolean isFutureTime() {
		// The chosen text has minute precision with zero seconds while now has seconds: at 9:07:30
		// a chosen 9时7分 counts as past, and only 9时8分 or later returns true.
		String chosen = toDateTimeString(dateBtn.getText().toString(), timeBtn.getText().toString());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar now = Calendar.getInstance();
		Calendar chosenTime = Calendar.getInstance();
		int compareTo;
		try {
			chosenTime.setTime(format.parse(chosen));
			compareTo = now.compareTo(chosenTime);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparsable text leaves compareTo at 0, so the method returns false and btn_send
			// asks for a new time.
			compareTo = 0;
		}
		return compareTo < 0;
	}

	public void sendMessage() {
		// As in startFetch, sendHandler is assigned before SendSmsThread starts.
		sendHandler = new SmsPersonalHandler(this);
		showSendingDialog();
		new SendSmsThread(this).start();
	}
	
}
