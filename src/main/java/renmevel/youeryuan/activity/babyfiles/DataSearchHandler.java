/*
 * Receives search outcomes. Code 0 shows a nothing-found toast. Code 2 clears the search box,
 * stores the matches on the application and opens the search result screen.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.xd.bean.LessonRecord;

class DataSearchHandler extends Handler {
	final MainBabyFilesDataActivity activity;

	DataSearchHandler(MainBabyFilesDataActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.showToast("没有您想要搜索的内容，请核证后继续搜索！");
			break;
		case 2:
			activity.searchInput.setText("");
			activity.tempList = (List<LessonRecord>) message.obj;
			// The matches travel through the application object, because the intent carries no
			// extras.
			activity.app.setChildSearchResults(activity.tempList);
			Intent intent = new Intent(activity,
					MainBabyFilesDataSearchActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
}
