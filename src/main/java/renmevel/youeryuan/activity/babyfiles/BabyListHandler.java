/*
 * Applies the background load's result to the class list screen. Code 2 installs the records in a
 * new adapter and shows how many have SMS service opened out of the total. Code -1 shows a retry
 * toast. The loading dialog is dismissed before any message is handled.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.adapter.StudentAdapter;

class BabyListHandler extends Handler {
	final MainBabyFilesActivity2 activity;

	BabyListHandler(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if (activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		Log.d("MainBabyFilesActivity2", "msg.what" + message.what);
		switch (message.what) {
		case 2:
			if (message.obj != null) {
				Log.d("MainBabyFilesActivity2", "执行");
				activity.familyList = new ArrayList<LessonRecord>();
				activity.familyList = (List<LessonRecord>) message.obj;
				Log.d("MainBabyFilesActivity2", "dataVos.size()-->"
						+ activity.familyList.size());
				if (activity.familyList.size() == 0) {
					activity.showToast("该班级没有幼儿！");
				}
				activity.adapter = new StudentAdapter(activity,
						activity.familyList);
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				// Records with period 1 are counted into filterIndex, which starts from its
				// previous value. For example, with filterIndex at 0 and 3 of 10 records at period
				// 1, the label reads 3/10.
				for (LessonRecord hh : activity.familyList) {
					if (hh.getPeriod() == 1) {
						activity.filterIndex = activity.filterIndex + 1;
					}
				}
				activity.statusText.setText("短信服务：" + activity.filterIndex + "/"
						+ activity.familyList.size() + "(开通/全部)");
			}
			break;

		case -1:
			activity.showToast("网络不稳定，请稍后重试！");
			break;
		}
	}

}
