/*
 * Fetches the children of the activity's selectedClassId on a background thread. It posts the
 * cached teacher id, the class id and the session cookie to the server and parses the reply into
 * TeacherDetail records. It keeps only records with score 0, as child Accounts, and sends that
 * list to the activity's handler as a what=2 message, where SnapshotBeforeHandler builds the child
 * dialog.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import com.xd.bean.TeacherDetail;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.StaffChildListParser;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.util.AppPreferences;

class ClassFetchThread extends Thread
{
	final MainSnapshotBeforeActivity	activity;

	ClassFetchThread(MainSnapshotBeforeActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void run()
	{
		Log.i(MainSnapshotBeforeActivity.TAG, "开启线程获取班级内小孩信息");
		Message msg = new Message();
		List<Account> childrenLst = new ArrayList<Account>();
		AppPreferences cache = new AppPreferences(activity, "saveUser");
		List<TeacherDetail> teacherLst = StaffChildListParser
				.parseStaffAndChildren(HttpUtil.postForStream("http://www.app-server.example/mobilehandler/receiver.ashx", new NameValuePair[] {
					new NameValuePair("teacherId", cache.getId()),
					new NameValuePair("classId", activity.selectedClassId),
					new NameValuePair("cookie", cache.getCookie())}, "POST"), activity);
		for (int i = 0; i < teacherLst.size(); i++)
		{
			TeacherDetail teacher = teacherLst.get(i);
			// A score of 0 marks a child, and any other score is skipped. The name is stored as
			// username and later becomes the selected id in ClassChoiceListener. The code is
			// stored as password and becomes the dialog label in SnapshotBeforeHandler.
			switch (teacher.getScore())
			{
				case 0:
					Account child = new Account();
					child.setUsername(teacher.getName());
					child.setPassword(teacher.getCode());
					childrenLst.add(child);
					break;
				default:
					break;
			}
		}
		// The message is sent even for an empty list, in which case the handler shows a toast
		// instead of the dialog.
		msg.what = 2;
		msg.obj = childrenLst;
		activity.handler.sendMessage(msg);
	}
}
