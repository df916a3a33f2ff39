/*
 * Reacts to the notice-list tab becoming checked. It gets the list sub-activity's view from the
 * host, stores it in page slot 0, tells the pager adapter the data changed and moves the pager to
 * page 0.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

class CheckedListTabListener implements CompoundButton.OnCheckedChangeListener {
	final MainTaskInfoActivity activity;

	CheckedListTabListener( MainTaskInfoActivity taskInfoActivity )
	{
		this.activity = taskInfoActivity;
	}

	/**
	 * 选中通知列表标签
	 */
	@Override
	public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
		// Unchecking also calls this method, but only the checked state does any work.
		if( isChecked ){
			activity.pageIndex = 0;
			View view = activity.startSubActivity( "MainTaskInfoListActivity", new Intent( activity, MainTaskInfoListActivity.class) );
			activity.pages.set( 0, view );
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem( 0 );
		}
	}
}
