/*
 * Handles the delete button on the meal detail screen. When the nutrition permission check passes,
 * it opens a confirmation dialog whose OK button goes to DeleteConfirmClickListener and whose
 * cancel button only closes the dialog. Otherwise it shows a no-permission toast.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.view.View;

import com.xd.util.ClassNameResolver;

import renmevel.youeryuan.R;

class DeleteMealClickListener implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	DeleteMealClickListener(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		// Check if the user is allowed to delete this meal
		ClassNameResolver nameResolver = new ClassNameResolver();
		boolean flag = nameResolver.hasNutritionPermission(activity);
		if (flag) {
			AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
					"温馨提示").setMessage("要删除该膳食吗？").setIcon(
					R.drawable.top_logo).setPositiveButton("确定",
					new DeleteConfirmClickListener(this)).setNegativeButton(
					"取消", null).create();
			dialog.show();
		} else {
			activity.showToast("您没有权限删除该相片");
		}
	}

}
