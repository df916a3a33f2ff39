/*
 * Click handler that asks the meal detail activity to rotate its photo by 90 degrees, the
 * counterpart of the 270 used by the left button.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class RotateRightClickListener2 implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	RotateRightClickListener2(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		// 向右旋转90度
		activity.rotatePhoto(90);
	}

}
