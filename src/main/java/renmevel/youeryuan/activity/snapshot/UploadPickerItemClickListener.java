/*
 * Handles taps on the upload screen's list, where the two rows after the selected photos act as
 * buttons. Row `size` adds a photo and row `size + 1` starts the upload. Adding is refused once
 * `maxUploadCount` photos are selected; otherwise the action-sheet activity opens with request
 * code 1. Uploading needs an album with a non-empty author on `albumVo` and at least one photo,
 * then calls `uploadAll` and shows the list through a new `UploadListAdapter`.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xd.adapter.UploadListAdapter;

/**
 * 点击上传照片或添加照片
 */
public class UploadPickerItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	public UploadPickerItemClickListener(MainSnapshotUploadActivity activity) {
		this.activity=activity;
	}
	final MainSnapshotUploadActivity activity;

	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Example: with 3 photos selected, row 3 adds and row 4 uploads, while taps on rows 0 to 2
		// do nothing here.
		if (position == activity.albumContentVos.size() + 1) {
			System.out.println("点击上传照片");
			String albumName = activity.albumVo.getAuthor();
			if (albumName != null && !albumName.equals("")) {
				if(activity.albumContentVos.size()==0)
				{
					activity.showToast("请选择图片");
				}
				else
				{
					activity.uploadAll();
					// The adapter is built after `uploadAll` returns, over the same
					// `albumContentVos` list that `UploadHandler` later refreshes.
					activity.uploadAdapter = new UploadListAdapter(activity,
							activity.albumContentVos);
					activity.listView.setAdapter(activity.uploadAdapter);
				}
			} else {
				activity.showToast("请先选择相册再上传图片");
			}
		} else if (position == activity.albumContentVos.size()) {
			// Example: if `maxUploadCount` is 9 and 9 photos are selected, the toast appears and
			// no picker opens.
			if(activity.albumContentVos.size()>=activity.maxUploadCount)
			{
				activity.showToast("已选择"+activity.maxUploadCount+"张相片，无法继续添加");
			}
			else 
			{
				// The photo count is recorded before the action sheet opens.
				MainSnapshotUploadActivity.uploadState = activity.albumContentVos.size();
				Intent intent = new Intent(activity,
						MainSnapshotActionSheetActivity.class);
				activity.startActivityForResult(intent, 1);
			}
		}
	}

}
