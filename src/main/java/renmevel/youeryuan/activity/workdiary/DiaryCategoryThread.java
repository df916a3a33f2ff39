/*
 * Fetches the diary category list on a background thread. It posts the saved teacher id and
 * cookie, parses the response with the activity as context, and passes the result to the
 * activity's categoryHandler. The message's what is 1111 when the activity's cookieVerifier
 * reports unverified, otherwise 1.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser2.CategoryListParser;
import renmevel.youeryuan.util.AppPreferences;

class DiaryCategoryThread extends Thread {
	Message message = new Message();
	final MainWorkDiaryPublishActivity activity; 

	  DiaryCategoryThread(MainWorkDiaryPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// prepare the http post params
		AppPreferences settings = new AppPreferences(activity, "saveUser");
		NameValuePair params[] = new NameValuePair[] {
				new NameValuePair("teacherId", settings.getId()),
				new NameValuePair("cookie", settings.getCookie()), };

		// obtainMessage binds the message to categoryHandler, so sendMessage delivers it on that
		// handler's thread; the Message made in the field initializer is replaced here.
		message = activity.categoryHandler.obtainMessage();
		message.obj = CategoryListParser.parseCategories(HttpUtil.postForStream("https://www.kindergarten-portal.example/mobilehandler/getdiarycategory.ashx", params,
				"POST"), activity);
		// This runs only after the post and the parse have returned, so the verification state is
		// read once the whole request is done.
		if(!activity.cookieVerifier.isVerified()){
			message.what = 1111; 
		}else{
			message.what = 1 ; 
		}
		activity.categoryHandler.sendMessage(message);
	}
}
