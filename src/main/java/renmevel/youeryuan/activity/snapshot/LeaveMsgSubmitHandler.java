/*
 * Reacts on the UI thread to SubmitRunnable's outcome. On 0 it shows a success toast, returns a
 * result flagged with picLeaveSuccessTag and finishes. On 1 it shows a failure alert and keeps the
 * screen open with the text intact. On 1111 it shows the session-failure dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.state.PicState;

class LeaveMsgSubmitHandler extends Handler
{
	final MainSnapshotLeaveMsgSubmitActivity	activity;

	LeaveMsgSubmitHandler(MainSnapshotLeaveMsgSubmitActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msgObj)
	{
		Intent intent = new Intent();
		switch (msgObj.what)
		{
			case 0:
				activity.showToast("发表评论成功！");
				intent.putExtra(PicState.picLeaveSuccessTag, true);
				// The picLeaveRequest constant is passed as the result code, so the caller must
				// compare against it rather than RESULT_OK.
				activity.setResult(PicState.picLeaveRequest, intent);
				activity.finish();
				break;
			case 1:
				new AlertDialog.Builder(activity).setTitle("温馨提示").setIcon(R.drawable.top_logo)
						.setMessage("发表评论失败！")
						.setPositiveButton("确定", null)
						.show();
				break;
			case 1111:
				activity.cookieVerify.showVerifyFailedDialog();
				break;
			default:
				break;
		}
	}
}
