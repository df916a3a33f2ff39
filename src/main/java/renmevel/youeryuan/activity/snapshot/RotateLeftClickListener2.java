/*
 * The rotation is given as 270 degrees, a quarter turn the opposite way from the right-rotate
 * button's 90.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;

class RotateLeftClickListener2 implements View.OnClickListener {

	final MainSnapshotNutriMealDetailActivity activity;

	RotateLeftClickListener2(MainSnapshotNutriMealDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View arg0) {
		// 向左旋转90度
		activity.rotatePhoto(270);
	}

}
