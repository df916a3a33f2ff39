/*
 * Turns result codes into feedback on the diary publish screen. Code 0 means a network error, 1
 * carries a status string in obj, and 1111 opens the cookie verify-failed dialog. Any other code
 * shows a generic failure toast.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Handler;
import android.os.Message;

import renmevel.youeryuan.R;

class PublishHandler extends Handler{
	final MainWorkDiaryPublishActivity activity ; 

	PublishHandler(MainWorkDiaryPublishActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.dismissProgress();
			activity.showToast(activity.getResources().getString(R.string.net_error));
			break;
		case 1:
			// When obj is null, nothing in this case runs, so no toast appears and dismissProgress
			// is not called.
			if (msg.obj != null) {
				String rs = (String) msg.obj;
				// Only the exact string "SUCCESS" clears the form and flags the diary list to
				// refresh on resume. Any other string is shown to the user as the message. The
				// date button's text is not cleared.
				if ("SUCCESS".equals(rs)) {
					activity.dismissProgress();
					activity.titleEdit.setText("");
					activity.categoryText.setText("");
					activity.placeEdit.setText("");
					activity.participantsEdit.setText("");
					activity.contentEdit.setText("");
					activity.showToast("日记发送成功");
					MainWorkDiaryListActivity.setRefreshOnResume(true);
				} else {
					activity.dismissProgress();
					activity.showToast(rs);
				}
			} 
			break;
		case 1111:
			activity.dismissProgress();
			activity.cookieVerifier.showVerifyFailedDialog();
			break;
		default:
			activity.dismissProgress();
			activity.showToast("日记发送失败，请重试");
			break;
		}
	}
}
