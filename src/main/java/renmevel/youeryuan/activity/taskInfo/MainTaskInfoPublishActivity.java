/*
 * Composes and sends a notice to chosen teachers. onCreate empties the shared selection, and
 * initViews fills in today's date and wires the buttons. The select button opens
 * MainTaskInfoPubMultipleActivity through the parent activity, and the picked list comes back
 * through onSelectionResult. Submit checks recipients, title and content in that order, then shows
 * a loading dialog and starts SendNotificationRunnable on a new thread.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Tag;

/**
 * 发布通知页面
 *
 */
public class MainTaskInfoPublishActivity extends Activity implements OnClickListener,SelectionResultCallback{

	Handler uiHandler = new PublishResultHandler( this );

	/**
	 * Only one loading dialog exists at a time: showProgressDialog closes the old one first, and
	 * dismissDialog nulls the field so repeated calls do nothing.
	 */
	private Dialog progressDialog = null;
	
	private Button backButton;
	private Button submitButton;

	private TextView dateView;
	TextView teacherCountView;
	Button selectTeacherButton;
	EditText titleEdit;
	EditText contentEdit;

	private Calendar calendar = null;
	private Calendar endDate = null;


	public static int selectedTeacherCount = 0;
	/**
	 * This list is static, so every instance of this page shares one selection. onCreate empties
	 * it, and onSelectionResult replaces it with the returned list.
	 */
	static List<Tag> selectedTeachers = new ArrayList<Tag>(); 

	private MyApplication app;

	CookieVerifyUtil cookieVerifier;

	@Override 
	public void onCreate( Bundle savedInstanceState ) 
	{ 
		super.onCreate( savedInstanceState ); 
		setContentView( R.layout.activity_main_taskinfo_detail ); 
		cookieVerifier = new CookieVerifyUtil( this );
		// The calendar must be set before initViews, which reads it for the date label.
		calendar = Calendar.getInstance();
		if( selectedTeachers.size() != 0 ){
			selectedTeachers.clear();
		}
		app = (MyApplication) getApplicationContext();
		initViews();
	}



	public void initViews(){


		backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener( this );

		submitButton = (Button) findViewById(R.id.button_submit);
		submitButton.setOnClickListener( this );

		dateView = (TextView) findViewById(R.id.textview_date);
		// Calendar months count from 0, so the +1 makes month value 0 print as 1月.
		String todayDate = calendar.get( Calendar.YEAR )+"年" 
					+ ( calendar.get( Calendar.MONTH )+1 )+"月" 
					+ calendar.get( Calendar.DAY_OF_MONTH )+"日";
		dateView.setText( todayDate );
		
		teacherCountView = (TextView) findViewById(R.id.textview_selectedTeacher);
		teacherCountView.setText( String.valueOf( selectedTeachers.size() ) + "人" );
		selectTeacherButton = (Button) findViewById(R.id.button_selectTeacher);
		selectTeacherButton.setOnClickListener( this );
		
		titleEdit = (EditText) findViewById( R.id.edittext_title );
		contentEdit = (EditText) findViewById( R.id.edittext_content );

	}

	/**
	 * 按键后退事件
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}

	/**
	 * 响应按钮点击事件
	 */
	@Override
	public void onClick( View v ){ 
		switch ( v.getId() ){
		case R.id.button_back :// 后退
			onBackPressed();
			break; 
		case R.id.button_submit : // 提交
			validateAndSubmit();
			break; 
		case R.id.button_selectTeacher :
		{//打开教师多选页面
			Log.d("wjwjwj", "cookieVerify.isValidation()-->" + cookieVerifier.isVerified() );
			Intent popupIntent = new Intent( this, MainTaskInfoPubMultipleActivity.class );
			// The current selection is passed under the same key that onSelectionResult reads the
			// answer from.
			popupIntent.putExtra("intent_teacherSelectVos", (Serializable) selectedTeachers );
			
			// The picker is started from the parent activity, so the result for request code 1
			// goes to the parent rather than to this activity. getParent is null when this page is
			// not embedded, and the call then throws.
			Activity parentWrapper = this.getParent();
			parentWrapper.startActivityForResult( popupIntent, 1 );

			break;
		}
		default : 
			break; 
		} 
	}

	/**
	 * 验证所有的内容是否合法，并提交
	 */
	private void validateAndSubmit(){
		Log.i( "diaoliang", "OnclickSubmit---->start" );
		System.out.println( "btnSearch.getText()=" + selectTeacherButton.getText() );
		String strDate = dateView.getText().toString();
		String notificationTitle = titleEdit.getText().toString();
		String notificationContent = contentEdit.getText().toString();
		// The first failing check shows its toast and stops: with no teachers and an empty title,
		// only the recipient prompt appears. Title and content are compared only with the empty
		// string, so whitespace passes.
		if( selectedTeachers.size() == 0 ) {
			showToast("请选择通知对象");
		}
		else if( notificationTitle.equals( "" ) ) {
			showToast("请输入通知标题");
		}
		else if( notificationContent.equals( "" ) ) {
			showToast("请输入通知内容");
		}
		else {
			publishNotice( strDate, notificationTitle, notificationContent );
			Log.i( "diaoliang", "OnclickSubmit---->over" );
		}
	}

	/**
	 * 发送通知
	 * 
	 * @param sendDate
	 * @param notificationTitle
	 * @param notificationContent
	 */
	private void publishNotice( String sendDate, String notificationTitle, String notificationContent ){
		// The dialog is shown before the thread starts, so it covers the whole send.
		showProgressDialog();
		Log.i( "diaoliang", "SendXML---->start" );
		new Thread( new SendNotificationRunnable(this, sendDate, notificationTitle, notificationContent)).start();
	}
	
	final Toast showToast( String message ){
		Toast toast = Toast.makeText( getApplicationContext(), message, Toast.LENGTH_SHORT );  
		toast.setGravity( Gravity.CENTER, 0, 0 );  
		toast.show();
		return toast;
	}
	final void dismissDialog(){
		if( progressDialog != null ){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	//显示进度条
	private void showProgressDialog()
	{
		if( progressDialog != null )
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.createLoadingDialog( this, "请稍等..." );
		progressDialog.show();
	}
	
	/**
	 * 从教师多选页面传回来的结果
	 * 
	 * @param view
	 * @param schoolId
	 * @param classId
	 * @param data
	 */
	@Override
	public void onSelectionResult( View view, int schoolId, int classId, Intent data ) {
		// The returned Intent must carry the list under intent_teacherSelectVos; without it this
		// yields null and the size call below throws.
		selectedTeachers = (List<Tag>) data.getSerializableExtra( "intent_teacherSelectVos" );
		Log.d("MainTaskInfoPublishActivity", "---->size=" + selectedTeachers.size() );
		// These views are looked up in the passed view, not in this activity's layout, and the
		// fields are repointed to them.
		teacherCountView = (TextView) view.findViewById(R.id.textview_selectedTeacher);
		teacherCountView.setText( String.valueOf( selectedTeachers.size() ) + "人" );
		selectTeacherButton = (Button) view.findViewById(R.id.button_selectTeacher);
		
		// Joins every tag's category with commas and no trailing comma: categories A, B and C give
		// A,B,C, and an empty list leaves the button text empty.
		int count=0;
		String sb = "";
		for (Tag selectedTeacher:selectedTeachers) {
			if( count == selectedTeachers.size() - 1 ){
				sb += selectedTeacher.getCategory();
				break;
			}
			sb += selectedTeacher.getCategory() + ",";
			count++;
		}
		selectTeacherButton.setText( sb );
	}

}
