package renmevel.youeryuan.activity.sms;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;
    final MainSmsActivity activity;

    public ViewPagerAdapter(MainSmsActivity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        ((ViewPager) paramView).removeView(this.views.get(paramInt));
    }

    public void finishUpdate(View paramView) {
    }

    public int getCount() {
        return this.views.size();
    }

    public Object instantiateItem(View paramView, int paramInt) {
        ((ViewPager) paramView).addView(this.views.get(paramInt), 0);
        return this.views.get(paramInt);
    }

    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }

    public void restoreState(Parcelable paramParcelable,
                             ClassLoader paramClassLoader) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void startUpdate(View paramView) {
    }

}
