/*
 * Fills the service screen from the class children posted with code 1. A null or empty list only
 * shows a no-data toast. Otherwise a new adapter is set, each record with period 1 adds to
 * openCount and every other record adds to closedCount, and then both labels are updated. It works
 * on the instance it was built with, which the static handler field may hold while later instances
 * are created.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.adapter.StudentListAdapter2;

class ServiceHandler extends Handler {
	final MainBabyFilesServiceActivity activity;

	ServiceHandler(MainBabyFilesServiceActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		Log.d("MainBabyFilesServiceActivity", "----msg.what-----"
				+ message.what);
		switch (message.what) {
		case 1:
			activity.serviceList = (List<LessonRecord>) message.obj;
			if (activity.serviceList == null) {
				Log.d("MainBabyFilesServiceActivity", "serviceVos --->null");
			} else {
				Log.d("MainBabyFilesServiceActivity", "serviceVos"
						+ activity.serviceList.size());
			}
			// Both null and empty lead to the same toast, and the counts and adapter stay as they
			// were.
			if (activity.serviceList == null) {
				MainBabyFilesServiceActivity.showToastFor(activity, "暂无短信服务数据！");
			} else {
				if (activity.serviceList.size() == 0) {
					MainBabyFilesServiceActivity.showToastFor(activity, "暂无短信服务数据！");
				} else {
					activity.adapter = new StudentListAdapter2(activity,
							activity.serviceList);
					activity.listView.setAdapter(activity.adapter);
					
					// The counters are added to their current values. For example, with both at 0
					// and records with periods 1, 1, 0, the labels show 2 and 1.
					for(int i=0;i<activity.serviceList.size();i++){						
						if(activity.serviceList.get(i).getPeriod()==1){							
							activity.openCount = activity.openCount + 1;
						}else{							
							activity.closedCount = activity.closedCount + 1;
						}						
					}					
					activity.openCountView.setText("开通人数：" + activity.openCount);
					activity.closedCountView.setText("未开通人数：" + activity.closedCount);					
					Log.d("MainBabyFilesServiceActivity", "isServiceNum"+ activity.openCount);
					Log.d("MainBabyFilesServiceActivity", "OpenNum"+ activity.openCountView.getText());
					break;
				}
			}
		}
	}
}
