/*
 * Handles taps on the attachment list of the detail screen by skipping the header row and mapping
 * the tapped row to an entry of the activity's attachment list. It then asks the user before
 * saving that entry. If the download prefs report no SD card path, only an information dialog
 * appears. Otherwise a confirmation dialog shows the target path and hands the chosen attachment
 * to the confirm listener.
 */
package renmevel.youeryuan.activity.inbox;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.xd.bean.KeyValuePair;

import renmevel.youeryuan.R;
import renmevel.youeryuan.util.DownloadPrefs;

//=========附件列表的点击事件==============================
public class AttachClickListener implements AdapterView.OnItemClickListener {

    /**
     * Owning detail activity; its attachments list backs every row below the header, and its
     * context is used for the prefs and dialogs.
     */
    final MainInboxDetailActivity activity;

    public AttachClickListener(MainInboxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 第 0 项是 Header View
        if (position != 0) {
            // The header view takes list position 0, so row 1 maps to attachments index 0, row 2
            // to index 1, and so on.
            position = position - 1;
            Log.i("xiaoming", "下载附件:" + "position = " + position);
            final KeyValuePair attach = activity.attachments
                    .get(position);

            DownloadPrefs downPrefs = new DownloadPrefs(
                    activity, "DownFile");
            // An empty SD card path means there is no storage to write to, so the user only gets a
            // notice and nothing else happens.
            if (downPrefs.getSdCardPath().equals("")) {
                AlertDialog.Builder noSdBuilder = new AlertDialog.Builder(
                        activity);
                noSdBuilder.setIcon(R.drawable.confirm_icon);
                noSdBuilder.setMessage("没有SD卡，无法保存文件");
                noSdBuilder.setTitle("温馨提示");
                noSdBuilder.setPositiveButton("确认", null).show();
            } else {
                // 获取文件保存路径
                String savePathString = downPrefs.getDownloadDir() + "/"
                        + attach.getValue();
                // The shown path is the download directory plus the attachment's value (its file
                // name), the same form FileDownloadTask builds when it writes the file.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage("是否要下载附件？(文件保存路径："
                        + savePathString + ")");
                builder.setTitle("温馨提示");
                builder.setIcon(R.drawable.confirm_icon);
                builder.setPositiveButton("确认",
                        new AttachmentDownloadListener(this,
                                attach));

                builder.setNegativeButton("取消",
                        new CancelClickListener(this));
                builder.create().show();
            }
        }
    }
}
