/*
 * Rotates the picture shown on the detail screen by 270 degrees, a quarter turn the opposite way
 * to the 90-degree button.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;
import android.view.View.OnClickListener;

class RotateLeftClickListener implements OnClickListener {
	
	final MainSnapshotAlbumImagesDetailActivity owner;
	
	RotateLeftClickListener(MainSnapshotAlbumImagesDetailActivity owner) {
		this.owner = owner;
	}
    
	@Override
	public void onClick(View v) {
		owner.rotatePicture(270);
	}
}
