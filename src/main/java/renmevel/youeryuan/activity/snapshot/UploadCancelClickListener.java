/*
 * Closes the meal upload screen on click without setting a result itself.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class UploadCancelClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadCancelClickListener(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void onClick(View arg0) {
		uploadActivity.finish();
	}

}
