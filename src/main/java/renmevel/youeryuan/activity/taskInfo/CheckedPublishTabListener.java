/*
 * Reacts to the publish tab becoming checked. It gets the publish sub-activity's view from the
 * host, stores it in page slot 1, tells the pager adapter the data changed and moves the pager to
 * page 1.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

class CheckedPublishTabListener implements CompoundButton.OnCheckedChangeListener {
	final MainTaskInfoActivity activity;

	CheckedPublishTabListener( MainTaskInfoActivity infoActivity )
	{
		this.activity = infoActivity;
	}

	/**
	 * 选中发布通知标签
	 */
	@Override
	public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
		// Unchecking also calls this method, but only the checked state does any work.
		if( isChecked ){
			activity.pageIndex = 1;
			View view = activity.startSubActivity( "MainTaskInfoPublishActivity", new Intent( activity, MainTaskInfoPublishActivity.class ) );
			activity.pages.set( 1, view );
			activity.pagerAdapter.notifyDataSetChanged();
			activity.pager.setCurrentItem( 1 );
		}
	}
}
