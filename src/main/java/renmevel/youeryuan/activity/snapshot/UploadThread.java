package renmevel.youeryuan.activity.snapshot;

class UploadThread extends Thread {

	final MainSnapshotNutriMealUpload uploadActivity;

	UploadThread(MainSnapshotNutriMealUpload act) {
		this.uploadActivity = act;
	}

	@Override
	public void run() {
		// selectedPhoto is read when the thread runs, and uploadPhoto blocks this thread, not the UI.
		uploadActivity.uploadPhoto(uploadActivity.selectedPhoto);
	}

}
