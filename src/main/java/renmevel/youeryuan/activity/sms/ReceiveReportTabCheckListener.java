/*
 * Switches the owning activity's pager to tab 4 when this button becomes checked, first replacing
 * that page with a newly created receive-report view; unchecking does nothing.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.widget.CompoundButton;

class ReceiveReportTabCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsActivity activity;

    ReceiveReportTabCheckListener(MainSmsActivity mainSms) {
        activity = mainSms;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            activity.currentTab = 4;
            // tabViews must already hold an entry at index 4, because set replaces an element
            // rather than appending one.
            activity.tabViews.set(activity.currentTab, activity.createTabView("MainSmsReceiveReportActivity", new Intent(activity, MainSmsReceiveReportActivity.class)));
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setCurrentItem(activity.currentTab);
        }
    }
}
