/*
 * Opens the detail screen for a tapped diary row, passing that diary as a Serializable extra.
 */
package renmevel.youeryuan.activity.workdiary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

public class DiaryItemClickListener implements OnItemClickListener {
	
	final MainWorkDiaryListActivity activity;
	
	public DiaryItemClickListener(MainWorkDiaryListActivity act){
		activity = act;
	}

	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Taps at or beyond the list size are ignored, so get() never goes out of range.
		if (arg2 >= activity.diaries.size()) {
			return;
		}
		Intent detailIntent = new Intent(activity, MainWorkDiaryDetailActivity.class);
		detailIntent.putExtra("intent_diaryVo",
				(Serializable) activity.diaries.get(arg2));
		// Started through the parent activity with request code 1, so the parent receives the
		// result.
		activity.getParent().startActivityForResult(detailIntent, 1);
	}

}
