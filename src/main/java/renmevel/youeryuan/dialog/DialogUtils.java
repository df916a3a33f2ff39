/*
 * Static helpers that build common dialogs: a date or time picker whose choice is written into a
 * button or text view, a loading dialog with a custom style, and a simple warning alert.
 */
package renmevel.youeryuan.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import renmevel.youeryuan.R;
import renmevel.youeryuan.util.ScreenUtils;

public class DialogUtils {
	
	/**
	 * Shared static Calendar, refreshed with Calendar.getInstance in each picker case, so each
	 * picker opens at the current date or time.
	 */
	private static Calendar calendar = null;

	public static Dialog showPicker(int which, Context context, Button button, TextView textView) {
		Dialog dialog = null;
		// which 0 opens a date picker and 1 a time picker; any other value shows nothing and
		// returns null.
		switch(which) {
		// 日期
		case 0: 
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(context, new DateSetListener(button, textView), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog.show();
			break;
		// 时间
		case 1: 
			calendar = Calendar.getInstance();
			dialog = new TimePickerDialog(context, new TimeSetListener(button, textView), calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE), false);
			dialog.show();
			break;
		}
		return dialog;
	}

	public static Dialog createLoadingDialog(Context context, String msg) {
		Dialog loadingDialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
		loadingDialog.setContentView(R.layout.common_loading);
		// 获取对话框窗口的属性
		WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
		params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
		loadingDialog.setCanceledOnTouchOutside(false); // 点击对话框外部不可取消
		TextView tipTextView = (TextView) loadingDialog.findViewById(R.id.dialog_loading_view); // 提示文字
		// A null or empty message falls back to the default loading string resource.
		if (msg == null || msg.length() == 0) {
			tipTextView.setText(R.string.common_loading_message); // 设置加载信息
		} else {
			tipTextView.setText(msg);// 设置自定义加载信息
		}
		// Returned without being shown; the caller has to show and later dismiss it.
		return loadingDialog;
	}

	public static void showAlert(Context context, String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The OK button has no listener; AlertDialog dismisses itself when it is tapped.
		builder.setTitle(title).setIcon(R.drawable.warning).setMessage(msg)
				.setPositiveButton("确定", null).create().show();
	}

	
}
