/*
 * Keeps the two tab buttons and pageIndex in step with swipes in the pager.
 */
package renmevel.youeryuan.activity.workdiary;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * ViewPager视图切换事件
 */

public class TabPageChangeListener implements OnPageChangeListener {
	
	final MainWorkDiaryActivity activity;
	
	public TabPageChangeListener(MainWorkDiaryActivity act){
		activity = act;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Only pages 0 and 1 are handled. The other tab is unchecked explicitly, so exactly one
		// tab stays checked.
		switch (arg0) {
			case 0:
				activity.pageIndex = 0;
				activity.firstTab.setChecked(true);
				activity.secondTab.setChecked(false);
				break;
			case 1:
				activity.pageIndex = 1;
				activity.firstTab.setChecked(false);
				activity.secondTab.setChecked(true);
				break;
		}
	}

}
