/*
 * Runs off the UI thread to fetch swipe counts for the selected class and date. It builds POST
 * parameters from the saved user preferences and the activity's current selections, parses the
 * response stream into msg.obj, and sends the message to the activity's handler. what is 1 for a
 * normal result, or 1111 when the cookie check fails.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parse.attendance.SwipingCountParser;

import java.io.InputStream;
import java.util.ArrayList;

import renmevel.youeryuan.util.AppPreferences;

class SwipeCountThread extends Thread {
	
	final MainSwipeStatisticsActivity activity;

	SwipeCountThread(MainSwipeStatisticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		// A personalTag of 0 maps to selectedTag "1", and any other value maps to "0"; the mapped
		// string is what the request sends.
		if (this.activity.personalTag==0) {
			this.activity.selectedTag = "1";
		} else {
			this.activity.selectedTag = "0";
		}
		AppPreferences sp = new AppPreferences(this.activity, "saveUser");
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("teacherId", sp.getId()));
		params.add(new NameValuePair("classId", this.activity.selectedClassId));
		// The date is taken from the date button's text, so it is whatever the picker last wrote
		// there.
		params.add(new NameValuePair("date", this.activity.dateButton.getText().toString()));
		params.add(new NameValuePair("cookie", sp.getCookie()));
		params.add(new NameValuePair("personalTag", activity.selectedTag));
		InputStream jsonString = HttpUtil.postForStream("http://www.school-portal.example/mobilehandler/ReadCardCount.ashx", params.toArray(new NameValuePair[]{}), "POST");
		msg.obj = SwipingCountParser.parseCounts(jsonString, this.activity);
    	// The cookie check runs after parsing; on failure, what 1111 makes the handler show the
    	// verify-failed dialog instead of the counts.
    	if(!this.activity.cookieVerifier.isVerified()) {
        	msg.what = 1111;
        } else {
        	msg.what = 1;
        }
		this.activity.handler.sendMessage(msg);
	}

}
