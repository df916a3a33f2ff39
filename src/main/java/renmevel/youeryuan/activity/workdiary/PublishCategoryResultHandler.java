/*
 * Handles the category reply for the publish screen on the main thread, closing the progress
 * dialog in every branch. Code 1 with a list and a SUCCESS status caches the list and names and
 * opens the dialog. Code 0 shows a network-error string from resources, 1111 shows the
 * cookie-failure dialog, and other codes show a generic toast.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Handler;
import android.os.Message;

import com.xd.bean.CategoryItem;
import com.xd.parser2.CategoryListParser;

import renmevel.youeryuan.R;

import java.util.List;

class PublishCategoryResultHandler extends Handler {
	
	final MainWorkDiaryPublishActivity activity;
	
	PublishCategoryResultHandler(MainWorkDiaryPublishActivity act){
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.dismissProgress();
				activity.showToast(activity.getResources().getString(R.string.net_error));
				break;		
			case 1:
				
				// The status is read from CategoryListParser, not from the message.
				String errorMsg = CategoryListParser.getStatus();
				if (msg.obj != null) {
					if ("SUCCESS".equals(errorMsg)) {
						activity.dismissProgress();
						activity.categories = (List<CategoryItem>) msg.obj;
						if (activity.categories != null) {
							activity.categoryNames = new String[activity.categories.size()];
							for (int i = 0; i < activity.categories.size(); i++) {
								activity.categoryNames[i] = activity.categories.get(i).getName();
							}
						}
						activity.showCategoryDialog();
					} else {
						activity.dismissProgress();					
						activity.showToast(errorMsg);
					}
				} else {
					activity.dismissProgress();				
					activity.showToast("服务器故障，请稍后再试");
				}
				break;	
			case 1111:
				activity.dismissProgress();
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			default:
				activity.dismissProgress();					
				activity.showToast("获取日志分类数据失败");
		}
	}

}
