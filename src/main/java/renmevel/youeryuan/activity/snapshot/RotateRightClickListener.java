/*
 * Rotates the picture shown on the detail screen by 90 degrees, through the same rotatePicture
 * call that the left button uses.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;
import android.view.View.OnClickListener;

class RotateRightClickListener implements OnClickListener {
	
	final MainSnapshotAlbumImagesDetailActivity owner;
	
	RotateRightClickListener(MainSnapshotAlbumImagesDetailActivity owner) {
		this.owner = owner;
	}
    
	@Override
	public void onClick(View v) {
		owner.rotatePicture(90);
	}
}
