/*
 * When its button becomes checked, the pager in MainSmsActivity switches to page 2. It builds a
 * fresh view for that page from MainSmsKindergardenActivity, notifies the adapter and moves to the
 * page; unchecking is ignored.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.widget.CompoundButton;

class KindergartenTabCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final MainSmsActivity activity;

    KindergartenTabCheckListener(MainSmsActivity mainSms) {
        activity = mainSms;
    }

    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            activity.currentTab = 2;
            // currentTab is set first because it is used both as the list slot to replace and as
            // the page that setCurrentItem moves to.
            activity.tabViews.set(activity.currentTab, activity.createTabView("MainSmsKindergardenActivity", new Intent(activity, MainSmsKindergardenActivity.class)));
            activity.pagerAdapter.notifyDataSetChanged();
            activity.viewPager.setCurrentItem(activity.currentTab);
        }
    }
}
