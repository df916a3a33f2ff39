/*
 * Runs on the UI thread and turns the numeric codes sent by the detail screen's worker threads
 * into view changes. Codes 1 to 3 drive the download progress bar from the activity's shared
 * fileLength and downedFileLength fields. Codes 10 and 1111 open and close the loading dialog.
 * Code 0 stores a fetched attachment list in the LetterAttach table and rebinds the list view.
 */
package renmevel.youeryuan.activity.inbox;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.xd.adapter.AttachAdapter;
import com.xd.bean.KeyValuePair;
import com.xd.db.DBHelper;

import java.util.List;

class DetailHandler extends Handler {
    final MainInboxDetailActivity activity;

    DetailHandler(MainInboxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        Log.i(MainInboxDetailActivity.logTag,
                "MainInboxDetailActivity: test--->数据收到！");
        switch (msg.what) {
            // File的长度
            case 1:
                Log.i(MainInboxDetailActivity.logTag, "FileLength--->"
                        + activity.fileLength);
                // Code 1 is sent once FileDownloadTask has read the content length, so the bar's
                // maximum matches the expected byte count.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setMax(activity.fileLength);
                break;

            case 2:
                Log.i(MainInboxDetailActivity.logTag, "DownedFileLength--->"
                        + activity.downedFileLength);
                // The product is computed as long so that counts above about 21 MB do not overflow
                // int when multiplied by 100; e.g. 2048 of 8192 bytes gives 204800 / 8192 = 25%.
                activity.progressBar.setProgress(activity.downedFileLength);
                // 以百分比的形式显示进度条
                int progressVal = (int) (((long) activity.downedFileLength * 100)
                        / activity.fileLength);
                activity.progressText.setText(progressVal + "%");
                break;

            case 3:
                // Code 3 ends a download: the bar and the percentage disappear and the message
                // prepared by the download thread, holding the saved path, is shown.
                activity.progressBar.setVisibility(View.GONE);
                activity.progressText.setVisibility(View.GONE);
                activity.showToast(activity.strMsg);
                break;

            case 4:
                activity.showToast("没有插入SD卡,请插入SD卡再单击下载文件！");
                break;

            case 10:
                // 附件加载
                activity.showLoading();
                break;

            case 1111:
                // The loading dialog opened by code 10 is closed before the cookie failure dialog
                // appears, so the two do not stack.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                activity.cookieVerify.showVerifyFailedDialog();
                break;

            // 0时保存附件并重新绑定列表，关闭 loading 对话框
            case 0:
                Log.i(MainInboxDetailActivity.logTag,
                        "MainInboxDetailActivity: test--->数据匹配1！");
                // The fetched list replaces the one loaded from the database in initViews;
                // AttachClickListener indexes into this field.
                activity.attachments = (List<KeyValuePair>) msg.obj;
                // With an empty result the database and the list view are not touched; only the
                // toast and the dialog close happen.
                if (activity.attachments.size() == 0) {
                    activity.showToast("没有新的附件");
                    if (activity.loadingDialog != null) {

                        activity.loadingDialog.dismiss();
                        activity.loadingDialog = null;
                    }
                } else {
                    DBHelper helper = new DBHelper(activity);

                    // 调用删除方法
                    Log.i(MainInboxDetailActivity.logTag,
                            "MainInboxDetailActivity: test--->开始删除LetterAttach重复数据！");
                    // Old rows for this letter are deleted first, so re-inserting leaves exactly
                    // one row per fetched attachment; e.g. three attachments give three rows
                    // however often the letter is opened.
                    helper.delete("LetterAttach",
                            "LetterSerID=?",
                            new String[]{activity.letter.getGroup()});

                    Log.i(MainInboxDetailActivity.logTag, "开始插入数据--收文附件");
                    for (int i = 0; i < activity.attachments.size(); i++) {
                        ContentValues values = new ContentValues();

                        // 收文附件
                        KeyValuePair attachVo = activity.attachments.get(i);

                        // The key is stored as AttachSerID and the value as AttachName, matching
                        // how loadAttachmentsFromDb reads them back.
                        values.put("LetterSerID", activity.letter.getGroup());
                        values.put("AttachSerID", attachVo.getKey());
                        values.put("AttachName", attachVo.getValue());
                        helper.insert(values, "LetterAttach");
                    }
                    helper.close();
                    Log.i(MainInboxDetailActivity.logTag, "插入数据成功");

                    // 绑定列表
                    activity.attachList.setAdapter(new AttachAdapter(activity
                            .getApplicationContext(), activity.attachments));
                    // 绑定注册点击事件
                    activity.attachList.setOnItemClickListener(new AttachClickListener(activity));

                    // The dialog opened by code 10 is closed only after the database write and the
                    // rebind are done.
                    if (activity.loadingDialog != null) {

                        activity.loadingDialog.dismiss();
                        activity.loadingDialog = null;
                    }
                }
                break;

        }

    }
}
