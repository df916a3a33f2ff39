/*
 * Opens the leave-message screen for the image at the activity's current position. It passes the
 * album type index and that image's content object, cast to Serializable so it can travel as an
 * Intent extra.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.Serializable;

class LeaveMsgClickListener implements OnClickListener {

    final MainSnapshotAlbumImagesDetailActivity activity;

    LeaveMsgClickListener(MainSnapshotAlbumImagesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainSnapshotAlbumImagesLeaveMsgActivity.class);
        intent.putExtra("pictype", activity.albumTypeIndex);
        intent.putExtra("albumContentVo", (Serializable) activity.albumContents.get(activity.position));
        activity.startActivity(intent);
    }
}
