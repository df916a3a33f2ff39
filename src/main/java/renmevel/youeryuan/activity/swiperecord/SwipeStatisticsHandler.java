/*
 * Receives count results on the UI thread. It first dismisses the loading dialog. It then shows a
 * network toast for -1, shows the verify-failed dialog for 1111, or for 1 fills the summary views
 * from a two-entry string array.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.os.Handler;
import android.os.Message;

class SwipeStatisticsHandler extends Handler {
	
	final MainSwipeStatisticsActivity activity;

	SwipeStatisticsHandler(MainSwipeStatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (this.activity.loadingDialog.isShowing()) {
        	this.activity.loadingDialog.dismiss();
        }
		switch (msg.what) {
		case -1:
			this.activity.showToast("网络故障，暂无法获取数据！");
			break;
		case 1111:
			this.activity.cookieVerifier.showVerifyFailedDialog();
			break;
		case 1:
			if (msg.obj!=null) {
				this.activity.tagNames = (String[])msg.obj;
				// Both entries null is treated as a network failure.
				if (this.activity.tagNames[0] == null && this.activity.tagNames[1] == null) {
					this.activity.showToast("网络故障，暂无法获取数据！");
				} else if (this.activity.tagNames[0].equals("0") && this.activity.tagNames[1].equals("0")) {
					this.activity.showToast("没有您想要的记录！");
					this.activity.summaryText1.setText("0");
					this.activity.summaryText2.setText("0");
					this.activity.summaryText3.setText(this.activity.dateButton.getText().toString());					
				} else {
					// Entry 1 goes to the first summary view and entry 0 to the second; for
					// example {"3","5"} shows 5 then 3.
					this.activity.summaryText1.setText(this.activity.tagNames[1]);
					this.activity.summaryText2.setText(this.activity.tagNames[0]);
					this.activity.summaryText3.setText(this.activity.dateButton.getText().toString());					
				}
			}
			break;
		}
		super.handleMessage(msg);
	}

}
