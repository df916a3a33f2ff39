package renmevel.youeryuan.activity.babyfiles;

import renmevel.youeryuan.util.PopMenuListener;

public class FilterMenuListener implements PopMenuListener {
	final MainBabyFilesActivity2 activity;

	public FilterMenuListener(MainBabyFilesActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemSelected(int index) {
		// index must be within bottons. The chosen label replaces the filter button text.
		activity.filterButton.setText(activity.bottons[index]);
	}
}
