/*
 * Closes the meal upload screen on click, the same action the cancel listener takes.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class UploadCloseClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadCloseClickListener(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void onClick(View view) {
		this.uploadActivity.finish();
	}

}
