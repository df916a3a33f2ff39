/*
 * Receives the outcome that the background load posts for the data screen and applies it to the
 * activity's list view. Code 2 carries the list of records and code -1 reports a failed sync. The
 * loading dialog is dismissed first for every message, including codes this handler ignores, so
 * any message sent ends the wait.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.adapter.StudentListAdapter;

class BabyDataHandler extends Handler {
	final MainBabyFilesDataActivity activity;

	BabyDataHandler(MainBabyFilesDataActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		Log.d("MainBabyFilesDataActivity", "msg.what" + message.what);
		switch (message.what) {

		case 2:
			if (message.obj != null) {
				Log.d("MainBabyFilesDataActivity", "执行");
				activity.dataList = new ArrayList<LessonRecord>();
				// The sender's list itself becomes the activity's data, so later searches scan
				// this same list object.
				activity.dataList = (List<LessonRecord>) message.obj;
				Log.d("MainBabyFilesDataActivity", "dataVos.size()-->"
						+ activity.dataList.size());
				// An empty list still gets an adapter, so the view is cleared as well as the toast
				// being shown.
				if (activity.dataList.size() == 0) {
					activity.showToast("该班级没有幼儿！");
				}
				activity.adapter = new StudentListAdapter(activity, activity.dataList);
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
			}
			break;

		case -1:
			activity.showToast("网络不可用，暂无数据！");
			// This shows a second toast after the centred one above.
			Toast.makeText(activity.getApplicationContext(), "网络不可用，暂无数据！", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
