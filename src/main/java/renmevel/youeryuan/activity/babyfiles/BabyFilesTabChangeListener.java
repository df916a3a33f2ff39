/*
 * Maps the tab host's tab tags to view pager pages, ignoring case. The first tag selects page 0
 * and the second selects page 1. Any other tag leaves the pager where it is.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.widget.TabHost;

public class BabyFilesTabChangeListener implements TabHost.OnTabChangeListener {
	final MainBabyFilesActivity activity;

	public BabyFilesTabChangeListener(MainBabyFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String str) {
		if (str.equalsIgnoreCase("tabBabyFilesTag1")) {
			activity.viewPager.setCurrentItem(0);
		} else if (str.equalsIgnoreCase("tabBabyFiles2")) {			
			activity.viewPager.setCurrentItem(1);
		}
	}
}
