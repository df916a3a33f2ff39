/*
 * Shows one inbox letter with a header of sender, time and title, and a list of its attachments.
 * It first binds the attachments cached in the LetterAttach table, then starts AttachFetchTask to
 * refresh them. For letters that are not locked it also starts ReadStatusTask to report the letter
 * as read. DetailHandler applies the threads' results on the UI thread. Downloads run in
 * FileDownloadTask, which shares the connection, streams and byte counters held here with the
 * handler.
 */
package renmevel.youeryuan.activity.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.adapter.AttachAdapter;
import com.xd.bean.KeyValuePair;
import com.xd.db.DBHelper;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Setting;
import renmevel.youeryuan.dialog.DialogUtils;

public class MainInboxDetailActivity extends Activity implements View.OnClickListener {
    /**
     * Every worker thread of this screen posts its codes here; DetailHandler maps each code to a
     * view change.
     */
    Handler handler = new DetailHandler(this);
    // 当前信件
    Setting letter;
    // 发件人标题
    private TextView senderView;
    // 发信时间标题
    private TextView sendTimeView;
    //主题标题
    private TextView titleView;
    // 返回按钮
    private Button btnBack;
    /**
     * Hidden until a download sends code 1, and hidden again on code 3 together with the
     * percentage text.
     */
    ProgressBar progressBar;
    TextView progressText;

    /**
     * These are set by FileDownloadTask on its thread and closed there when the copy ends.
     */
    InputStream downloadStream;
    URLConnection downloadConnection;
    OutputStream outputStream;
    /**
     * 存放附件信息
     */
    List<KeyValuePair> attachments;
    /**
     * 附件列表
     */
    ListView attachList;
    CookieVerifyUtil cookieVerify;

    static String logTag = "xiaoming";

    private View headerView;
    // loading 对话框
    Dialog loadingDialog = null;

    // 用于设置下载的进度条
    int fileLength = 0;
    /**
     * Written by the download thread and read by DetailHandler for codes 1 and 2; fileLength holds
     * the content length, which is -1 when the server gives none.
     */
    int downedFileLength = 0;

    /**
     * Completion message, set by FileDownloadTask before writing and shown on code 3.
     */
    String strMsg = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maininboxdetail);
        cookieVerify = new CookieVerifyUtil(MainInboxDetailActivity.this);
        // Reads the letter from the extra that InboxItemClickListener puts under the same key.
        letter = (Setting) getIntent().getExtras().get(
                "intent_inboxVo");

        // Views must exist before the fetch starts, because the handler's code 0 rebinds
        // attachList.
        initViews();
        fetchAttachments();
        checkReadStatus();
    }

    //------------------------显示Toast的方法------------------------------
    final Toast showToast(String errorMessage) {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    //===================文件下载任务===========================================

    final void downloadFile(String downloadUrl, String fileName) {
        Log.i(logTag, downloadUrl);
        Log.i(logTag, fileName);
        // The task joins fileName to the download directory and writes nothing if the result
        // resolves outside it.
        Thread thread = new Thread(new FileDownloadTask(this, downloadUrl, fileName));
        thread.start();
    }

    //===================附件获取子线程======================================
    private void fetchAttachments() {
        Thread thread = new Thread(new AttachFetchTask(this));
        thread.start();
    }

    //======================阅读状态更改子线程=========================================
    private void checkReadStatus() {
        // Locked letters skip the read-status request entirely.
        if (!letter.isLocked()) {
            Thread thread = new Thread(new ReadStatusTask(this));
            thread.start();
        }
    }

    //=======================读取附件信息的方法====================================
    private List<KeyValuePair> loadAttachmentsFromDb() {
        Log.i("xiaoming", "从数据库读取收文箱附件列表");
        // Stays empty when the letter has no cached rows, so the list then shows only the header.
        List<KeyValuePair> attachVoList = new ArrayList<KeyValuePair>();
        DBHelper helper = new DBHelper(MainInboxDetailActivity.this);
        Cursor cursor = helper.query("LetterAttach",
                new String[]{"AttachName", "AttachSerID"},
                " LetterSerID=?",
                new String[]{letter.getGroup()}, null,
                null, null);

        // A row that fails to convert is logged and skipped; the remaining rows are still read.
        while (cursor.moveToNext()) {
            Log.i("xiaoming", "从数据库读取收文箱附件2");
            try {
                KeyValuePair attach = new KeyValuePair();

                // 文件名
                String fileName = cursor.getString(cursor
                        .getColumnIndex("AttachName"));
                attach.setValue(fileName);

                // 文件Id
                String fileId = cursor.getString(cursor
                        .getColumnIndex("AttachSerID"));
                // The key holds the attachment id and the value the file name, the same mapping
                // DetailHandler writes.
                attach.setKey(fileId);

                // 放到列表中
                attachVoList.add(attach);
            } catch (Exception ex) {
                // 转换错误
                Log.i("xiaoming", ex.toString());
            }
        }

        // 关闭游标
        cursor.close();
        helper.close();

        return attachVoList;
    }

    /**
     * 显示 loading 对话框
     */
    final void showLoading() {
        // Called through code 10 from AttachFetchTask; any previous dialog is dismissed first so
        // only one is open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils
                .createLoadingDialog(MainInboxDetailActivity.this,
                        "正在加载...");

        loadingDialog.show();

    }

    public void initViews() {
        // 设置进度条为隐藏
        progressBar = (ProgressBar) findViewById(R.id.imgDownLoadPic);
        progressBar.setVisibility(View.GONE);
        progressText = (TextView) findViewById(R.id.percent);
        progressText.setVisibility(View.GONE);
        // 获取返回按钮的事件
        btnBack = (Button) findViewById(R.id.btnInboxDetailBack);
        btnBack.setOnClickListener(this);
        // 获取附件数据
        attachments = loadAttachmentsFromDb();
        // 获取 ListView 控件
        attachList = (ListView) findViewById(R.id.attachList);
        // 获取 Header View 的实例
        headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_maininboxdetailheader, null);
        // 获取 Header View 中控件的实例，并设置响应的值
        senderView = (TextView) headerView.findViewById(R.id.senderName);
        // The header shows the letter's description, key and value in the sender, time and content
        // views.
        senderView.setText(letter.getDescription());
        sendTimeView = (TextView) headerView.findViewById(R.id.LetterSendTime);
        sendTimeView.setText(letter.getKey());
        titleView = (TextView) headerView.findViewById(R.id.LetterContent);
        titleView.setText(letter.getValue());

        // 将 Header View 添加到 List View
        attachList.addHeaderView(headerView);
        // 绑定列表
        attachList.setAdapter(new AttachAdapter(getApplicationContext(),
                attachments));

        // The header was added before the adapter, so the click listener subtracts one from each
        // position.
        attachList.setOnItemClickListener(new AttachClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInboxDetailBack:
                finish();
                break;
        }
    }
}
