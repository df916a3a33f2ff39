/*
 * Serves the views in pages to a ViewPager, with each view acting as its own page key.
 * instantiateItem adds the view for a position to the container and returns it, and destroyItem
 * removes it. isViewFromObject compares the two by identity.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class TaskPagerAdapter extends PagerAdapter {

	public List<View> pages;
	final MainTaskInfoActivity activity;
	
	public TaskPagerAdapter( MainTaskInfoActivity taskInfoActivity, List pages )
	{
		this.activity = taskInfoActivity;
		this.pages = pages;
	}
	
	/**
	 * 作用：移除一个给定位置的页面。适配器有责任从容器中删除这个视图。
	 * @param view 容器
	 * @param position 位置
	 * @param object 页面
	 */
	@Override 
    public void destroyItem( View view, int position, Object object ) {         
        ( (ViewPager) view ).removeView( pages.get( position ) ); 
	}
		 
	/**
	 * 作用：这个方法需要完成两件事情:
	 * 1.将当前视图添加到container中-
	 * 2.返回当前View
	 * @param view 容器
	 * @param position
	 */
	@Override
	public Object instantiateItem( View view, int position ) {
		( (ViewPager) view ).addView( pages.get( position ), 0 );
		// Returning the view itself is what lets isViewFromObject use a plain == check.
		return pages.get( position );
	}
	
	@Override
	public int getCount() {
		return pages.size();
	}

	/**
	 * 作用 : 判断instantiateItem(View, int)函数所返回来的Key与一个页面视图是否是 原先那个关联的。
	 * @param view 页面视图
	 * @param object instantiateItem返回的对象
	 */
	@Override
	public boolean isViewFromObject( View view, Object object ) {
		return ( view == object );
	}
	
	@Override
	public void finishUpdate( View view ) {}

	@Override
	public void restoreState( Parcelable arg0, ClassLoader arg1 ) {}

	/**
	 * saveState returns null and restoreState does nothing, so no pager state survives recreation.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate( View view ) {}

}
