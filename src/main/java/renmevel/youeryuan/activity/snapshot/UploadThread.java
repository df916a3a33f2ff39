package renmevel.youeryuan.activity.snapshot;

class UploadThread extends Thread {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadThread(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void run() {
		// picPath is read when the thread runs, and uploadMeal blocks this thread, not the UI.
		uploadActivity.uploadMeal(uploadActivity.picPath);
	}

}
