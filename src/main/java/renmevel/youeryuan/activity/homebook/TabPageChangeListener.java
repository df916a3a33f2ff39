/*
 * Keeps MainHomeBookActivity's four tab buttons and currentPage in step with swipes in the pager.
 * For each selected page from 0 to 3 it records the index and checks that one tab while unchecking
 * the other three. Scroll callbacks do nothing, and any other page index changes nothing.
 */
package renmevel.youeryuan.activity.homebook;

public class TabPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    final MainHomeBookActivity activity;

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // Pages map to tabs in order, 0 to first and 3 to fourth; for example, swiping to page 2
        // sets currentPage to 2 and leaves only thirdTab checked.
        switch(i)
        {
        default:
            return;

        case 0:
            activity.currentPage = 0;
            activity.firstTab.setChecked(true);
            activity.secondTab.setChecked(false);
            activity.thirdTab.setChecked(false);
            activity.fourthTab.setChecked(false);
            return;

        case 1:
            activity.currentPage = 1;
            activity.firstTab.setChecked(false);
            activity.secondTab.setChecked(true);
            activity.thirdTab.setChecked(false);
            activity.fourthTab.setChecked(false);
            return;

        case 2:
            activity.currentPage = 2;
            activity.firstTab.setChecked(false);
            activity.secondTab.setChecked(false);
            activity.thirdTab.setChecked(true);
            activity.fourthTab.setChecked(false);
            return;

        case 3:
            activity.currentPage = 3;
            activity.firstTab.setChecked(false);
            activity.secondTab.setChecked(false);
            activity.thirdTab.setChecked(false);
            activity.fourthTab.setChecked(true);
            return;
        }
    }

    public TabPageChangeListener(MainHomeBookActivity activity)
    {
        this.activity = activity;
    }
}
