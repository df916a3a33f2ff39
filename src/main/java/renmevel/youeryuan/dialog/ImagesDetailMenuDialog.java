/*
 * A plain Dialog subclass that MenuDialogBuilder creates and passes to each menu item callback.
 */
package renmevel.youeryuan.dialog;

import android.app.Dialog;
import android.content.Context;

public class ImagesDetailMenuDialog extends Dialog {
	
	public ImagesDetailMenuDialog(Context context, int theme) {
		super(context, theme);
	}

	public ImagesDetailMenuDialog(Context context) {
		super(context);
	}

}
