/*
 * Keeps the pager in step with the tabs: tabSwipeTag1 selects page 0 and tabSwipeTag2 selects page
 * 1, compared without case. Any other tag leaves the pager where it is.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.widget.TabHost;

public class MainSwipeTabListener implements TabHost.OnTabChangeListener {

	final MainSwipeActivity owner;

	public MainSwipeTabListener(MainSwipeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equalsIgnoreCase("tabSwipeTag1")) {
			owner.viewPager.setCurrentItem(0);
		} else if (tabId.equalsIgnoreCase("tabSwipeTag2")) {
			owner.viewPager.setCurrentItem(1);
		}
	}
}
