/*
 * A form screen for creating a new album. onCreate reads the album type, and a class id when the
 * type is 1, from the launching intent, then wires the views. Submit checks that the name and
 * description are filled in and, when encryption is ticked, that the password is non-empty and
 * matches its confirmation. Only then does it start a background thread carrying this activity and
 * the name. Back and Cancel just finish the activity.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.message.Reply;

public class MainSnapshotNewFolderActivity extends MMYActivity implements
		OnClickListener {
	private static String logTag = "diaoliang";
	private Button btnBack;
	private Button btnSubmit;
	private Button btnCancel;
	EditText nameInput;
	EditText descInput;
	CheckBox publicCheckBox;
	CheckBox encryptCheckBox;
	LinearLayout passwordLayout;
	EditText passwordInput;
	private EditText confirmPasswordInput;
	CookieVerifyUtil cookieVerifier;
	Reply cacheHelper=new Reply();
	/**
	 * Defaults to "0" but is always overwritten in onCreate from the "albumtype" extra.
	 */
	String albumType="0";//0表示创建园区相册:1表示创建班级相册
	/**
	 * Stays empty for type "0"; only a type "1" launch fills it from the "classid" extra.
	 */
	String classId="";
	/**
	 * A NewFolderHandler built over this activity. It is created at field initialisation, before
	 * onCreate.
	 */
	Handler handler=new NewFolderHandler(this);

	 /**
	  * Centers the toast on screen and returns it, so a caller can keep a reference, for example
	  * to cancel it.
	  */
	 final Toast showToast(String msg) {
		 Toast toast=Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT);
		 toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		 toast.show();
		 return toast;
	}
	
	public void initViews() {
		btnBack = (Button) findViewById(R.id.btnBack);
		// 初始化按钮
		btnBack.setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(this);
		
		btnCancel=(Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(this);
		
		nameInput=(EditText) findViewById(R.id.nameInput);
		descInput=(EditText)findViewById(R.id.descInput);
		passwordLayout=(LinearLayout)findViewById(R.id.passwordLayout);
		passwordInput=(EditText)findViewById(R.id.passwordInput);
		confirmPasswordInput=(EditText)findViewById(R.id.confirmPasswordInput);
		publicCheckBox=(CheckBox)findViewById(R.id.publicCheckBox);
		encryptCheckBox=(CheckBox)findViewById(R.id.encryptCheckBox);
		encryptCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack://返回
			this.finish();
			break;
		case R.id.btnCancel://取消
			this.finish();
			break;
		case R.id.btnSubmit:
			String name=nameInput.getText().toString();
			String desc=descInput.getText().toString();
			// getText().toString() yields "" for an empty field, so the equals("") checks are what
			// reject blank input. Both fields must be filled before the password checks run.
			if(null!=name&&!name.equals("")&&null!=desc&&!desc.equals("")){
				if(encryptCheckBox.isChecked()){//启用加密
					Log.i(logTag, "用户选择加密");
					// Each failed check breaks out of the switch early, so no thread is started
					// and the user stays on the form.
					if(passwordInput.getText()==null||passwordInput.getText().toString().length()==0){
						showToast("请输入密码");
						break;
					}
					// The comparison is exact, so "abc" and "abc " count as different passwords.
					if(!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())){
						showToast("两次输入的密码不一致！");
						break;
					}
				}
				// The runnable gets only the activity and the name. Any other input stays
				// reachable through this activity's package-visible fields.
				new Thread(new CreateAlbumRunnable(this,name)).start();
			}else{
				showToast("请输入名称、说明");
			}
			
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_new_folder_activity);
		cookieVerifier = new CookieVerifyUtil(this);
		Intent fromIntent = this.getIntent();
		Log.i(logTag, "albumtype-->"+fromIntent.getStringExtra("albumtype"));
		// Round-tripping through Integer normalises the extra, so "01" becomes "1". A missing or
		// non-numeric extra throws NumberFormatException here.
		albumType=String.valueOf(Integer.valueOf(fromIntent.getStringExtra("albumtype")));
		Log.i(logTag, albumType.equals("0")?"新建园区相册":"新建班级相册");
		if(albumType.equals("1")){//班级必须
			classId=fromIntent.getStringExtra("classid");
		}

		initViews();
	}

}
