/*
 * Fetches the list screen's records off the UI thread. It posts the stored teacher id, the owner's
 * class id, date and personalTag plus the stored cookie, then parses the response into Media
 * records. The records are sent to owner.handler, which loadData assigns before starting this
 * thread.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parse.attendance.SwipingRecordParser;

import java.io.InputStream;
import java.util.List;

import renmevel.youeryuan.message.Media;
import renmevel.youeryuan.util.AppPreferences;

class DetailListLoadThread extends Thread {

	final MainSwipeDetailListActivity owner;

	DetailListLoadThread(MainSwipeDetailListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Message message = new Message(); // 实例化消息对象

		// 向服务器发请求
		AppPreferences pref = new AppPreferences(owner,"saveUser");

		String url = "http://www.school-app.example/mobilehandler/ReadCardList.ashx";
		// personalTag here is the list screen's inverted value, not the one the detail screen sent
		// as identity.
		NameValuePair[] params = new NameValuePair[] {
				new NameValuePair("teacherId", pref.getId()),
				new NameValuePair("classId", owner.classId),
				new NameValuePair("date", owner.swipeDate),
				new NameValuePair("personalTag", String.valueOf(owner.personalTag)), 
				new NameValuePair("cookie", pref.getCookie()) };
		InputStream result = HttpUtil.postForStream(url, params, "POST"); // 获取服务器返回的Json数据

		// 解析数据
		List<Media> dataList = SwipingRecordParser.parseRecords(result, owner); // 从result中解析出记录列表

		message.obj = dataList; // 存放数据

		// The verification flag is read only after the request and parse have run. The parsed list
		// is attached in both cases, and code 1111 makes the handler skip it.
		if (!owner.cookieVerifier.isVerified()) {
			message.what = 1111; // cookie验证失败
		} else {
			message.what = 1; // 连接服务器成功并返回数据
		}
		// 触发消息传递
		owner.handler.sendMessage(message);
	}
}
