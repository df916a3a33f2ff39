/*
 * Serves a fixed list of already-built views as the pages of a ViewPager. Each page's key object
 * is the view itself. instantiateItem adds the view at that position, destroyItem removes it, and
 * no state is saved or restored.
 */
package renmevel.youeryuan.activity.workdiary;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager视图的适配器
 */

public class DiaryPagerAdapter extends PagerAdapter {
	
	public List<View> views;
	
	final MainWorkDiaryActivity activity;

	public DiaryPagerAdapter(MainWorkDiaryActivity act,List<View> pages) {
		this.activity = act;
		this.views = pages;
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The identity check works because instantiateItem returns the view itself as the key.
		return (arg0 == arg1);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager) arg0).addView(views.get(arg1), 0);
		return views.get(arg1);
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView(views.get(arg1));
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void finishUpdate(View arg0) {
	}
}
