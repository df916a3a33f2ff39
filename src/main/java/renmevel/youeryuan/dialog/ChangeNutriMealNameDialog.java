/*
 * Shows a dialog for renaming a meal: the text field starts with the current name, and confirm
 * passes a changed, non-empty value to a NameInputListener. onCreate sets the layout, sizes the
 * window and then wires the views, in that order because findViewById only finds views after
 * setContentView. Confirm leaves the dialog open; cancel and any touch the dialog's views do not
 * consume close it.
 */
package renmevel.youeryuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import renmevel.youeryuan.R;
import renmevel.youeryuan.util.ScreenUtils;

public class ChangeNutriMealNameDialog extends Dialog implements android.view.View.OnClickListener {
	
	private Context context;
	private EditText nameEditText;
	private Button confirmButton;
	private Button cancelButton;
	private NameInputListener listener;
	/**
	 * Null when built with the one-argument constructor; then any non-empty entry counts as a
	 * change.
	 */
	private String originalName;
	
	
	public ChangeNutriMealNameDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public ChangeNutriMealNameDialog(Context context, int theme, String originalName) {
		super(context, theme);
		this.context = context;
		this.originalName = originalName;
	}
	
	private Toast showToast(String description) {
		Toast toast = Toast.makeText(context, description, Toast.LENGTH_SHORT);
		/*设置Toast的位置*/
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	/**
	 * 求出合适的显示属性
	 */
	public void applyWindowLayout() {
		Window window = this.getWindow(); // 得到对话框窗口
        WindowManager.LayoutParams wl = window.getAttributes();  
        // Width is 90% of the screen width, truncated to int: if getScreenWidth returns 1080, the
        // width is 972.
        wl.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);  
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
	}

	/**
	 * 设置回调监听
	 */
	public void setListener(NameInputListener listener) {
		this.listener = listener;
	}

	
	public void initViews() {
		nameEditText = findViewById(R.id.edtSecond);
		nameEditText.setText(originalName);
		// Moves the cursor to the end of the prefilled name so typing continues after it.
		CharSequence text = nameEditText.getText();
		if (text instanceof Spannable) {
			Log.i("devuser", "设置光标");
			Spannable spanText = (Spannable)text;
			Selection.setSelection(spanText, text.length());
		}
		confirmButton = findViewById(R.id.btnAddDetermine);
		cancelButton  = (Button) findViewById(R.id.btnAddCancel);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnAddDetermine:
			String value = nameEditText.getText().toString();
			// Unchanged text only shows a toast and runs no callback.
			if (value.equals(originalName)) {
				showToast("膳食名称没有改变"); 
				break;
			}
			if (!value.equals("")) {
				// listener is called without a null check, so setListener must have run before a
				// changed, non-empty name is confirmed.
				listener.onNameSubmitted(value);
			} else {
				showToast("请输入膳食名称"); 
			}
			break;
		case R.id.btnAddCancel:
			dismiss();
			break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_modify_nutrimeal_name);
		applyWindowLayout();
		initViews();
	}
	
	
	  //触屏事件  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        // Dialog.onTouchEvent only receives touches that no view in the window consumed, such as
        // taps outside the content, so those close the dialog.
        dismiss();// 触屏即关闭对话框  
        return super.onTouchEvent(event);  
    }  
	
}
