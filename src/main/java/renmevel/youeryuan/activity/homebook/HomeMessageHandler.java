/*
 * Turns the result codes from HomeListLoader into actions on the home activity, which it reaches
 * through the group click listener. On success it shows the loaded records, and on every other
 * outcome it hides the loading dialog and shows a toast or the cookie dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

class HomeMessageHandler extends Handler{
	
	final HomeGroupClickListener groupClickListener;
	HomeMessageHandler(HomeGroupClickListener groupClickListener){ this.groupClickListener = groupClickListener; }
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			//将link取出来
			String link = (String) msg.obj;
			// A null object under code 1 means the parser returned nothing. Any string other than
			// "SUCCESS" is shown to the user as the message.
			if(msg.obj != null){
				if("SUCCESS".equals(link)){//如果加载成功，则将数据展示到listview上
					// The loading dialog is not hidden here on success.
					groupClickListener.activity.loadHistoryRecords();

				}else{
					groupClickListener.activity.hideLoading();
					groupClickListener.activity.showToast(link);
				}
			}else{
				groupClickListener.activity.hideLoading();
				groupClickListener.activity.showToast("服务器故障，请稍后再试");
			}
			break;
		case -1:
			groupClickListener.activity.hideLoading();
			groupClickListener.activity.showToast("网络不可用，暂无法查看！");
			break;
		case 1111:
			groupClickListener.activity.hideLoading();
			groupClickListener.activity.cookieVerifier.showVerifyFailedDialog();
			break;
		// This also covers code 0, which HomeListLoader sends when the term title does not match.
		default:
			groupClickListener.activity.hideLoading();
			groupClickListener.activity.showToast("服务器故障，请稍后再试");
			break;
		}
	}

}
