/*
 * Filters the activity's dataList by the field named on the filter button: pickup card number,
 * mobile, or name. It keeps the records whose field contains the typed text. It then posts code 2
 * with the matches, or code 0 when nothing matches.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;

class DataSearchThread extends Thread {
	final MainBabyFilesDataActivity activity;

	DataSearchThread(MainBabyFilesDataActivity activity) {
		this.activity = activity;
	}

	public void run() {
		List<LessonRecord> list = new ArrayList<LessonRecord>();
		// The button label picks the field. A label other than the three tested below leaves the
		// list empty, which is reported as no match.
		activity.searchField = activity.filterButton.getText().toString();
		activity.searchText = activity.searchInput.getText().toString();
		Message message = new Message();
		if (activity.searchField.equals("接送卡号")) {
			list = new ArrayList<LessonRecord>();
			for (int i = 0; i < activity.dataList.size(); i++) {
				// contains is a substring test. For example, the text 138 matches any card number
				// that has 138 anywhere in it.
				if (activity.dataList.get(i).getNotes().contains(activity.searchText)) {
					list.add(activity.dataList.get(i));
				}
			}
		} else if (activity.searchField.equals("手机")) {
			list = new ArrayList<LessonRecord>();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if (activity.dataList.get(i).getSchedule().contains(
						activity.searchText)) {
					list.add(activity.dataList.get(i));
				}
			}

		} else if (activity.searchField.equals("姓名")) {
			list = new ArrayList<LessonRecord>();
			for (int i = 0; i < activity.dataList.size(); i++) {
				if (activity.dataList.get(i).getTitle().contains(activity.searchText)) {
					list.add(activity.dataList.get(i));
				}
			}
		}

		// Empty input matches every record, since every string contains the empty string.
		if (list.size() != 0) {
			message.what = 2;
			message.obj = list;
		} else {
			message.what = 0;
		}
		activity.searchHandler.sendMessage(message);
	}
}
