/*
 * Opens the bottom-styled action menu for the meal photo. Its three buttons go to
 * DownloadMenuListener, DetailInfoMenuListener and CancelMenuListener2, and each of these holds
 * this listener to reach the detail activity.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.MenuDialogBuilder;

class MoreMenuClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	MoreMenuClickListener(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		// 图片操作菜单
		MenuDialogBuilder builder = new MenuDialogBuilder(activity,
				R.style.DialogStyleBottom);
		builder.setFirstButton("下载图片到本地", new DownloadMenuListener(this))
				.setSecondButton("图片详细信息", new DetailInfoMenuListener(this)).setThirdButton("取消",
						new CancelMenuListener2(this)).build().show();
	}

}
