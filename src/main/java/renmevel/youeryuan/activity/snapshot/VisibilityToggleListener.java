/*
 * Shows the password row of the new-album form when the bound toggle is checked. It hides the row
 * with GONE, which also frees its layout space, when unchecked.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;
import android.widget.CompoundButton;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MainSnapshotNewFolderActivity	activity;

	VisibilityToggleListener(MainSnapshotNewFolderActivity a)
	{
		super();
		this.activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		if (isChecked)
		{
			this.activity.passwordLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			this.activity.passwordLayout.setVisibility(View.GONE);
		}
	}
}
