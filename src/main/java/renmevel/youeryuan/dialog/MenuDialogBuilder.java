/*
 * Builds a menu dialog with up to four buttons, each given a text and a MenuItemListener through
 * chainable setters that must be called before build. build inflates the menu layout, fills each
 * button from the stored values and wraps each click in a small listener object. That object
 * forwards the click to the stored callback together with the dialog. The same builder can call
 * build again and gets a new dialog from the current values.
 */
package renmevel.youeryuan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import renmevel.youeryuan.R;

public class MenuDialogBuilder {
	
	//  四个item，每一个的文字描述，监听接口
	private String firstText;
	private String secondText;
	private String thirdText;
	private String fourthText;
	/**
	 * Package-private so the button listener classes read them at click time; a later setter call
	 * therefore changes which callback an already built button runs.
	 */
	MenuItemListener firstListener;
	MenuItemListener secondListener;
	MenuItemListener thirdListener;
	MenuItemListener fourthListener;
	
	private Context context;
	private int themeResId;
	
	public MenuDialogBuilder(Context context, int themeResId) {
		this.context = context;
		this.themeResId = themeResId;
	}
	
	public ImagesDetailMenuDialog build() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// themeResId is passed straight to the Dialog constructor.
		ImagesDetailMenuDialog dialog = new ImagesDetailMenuDialog(context, themeResId);
		View layout = inflater.inflate(R.layout.dialog_3dots_menu, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		Button first = (Button) layout.findViewById(R.id.menu_button1);
        // The same rule holds for all four buttons: a null text hides the button with GONE, and
        // text without a listener shows the button with no click handler attached.
        if (firstText != null) {
        	first.setText(firstText);
        	if (firstListener != null) {
        		first.setOnClickListener(new FirstButtonListener(this, dialog));
        	}
        } else {
        	first.setVisibility(View.GONE);
        }
        
        Button second = (Button) layout.findViewById(R.id.menu_button2);
        if (secondText != null) {
        	second.setText(secondText);
        	if (secondListener != null) {
        		second.setOnClickListener(new SecondButtonListener(this, dialog));
        	}
        } else {
        	second.setVisibility(View.GONE);
        }
        
        Button third = (Button) layout.findViewById(R.id.menu_button3);
        if (thirdText != null) {
        	third.setText(thirdText);
        	if (thirdListener != null) {
        		third.setOnClickListener(new ThirdButtonListener(this, dialog));
        	}
        } else {
        	third.setVisibility(View.GONE);
        }
        
        Button fourth = (Button) layout.findViewById(R.id.menu_button4);
        if (fourthText != null) {
        	fourth.setText(fourthText);
        	if (fourthListener != null) {
        		fourth.setOnClickListener(new FourthButtonListener(this, dialog));
        	}
        } else {
        	fourth.setVisibility(View.GONE);
        }
        
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * Returns this for chaining, as in new MenuDialogBuilder(context, theme).setFirstButton(text,
	 * listener).build(); a second call overwrites both values.
	 */
	public MenuDialogBuilder setFirstButton(String text, MenuItemListener listener) {
		firstText = text;
		firstListener = listener;
		return this;
	}
	
	public MenuDialogBuilder setSecondButton(String text, MenuItemListener listener) {
		secondText = text;
		secondListener = listener;
		return this;
	}
	
	public MenuDialogBuilder setThirdButton(String text, MenuItemListener listener) {
		thirdText = text;
		thirdListener = listener;
		return this;
	}
	
	public MenuDialogBuilder setFourthButton(String text, MenuItemListener listener) {
		fourthText = text;
		fourthListener = listener;
		return this;
	}
}
