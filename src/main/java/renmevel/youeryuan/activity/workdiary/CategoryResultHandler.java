/*
 * Handles the category reply for the detail screen on the main thread. On code 1 with a list and a
 * SUCCESS status, it stores the list, builds the parallel categoryNames array that the dialog
 * shows, and opens the dialog. Other outcomes hide the loading view and show a toast or the
 * cookie-failure dialog.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Handler;
import android.os.Message;

import com.xd.bean.CategoryItem;
import com.xd.parser2.CategoryListParser;

import java.util.List;

class CategoryResultHandler extends Handler {
	
	final MainWorkDiaryDetailActivity activity;
	
	CategoryResultHandler(MainWorkDiaryDetailActivity act){
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// The status is read from CategoryListParser, not from the message.
				String errorMsg = CategoryListParser.getStatus();
				if (msg.obj != null) {
					if ("SUCCESS".equals(errorMsg)) {
						activity.hideLoading();
						activity.categories = (List<CategoryItem>) msg.obj;
						if (activity.categories != null) {
							activity.categoryNames = new String[activity.categories.size()];
							for (int i = 0; i < activity.categories.size(); i++) {
								activity.categoryNames[i] = activity.categories.get(i).getName();
							}
						}
						activity.showCategoryDialog();
					} else {
						activity.hideLoading();						
						activity.showToast(errorMsg);
					}
				} else {
					activity.hideLoading();						
					activity.showToast("网络故障，请稍后重试");
				}
				break;		
			case 1111:
				activity.hideLoading();
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			default:
				activity.hideLoading();						
				activity.showToast("获取日志分类数据失败");
		}
	}

}
