/*
 * Details entry of the meal-photo menu: it shows an info dialog built from the current meal's
 * description, upload date and URL, with the size fixed as unknown, and then dismisses the menu
 * dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

class DetailInfoMenuListener implements MenuItemListener {

	final MoreMenuClickListener owner;

	DetailInfoMenuListener(MoreMenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View arg0, ImagesDetailMenuDialog dialog) {
		System.out.println("图片详细信息 --- onclick!");
		new AlertDialog.Builder(owner.activity).setTitle("图片详细信息")
				.setIcon(R.drawable.top_logo).setMessage(
						"名称：" + owner.activity.nutriMeal.getDescription() + "\r\n"
								+ "上传日期：" + owner.activity.nutriMeal.getUploadDate()
								+ "\r\n" + "网络地址："
								+ owner.activity.nutriMeal.getUrl() + "\r\n"
								+ "图片大小：" + "未知").setPositiveButton("确定", null)
				.show();
		// The menu is dismissed after the info dialog is shown, so the info dialog stays on screen
		// by itself.
		dialog.dismiss();
	}

}
