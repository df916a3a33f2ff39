/*
 * Click handler on the upload screen that only calls the activity's openActionSheet.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class UploadClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadClickListener(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void onClick(View view) {
		this.uploadActivity.openActionSheet();
	}

}
