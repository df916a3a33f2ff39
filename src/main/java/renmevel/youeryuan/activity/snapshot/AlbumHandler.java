/*
 * Runs on the handler's thread and turns messages from the three album loader threads into UI
 * changes on the album activity. A `what` of 10 shows the loading dialog. A `what` of 1111 closes
 * the dialog and shows the verify-failed dialog. A `what` of 0 takes the `LinkedList<Reply>` in
 * `obj`, stores it in the app under the slot chosen by `arg1`, reads it back and binds a new
 * `AlbumAdapter` and item listener to the grid. The item listener reads `activity.albumList` on
 * each tap, so that list and the adapter are always replaced together here.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xd.adapter.AlbumAdapter;

import java.util.LinkedList;

import renmevel.youeryuan.message.Reply;

class AlbumHandler extends Handler {

   final MainSnapshotAlbumActivity activity;

	 AlbumHandler(MainSnapshotAlbumActivity primarySchoolSnapshotAlbumActivity) {
		this.activity=primarySchoolSnapshotAlbumActivity;
	}

	public void handleMessage(Message msg) {
		Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity: test--->数据发送到handler！");
		switch (msg.what) {
		case 10:
			activity.showLoadingDialog();
			break;
		case 1111:
			// Nulling the field after dismissing means this check, and the one at the end of case
			// 0, skip a dialog that is already closed.
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}
			activity.cookieVerifier.showVerifyFailedDialog();
			break;
		case 0:
			Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotAlbumActivity: test--->数据匹配1！");
			activity.albumList = (LinkedList<Reply>) msg.obj;
			Log.i(MainSnapshotAlbumActivity.TAG,
					"MainSnapshotActivity: albumVos-->"
							+ activity.albumList.toString());
			for (int i = 0; i < activity.albumList.size(); i++) {
				Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity: albumVos--->"
						+ activity.albumList.get(i).getAuthor());
			}
			// `arg1` picks the cache: 1 comes from the park loader, 2 from the class loader and 3
			// from the child loader. Any other value leaves `albumList` as it arrived in `obj`.
			if (msg.arg1 == 1) {
				activity.app.setCampusAlbums(activity.albumList);
				Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity--->园区相册数据已赋值！");
				activity.albumList = activity.app.getCampusAlbums();
			}
			if (msg.arg1 == 2) {
				activity.app.setClassAlbums(activity.albumList);
				Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity--->班级相册数据已赋值！");
				activity.albumList = activity.app.getClassAlbums();
			}
			if (msg.arg1 == 3) {
				activity.app.setChildAlbums(activity.albumList);
				Log.i(MainSnapshotAlbumActivity.TAG, "MainSnapshotActivity--->幼儿相册数据已赋值！");
				activity.albumList = activity.app.getChildAlbums();
			}
			// The adapter gets the list as returned by the app getter, not the raw message object.
			activity.adapter = new AlbumAdapter(activity,
					activity.albumList, activity.gridView,
					activity.app);
			activity.gridView.setAdapter(activity.adapter);
			activity.gridView
					.setOnItemClickListener(new AlbumItemClickListener2(activity));
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}
			break;
		default:

		}
		super.handleMessage(msg);
	}
}
