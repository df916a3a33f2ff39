/*
 * Keeps MainSmsActivity's five tab radio buttons and its currentTab in step with the ViewPager.
 * Whenever a page becomes selected, whether by a swipe or by setCurrentItem, it records the page
 * index and sets every radio explicitly, so exactly one ends up checked. The scroll-state and
 * scroll-offset callbacks are left empty, so only final page selection matters here.
 */
package renmevel.youeryuan.activity.sms;

import android.support.v4.view.ViewPager;

public class MainSmsPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainSmsActivity activity;

    public MainSmsPageChangeListener(MainSmsActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Only indexes 0 to 4 are handled. Any other index matches no case and leaves currentTab and
     * all radios as they were.
     */
    public void onPageSelected(int index) {
        // Mapping from page to checked radio: 0 receiveReportRadio, 1 reportRadio, 2
        // kindergardenRadio, 3 classRadio, 4 personalRadio. Changing the page order means changing
        // this switch as well.
        switch (index) {
            // Each case writes all five radios rather than only the new one, so the result does
            // not depend on which radio was checked before.
            case 0:
                activity.currentTab = 0;
                activity.receiveReportRadio.setChecked(true);
                activity.reportRadio.setChecked(false);
                activity.kindergardenRadio.setChecked(false);
                activity.classRadio.setChecked(false);
                activity.personalRadio.setChecked(false);
                break;
            case 1:
                activity.currentTab = 1;
                activity.receiveReportRadio.setChecked(false);
                activity.reportRadio.setChecked(true);
                activity.kindergardenRadio.setChecked(false);
                activity.classRadio.setChecked(false);
                activity.personalRadio.setChecked(false);
                break;
            case 2:
                activity.currentTab = 2;
                activity.receiveReportRadio.setChecked(false);
                activity.reportRadio.setChecked(false);
                activity.kindergardenRadio.setChecked(true);
                activity.classRadio.setChecked(false);
                activity.personalRadio.setChecked(false);
                break;
            case 3:
                activity.currentTab = 3;
                activity.receiveReportRadio.setChecked(false);
                activity.reportRadio.setChecked(false);
                activity.kindergardenRadio.setChecked(false);
                activity.classRadio.setChecked(true);
                activity.personalRadio.setChecked(false);
                break;
            case 4:
                activity.currentTab = 4;
                activity.receiveReportRadio.setChecked(false);
                activity.reportRadio.setChecked(false);
                activity.kindergardenRadio.setChecked(false);
                activity.classRadio.setChecked(false);
                activity.personalRadio.setChecked(true);
                break;
        }
    }
}
