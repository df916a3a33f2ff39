/*
 * Drives the child-selection step of the before-snapshot screen on the UI thread. Message 1 shows
 * the loading dialog. Message 2 carries ClassFetchThread's child Accounts, whose password fields
 * become the labels of a single-choice dialog handled by ClassChoiceListener, or produces a toast
 * when the class has none. Message -1 reports a failed fetch, and both outcomes close and clear
 * the loading dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Account;

import java.util.List;

class SnapshotBeforeHandler extends Handler
{
	final MainSnapshotBeforeActivity	activity;

	SnapshotBeforeHandler(MainSnapshotBeforeActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Log.i(MainSnapshotBeforeActivity.TAG, "MainSnapshotActivity: test--->数据发送到handler！");
		switch (msg.what)
		{
			case 1:
				activity.showLoadingDialog();
				break;

			case 2:
				Log.i(MainSnapshotBeforeActivity.TAG, "收到班级内小孩信息");
				if (msg.what == 2 && msg.obj != null)
				{
					activity.babies = (List<Account>) msg.obj;

					Log.i(MainSnapshotBeforeActivity.TAG, "收到班级内小孩信息数量：" + activity.babies.size());
					if (activity.babies != null)
					{
						// classIds is rebuilt for every list, so dialog positions line up with
						// babies indexes.
						activity.classIds = new String[activity.babies.size()];
						int i = 0;
						for (; i < activity.babies.size(); i++)
						{
							activity.classIds[i] = activity.babies.get(i).getPassword();
							Log.i(MainSnapshotBeforeActivity.TAG, "2-小孩姓名-->" + activity.classIds[i]);
						}

						if (activity.classIds == null || activity.classIds.length <= 0)
						{
							activity.showToast("该班级没有幼儿！");
						}
						else
						{
							// selectedClassPos is passed as the preselected row, so the previous
							// pick stays highlighted.
							new AlertDialog.Builder(activity).setTitle("选择幼儿").setIcon(R.drawable.top_logo)
									.setSingleChoiceItems(activity.classIds, activity.selectedClassPos, new ClassChoiceListener(this))
									.create().show();

						}

						// The loading dialog is closed after the picker or toast appears. It is
						// then set to null so a later message does not dismiss it twice.
						if (activity.loadingDialog != null)
						{
							activity.loadingDialog.dismiss();
							activity.loadingDialog = null;
						}
					}

				}
				break;

			case -1:
				if (activity.loadingDialog != null)
				{
					activity.loadingDialog.dismiss();
					activity.loadingDialog = null;
				}
				activity.showToast("获取小孩列表失败！");
				break;

			default:
				break;
		}
		super.handleMessage(msg);
	}
}
