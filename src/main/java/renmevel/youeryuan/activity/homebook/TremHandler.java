/*
 * UI-thread handler for ChildLoadThread results. Code 1 with a non-empty list stores it as
 * childList, caches it under the current class id and opens the child dialog; an empty list shows
 * that the class has no children. A null obj and code 0 report a failed load, and -1 reports no
 * network.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.model.Account;

class TremHandler extends Handler {

	final MainHomeBookTremActivity activity;

	TremHandler(MainHomeBookTremActivity th) {
		activity = th;
	}

	@Override
	public void handleMessage(Message msg) {

		activity.hideLoading();

		switch (msg.what) {

		case -1:

			activity.hideLoading();
			activity.showToast("网络不可用，暂无法查看！");
			break;

		case 1:

			if (msg.obj != null) {
				activity.childList = (List<Account>) msg.obj;

				if (activity.childList != null && activity.childList.size() > 0) {
					// The cache key is currentClassId as it is when the message is handled.
					activity.childCache.put(activity.currentClassId, activity.childList);
					activity.showChildDialog();
				} else {
					if (activity.childList.size() == 0) {
						activity.showToast("该班级没有幼儿！");
					}
				}
			} else {
				activity.showToast("幼儿信息获取失败");
			}

			break;

		case 0:
			activity.showToast("幼儿信息获取失败");
			break;

		}

	}
}
