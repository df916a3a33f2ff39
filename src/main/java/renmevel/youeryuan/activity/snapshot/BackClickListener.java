/*
 * Makes the back button on the image detail screen act like the system back key by calling
 * onBackPressed.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

// 返回按钮
class BackClickListener implements View.OnClickListener {
	final MainSnapshotAlbumImagesDetailActivity activity;

	BackClickListener(MainSnapshotAlbumImagesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
