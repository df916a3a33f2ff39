/*
 * Handles a tap in the album-picker list: row 0 opens the new-folder screen for a result, and any
 * other row returns the matching album to whoever started the picker and then closes it.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import renmevel.youeryuan.message.Reply;

/**
 * 选择相册时，在列表中单击触发的事件
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final MainSnapshotSelectAlbumActivity albumActivity;

    public AlbumItemClickListener(MainSnapshotSelectAlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        if (position == 0) {
            // 相册列表中的第一项为‘新建文件夹’项
            Intent i = new Intent(albumActivity, MainSnapshotNewFolderActivity.class);
            i.putExtra("albumtype", String.valueOf(albumActivity.albumType));
            // Only album type 1 sends a class id along with the album type.
            if (albumActivity.albumType == 1) {
                i.putExtra("classid", String.valueOf(albumActivity.classId));
            }
            albumActivity.startActivityForResult(i, 1);
        } else {
            // 将选中的item返回给调用者
            Reply r = albumActivity.albumList.get(position - 1);
            // Rows are shifted by one because of the new-folder row, so tapping row 3 returns
            // albumList entry 2; the album goes back on the activity's own intent with RESULT_OK.
            albumActivity.intent.putExtra("intent_album_vo", r);
            albumActivity.setResult(Activity.RESULT_OK, albumActivity.intent);
            albumActivity.finish();
        }
    }

}
