/*
 * Shows the recipients of one report that have a given receive status. initFromIntent reads the
 * TeacherInfo and ReceiveStatus extras and takes the success, fail and sending counts from the
 * report's getters. It maps the status to stateType 1, 0 or -1. It starts ReportStateLoader only
 * when the matching count is nonzero, with ReportStateHandler created beforehand in onCreate.
 * There is no paging or item click on this list.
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
import renmevel.youeryuan.model.state.ReceiveStatus;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.UploadListAdapter;
import renmevel.youeryuan.dialog.DialogUtils;

public class MainSmsReportStateActivity extends MMYActivity implements View.OnClickListener {
    private Button backButton;
    ListView stateList;
    private TeacherInfo report;
    UploadListAdapter stateAdapter;
    List<TeacherDetail> items = new ArrayList<TeacherDetail>();
    /**
     * success comes from getStudentCount, fail from getRoomCount and sending from getPageIndex.
     */
    private int successCount, failCount, goingCount;
    String reportId;
    int stateType;
    Handler handler;
    CookieVerifyUtil cookieVerifier;
    //The Toast
    Toast showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
    public void initFromIntent() {
        cookieVerifier = new CookieVerifyUtil(this);
        report = (TeacherInfo) getIntent().getExtras().get("intent_smsReportVo");
        // The extra must be a ReceiveStatus, since it is cast directly and then switched on.
        ReceiveStatus state = (ReceiveStatus) getIntent().getExtras().get("intent_smsReportState");
        reportId = report.getUserId();
        successCount = report.getStudentCount();
        failCount = report.getRoomCount();
        goingCount = report.getPageIndex();
        // Example: RECEIVE_FAIL sets stateType to -1 and loads only if getRoomCount is nonzero;
        // with a count of 0 the list stays empty and no dialog is shown.
        switch (state) {
            case RECEIVE_SUCCESS:
                stateType = 1;
                if (successCount != 0) {
                    loadItems(stateType);
                }
                break;
            case RECEIVE_GOING:
                stateType = 0;
                if (goingCount != 0) {
                    loadItems(stateType);
                }
                break;
            case RECEIVE_FAIL:
                stateType = -1;
                if (failCount != 0) {
                    loadItems(stateType);
                }
                break;
            default:
                break;
        }
    }
    public void loadItems(int type) {
        // The dialog is shown before the loader thread starts.
        showLoading();
        new ReportStateLoader(this).start();
    }
    public void showLoading() {
        // An earlier dialog is dismissed first, so at most one is kept.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = DialogUtils.createLoadingDialog(this, "正在获取...");
        progressDialog.show();
    }
    Dialog progressDialog = null;
    public void initViews() {
        backButton = (Button) findViewById(R.id.stateBackBtn);
        backButton.setOnClickListener(this);
        stateList = (ListView) findViewById(R.id.stateList);
        stateAdapter = new UploadListAdapter(this, items);
        stateList.setAdapter(stateAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stateBackBtn:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_report_state);
        // The handler is created before initFromIntent, which may start the loader thread.
        handler = new ReportStateHandler(this);
        initFromIntent();
        initViews();
    }
}
