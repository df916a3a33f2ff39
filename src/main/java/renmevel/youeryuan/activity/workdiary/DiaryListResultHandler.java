/*
 * Merges a page of diaries into the list screen on the main thread. A pending reload empties the
 * list first. On SUCCESS with items, it appends them, rebuilds the adapter and re-attaches the
 * click listener. An empty page shows one toast for a reload and another for paging on.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Handler;
import android.os.Message;

import com.xd.parser2.DiaryListParser;

import java.util.List;

import renmevel.youeryuan.adapter.NoticeListAdapter;
import renmevel.youeryuan.message.Location;

class DiaryListResultHandler extends Handler {
	
	final MainWorkDiaryListActivity activity;
	
	DiaryListResultHandler(MainWorkDiaryListActivity act){
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// Cleared before the switch, so a failed reload still leaves the list empty.
		if (activity.reloadPending) activity.diaries.clear();	
		switch (msg.what) {
		case 1:
			String errorMsg = DiaryListParser.getStatus();
			if (msg.obj != null) {
				if ("SUCCESS".equals(errorMsg)) {
					/** 日记列表实体对象 */
					List<Location> diaryVos = (List<Location>) msg.obj;
					if (diaryVos != null && diaryVos.size() > 0) {
						activity.hideLoading();

						for (int i = 0; i < diaryVos.size(); i++) {
							
							activity.diaries.add(diaryVos.get(i));
							System.out.println("diaryVos.get(i).getTitle()--->" + activity.diaries.get(i).getPostalCode());
						}
						// A new adapter is built for each non-empty page, over the same diaries
						// list.
						activity.diaryAdapter = new NoticeListAdapter(activity,
								activity.diaries);
						activity.diaryList.setAdapter(activity.diaryAdapter);
						activity.diaryAdapter.notifyDataSetChanged();
						activity.diaryList.setOnItemClickListener(new DiaryItemClickListener(activity));
					} else {
						// 判断是否是筛选列表
						if (activity.reloadPending) {
							activity.hideLoading();
							// Refreshes the existing adapter so the cleared list shows; this
							// expects an adapter from an earlier load.
							activity.diaryAdapter.notifyDataSetChanged();
							activity.showToast("没有相应日记记录");
						} else {
							activity.hideLoading();
							activity.showToast("没有更多日记记录");
						}
					}
				} else {
					activity.hideLoading();
					activity.showToast(errorMsg);
				}
			} else {
				activity.hideLoading();
				activity.showToast("网络故障，请您稍后重试");
			}
			break;	
		case 1111:
			activity.hideLoading();
			activity.cookieVerifier.showVerifyFailedDialog();
			break;
		default:
			activity.hideLoading();
			activity.showToast("数据加载失败，请重试");
		}
	}
	
}
