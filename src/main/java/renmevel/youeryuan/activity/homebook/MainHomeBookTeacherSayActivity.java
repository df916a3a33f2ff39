/*
 * Lets the user edit the teacher's remark. The current text arrives in the "teacherSay" intent
 * extra and is shown in an editable field. Save, clear and cancel are each handled by a listener
 * class built with this activity. onCreate sets the layout, reads the extra and then binds the
 * views, because initViews fills the field from the loaded text.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import renmevel.youeryuan.R;

public class MainHomeBookTeacherSayActivity extends MMYActivity {

	private String teacherSay;

	private Button saveButton;
	private Button clearButton;
	private Button cancelButton;
	EditText sayEditText;

	/**
	 * A missing extra leaves teacherSay null, and initViews then shows an empty field.
	 */
	public void loadSayFromIntent() {
		Intent intent = getIntent();
		teacherSay = intent.getStringExtra("teacherSay");
	}

	public void initViews() {
		sayEditText = (EditText) findViewById(R.id.et_hb_teacher_say);
		sayEditText.setText(teacherSay);
		saveButton = (Button) findViewById(R.id.btn_hb_teacherSay_save);
		saveButton
				.setOnClickListener(new TeacherSayConfirmClickListener(this));
		clearButton = (Button) findViewById(R.id.btn_hb_teacherSay_clear);
		clearButton
				.setOnClickListener(new TeacherSayClearClickListener(this));
		cancelButton = (Button) findViewById(R.id.btn_hb_teacherSay_cancel);
		cancelButton
				.setOnClickListener(new TeacherSayBackClickListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_home_book_teacher_say);
		loadSayFromIntent();
		initViews();
	}

}
