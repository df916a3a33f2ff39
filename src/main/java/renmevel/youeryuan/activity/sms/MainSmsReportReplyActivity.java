/*
 * Lists the replies to one sent report, one page at a time. onCreate creates ReportReplyHandler
 * and then runs initData. initData reads the report from the Intent, takes its id and reply count,
 * and starts ReplyDetailLoader only when that count is nonzero. The "more" footer advances
 * pageIndex and loads again. The static needReload flag makes onResume clear the list and start
 * over from page 1.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.PictureListAdapter;
import renmevel.youeryuan.dialog.DialogUtils;

//查看回复
public class MainSmsReportReplyActivity extends MMYActivity implements
        View.OnClickListener {
    ListView replyList;
    List<TeacherDetail> replies = new ArrayList<TeacherDetail>();
    PictureListAdapter replyAdapter;
    String reportId;
    /**
     * Static, so another screen can ask for a reload; onResume acts on it once and then resets it.
     */
    public static boolean needReload = false;
    private Button backButton;
    private int replyCount;
    Handler replyHandler;
    CookieVerifyUtil cookieVerifier;
    //The Toast
    final Toast showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
    public void showLoading()//显示正在加载圈
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = DialogUtils.createLoadingDialog(this,"正在获取...");
        progressDialog.show();
    }
    Dialog progressDialog = null;
    /**
     * The loading dialog is shown before the worker thread starts.
     */
    public void loadReplies() {
        showLoading();
        new ReplyDetailLoader(this).start();
    }

    public void initData() {
        cookieVerifier = new CookieVerifyUtil(this);
        report = (TeacherInfo) getIntent().getExtras().get(
                "intent_smsReportVo");
        // The report's getUserId value serves as the id of the report whose replies are loaded.
        reportId = report.getUserId();
        replyCount = report.getTotalPages();
        // A reply count of 0 skips the load, so the list stays empty.
        if (replyCount != 0) {
            loadReplies();
        }
    }
    TeacherInfo report;
    int pageIndex = 1;
    private Button moreButton;
    private View footerView;
    public void initViews() {
        backButton = (Button) findViewById(R.id.replyBackBtn);
        backButton.setOnClickListener(this);
        replyList = (ListView) findViewById(R.id.replyList);
        replyAdapter = new PictureListAdapter(this, replies);
        replyList.setAdapter(replyAdapter);
        replyList.setOnItemClickListener(new ReplyItemClickListener(this));
    //更多
        footerView=getLayoutInflater().inflate(R.layout.more_item,null);
        replyList.addFooterView(footerView);
        moreButton=(Button)findViewById(R.id.moreButton);
        moreButton.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replyBackBtn:
                onBackPressed();
                break;
            case R.id.moreButton://点击下一页
                // The page number is advanced before the load, so the loader sees the next page.
                pageIndex++;//showing page number
                loadReplies();//加载本页数据
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_report_reply);
        // The handler must exist before initData, because initData may already start the loader
        // thread.
        replyHandler = new ReportReplyHandler(this);
        initData();
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (needReload) {
            // The list is cleared before the reload from page 1, so rows from earlier pages do not
            // stay in front of the fresh results.
            replies.clear();
            pageIndex =1;
            loadReplies();
            needReload = false;
        }
    }
}
