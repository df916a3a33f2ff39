/*
 * When its button becomes checked, the pager in MainSmsActivity switches to page 1. It rebuilds
 * that page from MainSmsClassActivity, refreshes the adapter and then moves to the page;
 * unchecking does nothing.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.widget.CompoundButton;

class ClassTabCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsActivity activity;

    ClassTabCheckListener(MainSmsActivity mainSms) {
        activity = mainSms;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            activity.currentTab = 1;
            // The page view is replaced every time the button is checked, and notifyDataSetChanged
            // follows so the pager picks up the new view before setCurrentItem moves to it.
            activity.tabViews.set(activity.currentTab, activity.createTabView("MainSmsClassActivity", new Intent(activity, MainSmsClassActivity.class)));
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setCurrentItem(activity.currentTab);
        }
    }
}
