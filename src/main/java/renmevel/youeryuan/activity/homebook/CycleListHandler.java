/*
 * Turns the cycle list that CycleListThread posts on handlerThree into a single-choice dialog. On
 * a SUCCESS status it stores the entries in recordList and copies each getUrl text into
 * teacherNames as the dialog labels. It also sets two indexes: flagCount, the entry matching the
 * saved draft, which cancel restores, and cycleCount, the entry preselected in the dialog. Other
 * codes show a toast or the verify-failed dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.xd.bean.TitledLink;
import com.xd.parser.response.CycleListParser;

import java.util.List;

import renmevel.youeryuan.R;

// 周期设置
@SuppressWarnings("unchecked")
class CycleListHandler extends Handler {
	final MainHomeBookSchoolActivity activity;

	CycleListHandler(MainHomeBookSchoolActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.hideProgress();
		switch (msg.what) {
			case 1:
				// The status comes from a static getter on the parser, not from the message, so it
				// reflects the parser's most recent call.
				String statusDropDown = CycleListParser.getStatus();
				if ("SUCCESS".equals(statusDropDown)) {
					if (msg.obj != null) {
						activity.recordList = (List<TitledLink>) msg.obj;
						if (activity.recordList != null) {
							activity.teacherNames = new String[activity.recordList.size()];
							// With an empty label, the draft's cycle is preselected. For example,
							// if the draft's url matches entry 2, flagCount and cycleCount both
							// become 2. If nothing matches, both keep their earlier values.
							if (activity.childNameView.getText().toString().equals("") || activity.childNameView.getText().toString() == null) {
								for (int i = 0; i < activity.recordList.size(); i++) {
									activity.teacherNames[i] = activity.recordList.get(i).getUrl();
									String draftTitle = activity.assessmentDraft.getUrl();
									if (activity.recordList.get(i).getUrl().equals(draftTitle)) {
										activity.flagCount = i;
										activity.cycleCount = i;
									}
								}
							} else {
								// With a label already shown, cycleCount follows the entry whose
								// text equals the label, while flagCount still follows the draft.
								for (int i = 0; i < activity.recordList.size(); i++) {
									activity.teacherNames[i] = activity.recordList.get(i).getUrl();
									String draftTitle = activity.assessmentDraft.getUrl();
									if (activity.recordList.get(i).getUrl().equals(draftTitle)) {
										activity.flagCount = i;
									}
									if (activity.recordList.get(i).getUrl().equals(activity.childNameView.getText().toString())) {
										activity.cycleCount = i;
									}
								}
							}
						}
						// The item at cycleCount is the one checked when the dialog opens.
						new AlertDialog.Builder(activity).setTitle("选择周期").setIcon(R.drawable.smile)
								.setSingleChoiceItems(activity.teacherNames, activity.cycleCount, new CycleItemClickListener(this)).setPositiveButton("确定", new CycleConfirmListener(this))
								.setNegativeButton("取消", new CycleCancelListener(this)).create().show();
					} else {
						activity.showToast("暂时没有数据");
					}
				} else {
					activity.showToast(statusDropDown);
				}
				break;
			case 1111:
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			case -1:
				activity.hideProgress();
				activity.showToast("网络不可用，暂无法查看！");
				break;
			case 0:
				activity.showToast(activity.getResources().getString(R.string.wrong));
				break;
			default:
				activity.showToast("获取周期设置数据失败");
				break;
		}
	}
}
