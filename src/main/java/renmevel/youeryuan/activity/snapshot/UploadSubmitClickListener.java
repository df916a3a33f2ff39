package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class UploadSubmitClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadSubmitClickListener(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void onClick(View arg0) {
		// Upload the nutrition meal and name
		String nmName = uploadActivity.mealNameEdit.getText().toString();
		// The name is checked before the picture, and an empty name stops here even if a picture
		// is chosen.
		if (nmName == null || nmName.equals("")) {
			uploadActivity.showToast("请填写膳食名称");
		} else {
			if (uploadActivity.selectedPhoto == null) {
				uploadActivity.showToast("请添加图片");
			} else {
				// Reached only when there is both a name and a selectedPhoto.
				uploadActivity.startUpload();
			}
		}
	}

}
