/*
 * When its button becomes checked, the pager in MainSmsActivity switches to page 3. It rebuilds
 * that page from MainSmsReportActivity, refreshes the adapter and moves to the page; unchecking
 * does nothing.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.widget.CompoundButton;

class ReportTabCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsActivity activity;

    ReportTabCheckListener(MainSmsActivity mainSms) {
        activity = mainSms;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            activity.currentTab = 3;
            // A new page view is created each time the button is checked, so page 3 always starts
            // from a freshly built MainSmsReportActivity view.
            activity.tabViews.set(activity.currentTab, activity.createTabView("MainSmsReportActivity", new Intent(activity, MainSmsReportActivity.class)));
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setCurrentItem(activity.currentTab);
        }
    }
}
