/*
 * Runs on the UI thread and handles the result from LoadReceiversThread. It first closes the
 * loading dialog. For what = 2 with a list, it keeps the receivers that have both a code and a
 * non-empty comment and shows them in a multi-choice dialog. For what = -1 it shows a
 * network-failure toast.
 */
package renmevel.youeryuan.activity.sms;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xd.bean.TeacherDetail;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

class ReceiverHandler extends Handler {
	final MainSmsPersonalActivity activity;

	ReceiverHandler(MainSmsPersonalActivity mainSmsPersonalActivity) {
		super();
		activity = mainSmsPersonalActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Resetting receivers first means that a failure or empty result does not leave the
		// previous class's receivers in place.
		activity.receivers = activity.smsObject.newDetailList();
		if (activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		switch (msg.what) {
		case 2:
			if (msg.obj != null) {
				activity.receivers = (List<TeacherDetail>) msg.obj;
				Log.d("MainSmsPersonalActivity",
						"receiverInfoList.size()-->"
								+ activity.receivers.size());
				if (activity.receivers.size() == 0) {
					activity.showToast("该班级没有幼儿！");
				} else {
					activity.phoneList = new ArrayList<String>();
					activity.nameList = new ArrayList<String>();
					for (int i = 0; i < activity.receivers.size(); i++) {
						String phone_family = activity.receivers.get(i)
								.getComment();
						if (phone_family == null) {
							phone_family = "";
						}
						// A receiver is kept only when getCode is non-null and its comment is
						// non-empty. A null comment is treated as "" and so filtered out.
						// phoneList holds the code, and nameList holds "name-score".
						if (activity.receivers.get(i).getCode() != null
								&& !phone_family.equals("")) {
							activity.phoneList.add(activity.receivers
									.get(i).getCode());
							activity.nameList.add(activity.receivers
									.get(i).getName()
									+ "-"
									+ activity.receivers
											.get(i)
											.getScore());
						}
					}
					// All three arrays are sized to the filtered count. childNames, which holds
					// the codes from phoneList, is what the dialog displays.
					activity.childNames = new String[activity.phoneList
							.size()];
					activity.checkedStates = new boolean[activity.phoneList
							.size()];
					// receiverChecked gives the dialog its initial all-false state and is then
					// updated by ReceiverChoiceListener2 as items are toggled.
					activity.receiverChecked = new boolean[activity.phoneList
							.size()];

					for (int i = 0; i < activity.phoneList.size(); i++) {
						activity.childNames[i] = activity.phoneList.get(i);
						activity.checkedStates[i] = false;
						activity.receiverChecked[i] = false;
					}
					// If every receiver was filtered out, the toast is shown but the dialog is
					// still built, with zero items.
					if (activity.childNames.length == 0) {
						activity.showToast("该班级没有幼儿！");
					}
					AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
							activity)
							.setTitle("选择接收人")
							.setIcon(R.drawable.top_logo)
							.setMultiChoiceItems(
									activity.childNames,
									activity.receiverChecked,
									new ReceiverChoiceListener2(this));
					activity.addConfirmButton(dialogBuilder);
					activity.addCancelButton(dialogBuilder);
					dialogBuilder.create().show();
				}
			}
			break;
		case -1:
			activity.showToast("网络故障。请重试");
			break;
		}
		super.handleMessage(msg);
	}

}
