/*
 * Background thread that requests the campus album list with the saved cookie, the teacher id and
 * the activity's times value. It posts the result to the album activity's handler as code 0 with
 * arg1 0, or as code 1111 when the network is unavailable.
 */
package renmevel.youeryuan.activity.snapshot;

import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

import com.xd.connect.NameValuePair;
import com.xd.parser.KinderAlbumsParser;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.util.AppPreferences;

class CampusAlbumFetchThread extends Thread {

    final MainSnapshotSelectAlbumActivity albumActivity;

    CampusAlbumFetchThread(MainSnapshotSelectAlbumActivity albumActivity) {
            this.albumActivity = albumActivity;
    }

    @Override
    public void run() {
            Log.i(MainSnapshotSelectAlbumActivity.TAG, "启动线程获取园区相册列表");
            KinderAlbumsParser kAlbumParser = new KinderAlbumsParser();
            LinkedList<Reply> tlist = new LinkedList<Reply>();
            AppPreferences ap = new AppPreferences(albumActivity, "saveUser");
            String userId = ap.getId();
            // The slots are filled out of order but end up as cookie, teacherId, times; all three
            // are set before the parser call.
            NameValuePair[] par = new NameValuePair[3];
            par[1] = new NameValuePair("teacherId", userId);
            String cookie = ap.getCookie();

            par[2] = new NameValuePair("times", String.valueOf(albumActivity.times));

            par[0] = new NameValuePair("cookie", cookie);
            tlist = kAlbumParser.getKinderAlbums(par, albumActivity);
            new Message();
            Message msg = new Message();
            // Connectivity is checked only after the request has run, so without network the
            // message is 1111 and the fetched list is not sent.
            if (!albumActivity.networkChecker.isNetworkAvailable()) {
                msg.what = 1111;
            } else {
                msg.what = 0;
                msg.arg1 = 0;
                msg.obj = tlist;
            }
            albumActivity.handler.sendMessage(msg);
            Log.i(MainSnapshotSelectAlbumActivity.TAG, "园区相册数据已获取到！");
    }

}
