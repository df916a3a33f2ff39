/*
 * Calls the number held in the clicked record's schedule field. The position indexes familyList
 * directly, so that list must be in the adapter's row order.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.view.View;
import android.widget.AdapterView;

public class BabyItemClickListener implements AdapterView.OnItemClickListener {
	final MainBabyFilesActivity2 activity;

	public BabyItemClickListener(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		activity.callPhone(activity.familyList.get(position).getSchedule());
	}
}
