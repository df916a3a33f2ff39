/*
 * Click listener that makes a view on the comment-submit screen behave like the back key by
 * calling onBackPressed.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class SubmitBackListener implements View.OnClickListener
{
	final MainSnapshotLeaveMsgSubmitActivity	activity;

	SubmitBackListener(MainSnapshotLeaveMsgSubmitActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
