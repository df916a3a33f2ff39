/*
 * Applies LoadTasksRunnable's messages on the activity's thread. Code 1 shows the loading dialog.
 * Code 0 installs the received list into a fresh StudentCheckAdapter with a row-toggle listener
 * and closes the dialog. Code 1111 closes the dialog and shows the cookie-failure dialog. Other
 * codes only reach the base handler.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

import renmevel.youeryuan.adapter.StudentCheckAdapter;

/**
 * 接收线程数据的handler对象
 */
class PubMultipleTaskHandler extends Handler{
	
	final MainTaskInfoPubMultipleActivity activity;

	PubMultipleTaskHandler(MainTaskInfoPubMultipleActivity activity)
	{
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		Log.i(MainTaskInfoPubMultipleActivity.tag,"MainTaskInfoPubMultipleActivity: test--->数据发送到handler！");		
		switch(msg.what)
		{
			//数据匹配
			case 0:
				Log.i(MainTaskInfoPubMultipleActivity.tag,"MainTaskInfoPubMultipleActivity: test--->数据匹配1！");
				// The raw cast replaces teacherList with the list in the message.
				activity.teacherList = (List)msg.obj;
				Log.i(MainTaskInfoPubMultipleActivity.tag,"MainTaskInfoPubMultipleActivity--->更新UI start");
				// A new adapter is built on every successful load, and the activity's selected
				// teachers are passed in with the list.
				activity.adapter = new StudentCheckAdapter(activity,activity.teacherList, activity.selectedTeachers);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setOnItemClickListener(new ItemCheckListener(activity));
				Log.i(MainTaskInfoPubMultipleActivity.tag,"MainTaskInfoPubMultipleActivity--->更新UI over");
				// An empty result still installs the empty adapter, then tells the user nothing
				// was fetched.
				if(activity.teacherList.size() == 0)
				{
					Toast toast = Toast.makeText(activity.getApplicationContext(), "没有获取到数据！",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				// The null check and reset mean the dialog is dismissed at most once, whichever
				// code closes it.
				if(activity.progressDialog != null)
				{
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				break;
			case 1:
				activity.showLoading();
				break;
			case 1111:
				if(activity.progressDialog != null)
				{
					activity.progressDialog.dismiss();
					activity.progressDialog = null;
				}
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
		}
		super.handleMessage(msg);
	}
}
