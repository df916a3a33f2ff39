/*
 * Opens the image-list activity for a tapped grid cell. It passes the `Reply` at that position in
 * `activity.albumList` as a `Serializable` extra, plus the album type, and adds the class id only
 * when the type is "class". The result comes back through `startActivityForResult` with
 * `PicState.picReviewRequest`.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import renmevel.youeryuan.model.state.PicState;

/**
 * 点击相册进入图片列表
 */
public class AlbumItemClickListener2 implements
		android.widget.AdapterView.OnItemClickListener {


	public AlbumItemClickListener2(MainSnapshotAlbumActivity activity) {
		this.activity=activity;
	}
	final MainSnapshotAlbumActivity activity;
	

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i(MainSnapshotAlbumActivity.TAG, "go to 图片列表");
		Intent intent = new Intent(activity,
				MainSnapshotAlbumImagesActivity.class);
		// `position` indexes `albumList` directly, so the list must match what the adapter shows;
		// `AlbumHandler` sets both at the same time.
		intent.putExtra("intent_album_vo", (Serializable) activity.albumList
				.get(position));
		intent.putExtra("albumtype", activity.albumType);
		// `equals` is called on `albumType` itself, so it must be set before any tap.
		if (activity.albumType.equals("class")) {
			intent.putExtra("classid", activity.classId);
		}
		activity.startActivityForResult(intent, PicState.picReviewRequest);
	}

}
