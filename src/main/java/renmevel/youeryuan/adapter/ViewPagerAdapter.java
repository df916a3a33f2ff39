/*
 * Pages through a fixed list of pre-built views. instantiateItem attaches the view at a position
 * and returns the view itself as the page key, and isViewFromObject compares that key by identity.
 * destroyItem detaches the same view.
 */
package renmevel.youeryuan.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{
	//界面列表
    private ArrayList<View> views;

    /**
     * The list is stored by reference, and getCount reads its current size.
     */
    public ViewPagerAdapter (ArrayList<View> views){
        this.views = views;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
            return views.size();
    }
    
    //初始化position位置的界面
    @Override
    public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
            return view==object;
    }
}
