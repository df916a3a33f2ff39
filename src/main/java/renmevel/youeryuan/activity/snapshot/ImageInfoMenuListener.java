/*
 * Menu item that logs the current picture's fields and shows some of them in a dialog, then closes
 * the menu. The dialog shows the label as the name, the caption as the upload date and the link as
 * the web address, and always lists the size as unknown.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.ImagesDetailMenuDialog;
import renmevel.youeryuan.dialog.MenuItemListener;

// 图片详细信息
class ImageInfoMenuListener implements MenuItemListener {
	final ImageMenuClickListener menuClickListener;

	ImageInfoMenuListener(ImageMenuClickListener menuClickListener) {
		this.menuClickListener = menuClickListener;
	}

	@Override
	public void onItemClick(View v, ImagesDetailMenuDialog dialog) {
		System.out.println("图片详细信息 --- onclick!");
		// The labels in these log lines do not match the getters they print, so the getter on each
		// line is what appears. For example, the getPicDate line prints getCaption and the
		// getAlbumSerId line prints getShares.
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicDate--->"
				+ menuClickListener.activity.currentContent.getCaption());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicExplain--->"
				+ menuClickListener.activity.currentContent.getTagline());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicLocUrl--->"
				+ menuClickListener.activity.currentContent.getSource());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicName--->" + menuClickListener.activity.currentContent.getLabel());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicSerUrl--->"
				+ menuClickListener.activity.currentContent.getLink());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getAlbumLocId--->"
				+ menuClickListener.activity.currentContent.getReplies());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getAlbumSerId--->"
				+ menuClickListener.activity.currentContent.getShares());
		Log.i(MainSnapshotAlbumImagesDetailActivity.logTag, "getPicSize--->"
				+ menuClickListener.activity.currentContent.getRating());

		// Lines are joined with CR LF, and only the label, caption and link come from the picture.
		new AlertDialog.Builder(menuClickListener.activity).setTitle("图片详细信息")
				.setIcon(R.drawable.dialog_warn)
				.setMessage("名称：" + menuClickListener.activity.currentContent.getLabel() + "\r\n"
						+ "上传日期：" + menuClickListener.activity.currentContent.getCaption() + "\r\n"
						+ "网络地址：" + menuClickListener.activity.currentContent.getLink() + "\r\n"
						+ "图片大小：未知")
				.setPositiveButton("确定", null).show();
		
		// The menu is dismissed after the info dialog is shown, so only the info dialog stays
		// open.
		dialog.dismiss();
	}
}
