/*
 * ViewPager adapter over a fixed list of prebuilt page views from MainHomeBookActivity. Each
 * position maps directly to its list entry, which is added to the pager when shown and removed
 * when destroyed.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class BookPagerAdapter extends PagerAdapter {
    public List<View> pages;

    final MainHomeBookActivity activity;

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView(pages.get(i));
    }

    @Override
    public void finishUpdate(View view)
    {
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        ((ViewPager)view).addView(pages.get(i), 0);
        return pages.get(i);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        // instantiateItem returns the page view itself, so comparing identity is enough.
        return view == obj;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    @Override
    public Parcelable saveState()
    {
        // No pager state is saved, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public void startUpdate(View view)
    {
    }

    public BookPagerAdapter(MainHomeBookActivity activity, List view)
    {
        this.activity = activity;
        // The list is kept by reference, not copied, so replacing an entry needs
        // notifyDataSetChanged afterwards, as HomeTabCheckListener does.
        pages = view;
    }
}
