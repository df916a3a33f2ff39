/*
 * Click listener that empties the comment text field on the message-submit screen.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class ClearInputListener implements View.OnClickListener
{
	final MainSnapshotLeaveMsgSubmitActivity	activity;

	ClearInputListener(MainSnapshotLeaveMsgSubmitActivity a)
	{
		this.activity = a;
	}

	@Override
	public void onClick(View v)
	{
		activity.contentEdit.setText("");
	}
}
