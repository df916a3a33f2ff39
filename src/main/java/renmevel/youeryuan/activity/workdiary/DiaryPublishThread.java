/*
 * Submits a new work diary entry on a background thread. It takes the teacher id and cookie from
 * the saved preferences, and the category id, title, end date, place, participants and content
 * from the activity's widgets and fields. It posts them, parses the returned status with the
 * activity as context, and sends that status to updateHandler. The what code is 1111 when
 * cookieVerifier is unverified, otherwise 1.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.ResultStatusParser;
import renmevel.youeryuan.util.AppPreferences;

class DiaryPublishThread extends Thread {
	Message message = new Message();
	final MainWorkDiaryPublishActivity activity; 

	DiaryPublishThread(MainWorkDiaryPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// prepare the http post params
		AppPreferences settings = new AppPreferences(activity, "saveUser");
		// Every value is read at the moment run executes. The end date is the date button's
		// visible label text, so whatever that button shows is sent exactly as it appears.
		NameValuePair params[] = new NameValuePair[] {
				new NameValuePair("teacherId", settings.getId()),
				new NameValuePair("diaryCategory", activity.categoryId),
				new NameValuePair("diaryTitle", activity.titleEdit.getText().toString()),
				new NameValuePair("endDate", activity.dateButton.getText().toString()),
				new NameValuePair("workPlace", activity.placeEdit.getText().toString()),
				new NameValuePair("participants", activity.participantsEdit
						.getText().toString()),
				new NameValuePair("diaryContent", activity.contentEdit
						.getText().toString()),
				new NameValuePair("cookie", settings.getCookie()), };

		System.out.println("diaryCategory-->" + activity.categoryId);
		message = activity.updateHandler.obtainMessage();
		message.obj = ResultStatusParser.parseStatus(HttpUtil.postForStream("https://www.kindergarten-portal.example/mobilehandler/adddiary.ashx", params,
				"POST"), activity);
		// This is checked after the post and parse return, the same way as in the category fetch,
		// so both threads report an unverified cookie with the code 1111.
		if(!activity.cookieVerifier.isVerified()){
			message.what=1111 ; 
		}else{
			message.what= 1 ; 
		}
		activity.updateHandler.sendMessage(message);
	}

}
