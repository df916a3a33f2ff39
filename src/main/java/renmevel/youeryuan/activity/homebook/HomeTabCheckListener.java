/*
 * When its button becomes checked, it rebuilds the page at index 3 by starting
 * MainHomeBookHomeActivity as a child, puts that view into pageViews, refreshes the adapter and
 * moves the pager there. Unchecking does nothing.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.widget.CompoundButton;

class HomeTabCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {


    @Override
    public void onCheckedChanged(CompoundButton button, boolean flag)
    {
        if(flag)
        {
            activity.currentPage = START_CHILD_PAGE;
            activity.pageViews.set(START_CHILD_PAGE, activity.startChildActivity("MainHomeBookHomeActivity", new Intent(activity, MainHomeBookHomeActivity.class)));
            activity.pagerAdapter.notifyDataSetChanged();
            activity.pager.setCurrentItem(START_CHILD_PAGE);
        }
    }

    HomeTabCheckListener(MainHomeBookActivity pagemanageractivity1)
    {
        activity = pagemanageractivity1;
    }

    final MainHomeBookActivity activity;
    /**
     * Page index rebuilt and shown on check; TabPageChangeListener maps the same index to
     * fourthTab.
     */
    private final int START_CHILD_PAGE = 3;
}
