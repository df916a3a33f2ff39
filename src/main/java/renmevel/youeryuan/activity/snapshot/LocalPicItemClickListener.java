/*
 * Forwards a tap in the local picture list to openFolder with the tapped row's position, so the
 * activity does all of the folder handling.
 */
package renmevel.youeryuan.activity.snapshot;

import android.view.View;
import android.widget.AdapterView;

public class LocalPicItemClickListener implements AdapterView.OnItemClickListener {
    final MainSnapshotSelectPicLocalActivity selectPicActivity;

    public LocalPicItemClickListener(MainSnapshotSelectPicLocalActivity selectPicLocalActivity) {
        this.selectPicActivity = selectPicLocalActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        selectPicActivity.openFolder(position);
    }

}
