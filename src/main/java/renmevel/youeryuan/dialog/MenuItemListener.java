/*
 * Callback for a menu button, receiving the clicked view and its dialog.
 */
package renmevel.youeryuan.dialog;

import android.view.View;

/**
 * 事件监听接口
 */
public interface MenuItemListener {
	public void onItemClick(View v, ImagesDetailMenuDialog dialog);
	
}
