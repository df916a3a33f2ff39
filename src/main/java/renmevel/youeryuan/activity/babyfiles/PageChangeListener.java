package renmevel.youeryuan.activity.babyfiles;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab host of MainBabyFilesActivity on the page the user swiped to.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MainBabyFilesActivity activity;

	PageChangeListener(MainBabyFilesActivity activity) {
		this.activity = activity;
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
		activity.currentTab = position;
		activity.tabHost.setCurrentTab(position);
	}
}
