package renmevel.youeryuan.activity.swiperecord;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab host of MainSwipeActivity on the page the user swiped to.
 */
class SwipePageChangeListener implements ViewPager.OnPageChangeListener {
	final MainSwipeActivity owner;

	SwipePageChangeListener(MainSwipeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only the selected page matters.
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// Only the selected page matters.
	}

	@Override
	public void onPageSelected(int position) {
		owner.tabIndex = position;
		owner.tabHost.setCurrentTab(position);
	}
}
