/*
 * Fetches the diary category list for the detail screen on a background thread. It posts the saved
 * teacher id and cookie, parses the reply into CategoryItem objects and hands them to the
 * activity's fetchHandler. The message code is 1111 when the cookie check fails and 1 otherwise.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.bean.CategoryItem;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser2.CategoryListParser;

import java.io.InputStream;
import java.util.List;

import renmevel.youeryuan.util.AppPreferences;

class CategoryRequestThread extends Thread {
	
	final MainWorkDiaryDetailActivity activity;
	
	Message msg = new Message();
	
	CategoryRequestThread(MainWorkDiaryDetailActivity act){
		activity = act;
	}

	@Override
	public void run() {		
		InputStream is;
		
		AppPreferences pref = new AppPreferences(activity, 
				"saveUser");
		
		NameValuePair[] params = new NameValuePair[] {
				new NameValuePair("teacherId", pref.getId()),
				new NameValuePair("cookie", pref.getCookie()) };
		// Obtaining the message from the handler makes that handler its target. It replaces the
		// instance made in the field initializer.
		msg = activity.fetchHandler.obtainMessage();
		is = HttpUtil.postForStream(
						"http://www.school-app.example/mobilehandler/getdiarycategory.ashx", params,
						"POST");

		/** 日志分类类别数据 */
		List<CategoryItem> categories = CategoryListParser.parseCategories(is, activity);
		
		msg.obj = categories;
		
		if(!activity.cookieVerifier.isVerified()){
			msg.what = 1111;
		}else{
			msg.what = 1;
		}
		activity.fetchHandler.sendMessage(msg);
	}

}
