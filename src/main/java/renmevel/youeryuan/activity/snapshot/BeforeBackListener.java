/*
 * Click listener that makes a view on the before-snapshot screen act like the back key by calling
 * the activity's onBackPressed.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class BeforeBackListener implements View.OnClickListener
{
	final MainSnapshotBeforeActivity	activity;

	BeforeBackListener(MainSnapshotBeforeActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
