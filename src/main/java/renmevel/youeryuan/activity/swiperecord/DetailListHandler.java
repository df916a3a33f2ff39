/*
 * Receives the load thread's result on the thread that built this handler and fills the list
 * screen. Code -1 or a null list shows a network toast, 1111 opens the cookie failure dialog, and
 * 1 with records installs a new CardSwipeAdapter over them.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.adapter.CardSwipeAdapter;
import renmevel.youeryuan.message.Media;

class DetailListHandler extends Handler {

	final MainSwipeDetailListActivity owner;

	DetailListHandler(MainSwipeDetailListActivity owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog opened by showLoading is dismissed first, whatever the message code.
		if (owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case -1: // 连接服务器出现错误
			owner.showToast("网络故障，暂无法获取数据！");
			break;

		case 1111: // cookie验证失败
			owner.cookieVerifier.showVerifyFailedDialog();
			break;

		case 1:
			if (msg.obj == null) {
				owner.showToast("网络故障，暂无法获取数据！"); // 提示消息
			} else {
				owner.records = (List<Media>) (msg.obj);
				// An empty result keeps the empty adapter set in initViews and only shows a toast.
				if (owner.records.size() == 0) {
					owner.showToast("没有您想要的记录！"); // 提示消息
				} else {
					owner.adapter = new CardSwipeAdapter(owner, owner.records);
					owner.listView.setAdapter(owner.adapter);
				}
			}
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
