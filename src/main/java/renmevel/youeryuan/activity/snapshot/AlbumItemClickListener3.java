/*
 * Opens the detail screen for a tapped grid cell. It passes the tapped Stats item, the album type,
 * an ArrayList copy of the whole image list, the position, and the album and class ids. It starts
 * the screen for a result with PicState.picReviewRequest so this screen can react when the detail
 * screen reports back.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import renmevel.youeryuan.model.state.PicState;

// 选中
public class AlbumItemClickListener3 implements AdapterView.OnItemClickListener {
	final MainSnapshotAlbumImagesActivity activity;

	public AlbumItemClickListener3(
			MainSnapshotAlbumImagesActivity MainSnapshotAlbumImagesActivity) {
		this.activity = MainSnapshotAlbumImagesActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转页面
		Intent intent = new Intent(activity, MainSnapshotAlbumImagesDetailActivity.class);
		// 传递对象
		intent.putExtra("intent_album_content_vo", (Serializable) activity.imageList.get(position));
		// 传递类型
		intent.putExtra("albumtype", activity.albumType);
		// 传递图片集合
		intent.putExtra("albumContentVos", new java.util.ArrayList<>(activity.imageList));
		// 位置
		intent.putExtra("position", position);
		// 相册 id
		intent.putExtra("albumid", activity.albumId);
		// 班级 id
		intent.putExtra("classid", activity.classId);
		// The grid position indexes imageList directly because the adapter was built from that
		// same list.
		activity.startActivityForResult(intent, PicState.picReviewRequest);
	}
}
