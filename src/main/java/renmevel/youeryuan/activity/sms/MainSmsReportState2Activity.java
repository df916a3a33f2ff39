/*
 * Lists sending reports that have one status, one page at a time. The status tag and count come
 * from the Intent sent by MainSmsReportActivity: +1 success, -1 fail, 0 sending. readIntent loads
 * right away unless the count is 0. Each load makes a new State2MessageHandler, shows the loading
 * dialog and starts SmsListLoader. The "more" footer advances pageIndex and loads again.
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

import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.SmsReportAdapter;
import renmevel.youeryuan.dialog.DialogUtils;

//短信报告状态
public class MainSmsReportState2Activity extends MMYActivity implements
        View.OnClickListener {
    private Button backButton;
    ListView stateList;
    List<TeacherInfo> reports = new ArrayList<TeacherInfo>();
    SmsReportAdapter stateAdapter;
    CookieVerifyUtil cookieVerifier;
    Dialog progressDialog;
    private View footerView;
	private Button moreButton;
    //The Toast
    final Toast showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }//Show pop Toast with certain message on current screen

    int statusTag;
    Handler stateHandler;
    private int statusCount;
    //从第一页开始
    int pageIndex =1;

    public void readIntent() {
        cookieVerifier = new CookieVerifyUtil(this);
        // With no tag in the Intent, -2 is used, which matches none of the three statuses.
        statusTag = getIntent().getIntExtra("statusTag", -2);
        // A missing count defaults to -1, which is nonzero, so the screen still loads.
        statusCount = getIntent().getIntExtra("statusCount", -1);
        // Example: a count of 0 skips the load; a count of 5 or the default -1 starts it.
        if (statusCount != 0) {
            loadReports();
        }
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.state2BackBtn);
        backButton.setOnClickListener(this);
        stateList = (ListView) findViewById(R.id.state2List);
        stateAdapter = new SmsReportAdapter(this, reports);
        stateList.setAdapter(stateAdapter);
        stateList.setOnItemClickListener(new State2ItemClickListener(this));
        // 更多
        footerView = getLayoutInflater().inflate(R.layout.more_item, null);
        stateList.addFooterView(footerView);
        moreButton = (Button) findViewById(R.id.moreButton);
        moreButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.state2BackBtn:
                onBackPressed();
                break;
            case R.id.moreButton:// 点击下一页
                // The page is advanced before the load starts; the adapter refresh right after it
                // runs before that thread's results can arrive.
                pageIndex++;
                loadReports();// 加载本页数据
                stateAdapter.notifyDataSetChanged();// 刷新列表
                break;
            default:
                break;
        }
    }

    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = DialogUtils.createLoadingDialog(this, "正在获取数据...");
        progressDialog.show();
    }

    public void loadReports() {
        // A fresh handler is assigned before the thread is started on each load.
        stateHandler = new State2MessageHandler(this);
        showLoading();
        new SmsListLoader(this).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_report_state2);
        // readIntent may start loading before initViews binds the list and its adapter.
        readIntent();
        initViews();
    }
}
