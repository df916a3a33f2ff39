/*
 * Opens the rename dialog seeded with the current mealName and registers the detail activity as
 * its listener; touching outside the dialog cancels it.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.ChangeNutriMealNameDialog;

class RenameMealClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	RenameMealClickListener(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		activity.nameDialog = new ChangeNutriMealNameDialog(activity,
				R.style.DialogStyleBottom, activity.mealName);
		activity.nameDialog.setListener(activity);
		activity.nameDialog.setCanceledOnTouchOutside(true);
		activity.nameDialog.show();
	}

}
