/*
 * Runs on the thread that owns this Handler and applies results posted by AlbumImagesLoadThread to
 * MainSnapshotAlbumImagesActivity. Code 10 opens the loading dialog, code 1 carries the parsed
 * photo list to be shown in the grid, and code 1111 reports a failed cookie check. The loader
 * sends 10 before its request and then one of 1 or 1111, so the dialog opened by 10 is closed in
 * either later branch.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xd.adapter.AlbumImagesAdapter;

import renmevel.youeryuan.message.Stats;

import java.util.LinkedList;

class AlbumImagesHandler extends Handler {
	final MainSnapshotAlbumImagesActivity activity;

	AlbumImagesHandler(MainSnapshotAlbumImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			activity.showLoadingDialog();
			break;
		case 1:
			try {
				Log.i(MainSnapshotAlbumImagesActivity.TAG, "收到数据");
				// The null check and the reset to null keep a second result message from
				// dismissing the same dialog twice.
				if (activity.loadingDialog != null) {
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}
				activity.imageList = new LinkedList<Stats>();
				activity.imageList = (LinkedList<Stats>) msg.obj;
				Log.i(MainSnapshotAlbumImagesActivity.TAG, "数据转型");
				if(activity.imageList == null){
					activity.showToast("图片列表获取失败了哦！");
				}
				if (activity.imageList.size() != 0 && activity.imageList != null) {
					// The title shows the album author followed by the photo count in parentheses,
					// so a 12-photo list gives author + "(12)".
					activity.titleView.setText(activity.albumVo.getAuthor() + "("
							+ activity.imageList.size() + ")");
					activity.adapter = new AlbumImagesAdapter(activity, activity.imageList,
							activity.gridView, activity.app);
					// 设定适配器
					activity.gridView.setAdapter(activity.adapter);
					// GridView 选中监听器
					activity.gridView.setOnItemClickListener(new AlbumItemClickListener3(activity));
					Log.i(MainSnapshotAlbumImagesActivity.TAG, "adapter 设置成功2");
				} else {
					activity.showToast("没有图片可以看哦");
				}
			} catch (Exception e) {
				Log.i(MainSnapshotAlbumImagesActivity.TAG, "error" + e.toString());
			}
			break;
		case 1111:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}
			activity.cookieVerifier.showVerifyFailedDialog();
			break;
		}
	}
}
