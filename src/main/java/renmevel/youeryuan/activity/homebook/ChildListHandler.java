/*
 * Receives the children of the selected class that ChildListLoader posts on handlerTwo. A
 * non-empty list is cached in childrenByClass under the class id, and the picker dialog is opened.
 * A null list, an empty list and what -1 each hide progress and show a toast.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.model.Account;

class ChildListHandler extends Handler {
	final MainHomeBookSchoolActivity activity;

	ChildListHandler(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				if (message.obj != null) {
					activity.childList = (List<Account>) message.obj;
					if (activity.childList != null && activity.childList.size() > 0) {
						activity.childrenByClass.put(activity.selectedClass, activity.childList);
						activity.hideProgress();
						activity.showChildDialog();
					} else if (activity.childList.size() == 0) {
						activity.hideProgress();
						activity.showToast("该班级没有幼儿！");
					}
				} else {
					activity.hideProgress();
					activity.showToast("小孩信息获取失败");
				}
				break;
			case -1:
				activity.hideProgress();
				activity.showToast("网络不可用，暂无法查看！");
				break;
		}
	}
}
