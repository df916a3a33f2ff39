package renmevel.youeryuan.activity.babyfiles;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.adapter.StudentAdapter;

/**
 * Filters the family list of MainBabyFilesActivity2 as the search text changes. The filter
 * button label picks the field: 姓名 matches title, 卡号 matches notes and 手机 matches schedule.
 * Empty text shows the whole class again. The shown list also becomes familyList, so item
 * positions keep pointing at the rows on screen.
 */
class SearchTextWatcher implements TextWatcher {
	final MainBabyFilesActivity2 activity;

	SearchTextWatcher(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Only the final text matters.
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only the final text matters.
	}

	@Override
	public void afterTextChanged(Editable s) {
		String key = s.toString().trim();
		String field = activity.filterButton.getText().toString();
		List<LessonRecord> all = activity.queryFamilies();
		List<LessonRecord> shown = new ArrayList<LessonRecord>();
		for (LessonRecord record : all) {
			String value;
			if (field.equals("卡号")) {
				value = record.getNotes();
			} else if (field.equals("手机")) {
				value = record.getSchedule();
			} else {
				value = record.getTitle();
			}
			if (key.length() == 0 || (value != null && value.contains(key))) {
				shown.add(record);
			}
		}
		activity.familyList = shown;
		activity.adapter = new StudentAdapter(activity, shown);
		activity.listView.setAdapter(activity.adapter);
	}
}
