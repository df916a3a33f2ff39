package renmevel.youeryuan.activity.taskInfo;

import android.support.v4.view.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final MainTaskInfoActivity activity;
	public TabPageChangeListener( MainTaskInfoActivity taskInfoActivity )
	{
		this.activity = taskInfoActivity;
	}
	
	/**
	 * 作用：当前页面的滑动状态发生改变时，会调用该方法
	 * 
	 * @param arg0
	 *            新的滑动状态
	 */
	@Override
	public void onPageScrollStateChanged( int arg0 ) {
	}

	/**
	 * 作用：当前页面被滑动时，会调用该方法
	 * 
	 * 参数：arg0 -> 当前页面，即原来的的页面 ；arg1 -> 当前页面偏移的百分比 ；arg2 -> 当前页面偏移的像素位置
	 * 
	 * @param arg0
	 *            被滑动的页面
	 * @param arg1
	 *            页面位置偏移的百分比
	 * @param arg2
	 *            页面位置偏移的像素
	 */
	@Override
	public void onPageScrolled( int arg0, float arg1, int arg2 ) {
	}

	/**
	 * 作用：用户被选中的页面，新页面完全展示时会调用该方法
	 * 
	 * @param arg0
	 *            arg0 -> 新选中的页面
	 */
	@Override
	public void onPageSelected( int arg0 ) {
		// Keeps exactly one tab checked to match the page. Changing a tab's state fires any
		// checked-change listener on it. Positions other than 0 and 1 change nothing.
		switch( arg0 ) {
		case 0:
			activity.pageIndex = 0;
			activity.firstTab.setChecked( true );
			activity.secondTab.setChecked( false );
			break;
		case 1:
			activity.pageIndex = 1;
			activity.firstTab.setChecked( false );
			activity.secondTab.setChecked( true );
			break;
		default:
			break;
		}
	}

}
