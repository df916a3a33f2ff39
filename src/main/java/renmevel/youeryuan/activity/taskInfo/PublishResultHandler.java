/*
 * Handles the publish thread's result on the UI thread and closes the dialog before looking at the
 * code. A true result under code 1 clears the form and the shared receiver selection and flags the
 * task list for refresh. A false result only shows a failure toast. Code 1111 shows the
 * cookie-failure dialog.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 发送任务或通知的handler对象
 */
class PublishResultHandler extends Handler{
	
	final MainTaskInfoPublishActivity activity;

	PublishResultHandler(MainTaskInfoPublishActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 接收数据
	 */
	@Override
	public void handleMessage(Message msg) {
		Log.i("diaoliang","MainTaskInfoPublishActivity: test--->数据发送到handler！");
		//返回结果
		Boolean result ;
		activity.dismissDialog();
		switch(msg.what)
		{
			//发送结果
			case 1:
				// Unboxing needs obj to be a non-null Boolean.
				result = (Boolean)msg.obj;
				if(result)
				{
			    	activity.showToast("发送成功！");
			    	activity.titleEdit.setText("");
			    	activity.contentEdit.setText("");
			    	activity.selectTeacherButton.setText("");
		    		activity.teacherCountView.setText("0人");
			    	// Clearing the static selection resets the receivers for the next send.
			    	MainTaskInfoPublishActivity.selectedTeachers.clear();
			    	MainTaskInfoListActivity.setNeedsRefresh(true);
				}
				else
				{
					activity.showToast("发送失败！");
				}
				Log.i("diaoliang","MainTaskInfoPublishActivity--->更新UI over");
				break;
			case 1111:
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
		}
		super.handleMessage(msg);
	}
}
