/*
 * Hands the class children stored on the application to the static service handler as code 1. When
 * a list was stored, it clears it, so the list is passed on only once.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Message;
import android.util.Log;

class ServiceLoadThread extends Thread {
	final MainBabyFilesServiceActivity activity;

	ServiceLoadThread(MainBabyFilesServiceActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Message message = new Message();
		message.what = 1;

		message.obj = activity.app.getClassChildren();
		if (activity.app.getClassChildren() != null) {
			Log.d("MainBabyFilesServiceActivity",
					"myApplication.getBabyDataList()-->"
							+ activity.app.getClassChildren().size());
		}
		if (message.obj != null) {
			activity.app.setClassChildren(null);
		}
		// serviceHandler is static and is set only on odd creations, so this depends on an earlier
		// creation having registered it.
		activity.serviceHandler.sendMessage(message);
	}
}
