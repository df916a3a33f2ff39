/*
 * Rebuilds and shows the personal tab when its button becomes checked. It sets the host activity's
 * currentTab to 0 and replaces that slot in tabViews with a view built from an Intent for
 * MainSmsPersonalActivity. It then refreshes the pager adapter and moves the pager to that slot.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.widget.CompoundButton;

class MainSmsPersonalTabListener implements CompoundButton.OnCheckedChangeListener {

	final MainSmsActivity activity;
    
	MainSmsPersonalTabListener(MainSmsActivity mainSmsActivity) {
        this.activity = mainSmsActivity;
    }
    //选择个人
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Unchecking does nothing here; only the newly checked state rebuilds the tab.
		if(isChecked)
		{
			activity.currentTab = 0;//普通  个人
			activity.tabViews.set(
					 activity.currentTab, 
	                   this.activity.createTabView("MainSmsPersonalActivity",
	                           new Intent(this.activity, MainSmsPersonalActivity.class)));  
	            // 第二个参数时启动另一个activity的Intent
	            this.activity.pagerAdapter.notifyDataSetChanged();// 必须调用这个函数
	            this.activity.viewPager.setCurrentItem(activity.currentTab);// 第0个tab
		}
	}
}
