/*
 * Background thread, the class-album counterpart of the campus fetch, that requests albums for the
 * activity's classId with the saved cookie, teacher id and times. It posts the list to the album
 * handler as code 0 with arg1 1, which makes the handler cache it as class albums, or as code 1111
 * if the network is down.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

import com.xd.connect.NameValuePair;
import com.xd.parser.ClassAlbumsLoader;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.util.AppPreferences;

class ClassAlbumFetchThread extends Thread {

    final MainSnapshotSelectAlbumActivity albumActivity;

    ClassAlbumFetchThread(MainSnapshotSelectAlbumActivity albumActivity) {
            this.albumActivity = albumActivity;
    }

    @Override
    public void run() {
            Log.i(MainSnapshotSelectAlbumActivity.TAG, "启动线程获取班级相册列表");
            ClassAlbumsLoader cAlbumParser = new ClassAlbumsLoader();
            LinkedList<Reply> tlist = new LinkedList<Reply>();
            AppPreferences ap = new AppPreferences(albumActivity, "saveUser");
            String userId = ap.getId();
            NameValuePair[] par = new NameValuePair[4];
            par[1] = new NameValuePair("teacherId", userId);
            String cookie = ap.getCookie();
            par[2] = new NameValuePair("times", String.valueOf(albumActivity.times));
            par[0] = new NameValuePair("cookie", cookie);
            par[3] = new NameValuePair("classid", albumActivity.classId);
            tlist = cAlbumParser.getClassAlbums(par, albumActivity);
            Message msg = new Message();
            // As with campus albums, the network check follows the request, and on failure the
            // fetched list is not sent.
            if (!albumActivity.networkChecker.isNetworkAvailable()) {
                msg.what = 1111;
            } else {
                msg.what = 0;
                msg.arg1 = 1;
                msg.obj = tlist;
            }
            albumActivity.handler.sendMessage(msg);
            Log.i(MainSnapshotSelectAlbumActivity.TAG, "班级相册数据已获取到！");
    }

}
