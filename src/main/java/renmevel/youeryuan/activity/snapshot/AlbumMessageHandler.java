/*
 * Runs on the album picker's UI thread and reacts to messages from the fetch threads. Code 0
 * carries a fetched album list: it is cached in the application object under the kind given by
 * arg1, bound to the list view with a click listener, and the loading dialog is hidden. Code 10
 * shows the loading dialog, and code 1111 shows the network error.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

import renmevel.youeryuan.adapter.AlbumAdapter;
import renmevel.youeryuan.message.Reply;

class AlbumMessageHandler extends Handler {

    final MainSnapshotSelectAlbumActivity albumActivity;

    AlbumMessageHandler(MainSnapshotSelectAlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                    // The unchecked cast relies on the sender putting a LinkedList of Reply into
                    // obj, as both fetch threads do.
                    albumActivity.albumList = (LinkedList<Reply>) msg.obj;
                    Log.i(MainSnapshotSelectAlbumActivity.TAG, "相册数量！"
                                + albumActivity.albumList.size());
                    if (albumActivity.albumList.size() == 0
                                    || albumActivity.albumList == null)
                            albumActivity.showToast("获取数据失败");

// arg1: 0 园区相册, 1 班级相册
                    if (msg.arg1 == 0) {
                            albumActivity.app.setCampusAlbums(albumActivity.albumList);// 缓存相册数据
                            Log.i(MainSnapshotSelectAlbumActivity.TAG, "--->园区相册数据已赋值！");
                            // After caching, the list is read back from the application object, so
                            // the adapter shows the cached list.
                            albumActivity.albumList = albumActivity.app.getCampusAlbums();
                    }
                    if (msg.arg1 == 1) {
                            albumActivity.app.setClassAlbums(albumActivity.albumList);// 缓存相册数据
                            Log.i(MainSnapshotSelectAlbumActivity.TAG, "--->班级相册数据已赋值！");
                            albumActivity.albumList = albumActivity.app.getClassAlbums();
                    }
// 为listview赋值
                    albumActivity.albumAdapter = new AlbumAdapter(albumActivity, albumActivity.listView,
                                    albumActivity.albumList);
                    // A new adapter is built for each code-0 message and replaces any earlier one.
                    albumActivity.listView.setAdapter(albumActivity.albumAdapter);

// 为相册项添加单击事件
                    albumActivity.listView.setOnItemClickListener(new AlbumItemClickListener(albumActivity));
                    albumActivity.dismissLoadingDialog();
                    break;
            case 10:
                    albumActivity.showLoadingDialog();
                    break;
            // The fetch threads send this when the network is unavailable after the request;
            // nothing is bound and the loading dialog is not dismissed here.
            case 1111:
                    albumActivity.networkChecker.showNetworkError();
                    break;
            }
    }

}
