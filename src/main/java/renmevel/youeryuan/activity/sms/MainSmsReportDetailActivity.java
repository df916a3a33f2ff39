/*
 * Shows the details of one sent message report taken from the launching Intent. onCreate reads the
 * TeacherInfo under "intent_smsReportVo" and then fills the name, time, channel, reply, content
 * and count fields from its getters. The reply panel and the three status panels open the reply
 * list or the per-status list. Each of them passes the same report back under the same key, and
 * the status screens also get a ReceiveStatus value.
 */
package renmevel.youeryuan.activity.sms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.bean.TeacherInfo;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.state.ReceiveStatus;
import renmevel.youeryuan.activity.homebook.MMYActivity;

//发送成功/发送失败/发送中
public class MainSmsReportDetailActivity extends MMYActivity implements View.OnClickListener {
    private Button backButton;
    private TextView nameText;
    private TextView timeText;
    private TextView channelText;//发送平台
    private TextView replyText;
    private TextView contentText;
    private TextView totalText;
    private TextView replyCountText;
    private TextView successCountText;
    private TextView failCountText;
    private TextView goingCountText;
    private LinearLayout replyPanel;
    private LinearLayout successPanel;
    private LinearLayout failPanel;
    private LinearLayout goingPanel;
    /**
     * Set by readReportFromIntent; bindViews and onClick both dereference it, so it must be read
     * first.
     */
    private TeacherInfo report;

    public void readReportFromIntent() {//初始化
        // The launching Intent must carry an extras bundle holding a TeacherInfo under this key.
        report = (TeacherInfo) getIntent().getExtras().get("intent_smsReportVo");
    }

    public void bindViews() {//初始化

        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        replyPanel = (LinearLayout) findViewById(R.id.replyPanel);
        replyPanel.setOnClickListener(this);
        successPanel = (LinearLayout) findViewById(R.id.detailSuccessPanel);
        successPanel.setOnClickListener(this);
        failPanel = (LinearLayout) findViewById(R.id.detailFailPanel);
        failPanel.setOnClickListener(this);
        goingPanel = (LinearLayout) findViewById(R.id.detailGoingPanel);
        goingPanel.setOnClickListener(this);

        nameText = (TextView) findViewById(R.id.nameText);
        nameText.setText(report.getUserName());
        timeText = (TextView) findViewById(R.id.timeText);
        timeText.setText(report.getCookie());
        channelText = (TextView) findViewById(R.id.chanelText);
        // A rank of 0 means the SMS platform; any other rank is shown as the network platform.
        if (report.getRank() == 0) {
            channelText.setText("通过短信平台转发");
        } else {
            channelText.setText("通过网络平台转发");
        }
        replyText = (TextView) findViewById(R.id.replyText);
        // A null or empty value leaves the reply field blank.
        if (report.getEmail() != "" && report.getEmail() != null) {
            replyText.setText(report.getEmail());
        } else {
            replyText.setText("");
        }
        contentText = (TextView) findViewById(R.id.contentText);
        contentText.setText(report.getSchoolId());
        totalText = (TextView) findViewById(R.id.countText);
        // getClassCount is the total sent; the three status counts below are derived from it.
        totalText.setText("共发送：" + report.getClassCount());
        replyCountText = (TextView) findViewById(R.id.replyCountText);
        replyCountText.setText(report.getTotalPages() + "");
        // 各状态按钮
        successCountText = (TextView) findViewById(R.id.successCountText);
        successCountText.setText(report.getStudentCount() + "");
        failCountText = (TextView) findViewById(R.id.failCountText);
        // The fail count is the total minus success minus sending. Example: classCount 10,
        // studentCount 6 and pageIndex 1 give "3".
        failCountText.setText("" + (report.getClassCount() - report.getStudentCount() - report.getPageIndex()));
        goingCountText = (TextView) findViewById(R.id.goingCountText);
        goingCountText.setText(report.getPageIndex() + "");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.replyPanel:
                Intent replyIntent = new Intent(this, MainSmsReportReplyActivity.class);
                // The report goes on under the same key, so the reply screen reads it the same way
                // this screen does.
                replyIntent.putExtra("intent_smsReportVo", report);
                startActivity(replyIntent);
                break;
            case R.id.detailSuccessPanel:
                Intent successIntent = new Intent(this, MainSmsReportStateActivity.class);
                // Each panel passes its ReceiveStatus; MainSmsReportStateActivity maps it to type
                // 1, -1 or 0 and loads only when that status's count is nonzero.
                successIntent.putExtra("intent_smsReportState", ReceiveStatus.RECEIVE_SUCCESS);
                successIntent.putExtra("intent_smsReportVo",report);
                startActivity(successIntent);
                break;
            case R.id.detailFailPanel:
                Intent failIntent = new Intent(this, MainSmsReportStateActivity.class);
                failIntent.putExtra("intent_smsReportState", ReceiveStatus.RECEIVE_FAIL);
                failIntent.putExtra("intent_smsReportVo", report);
                startActivity(failIntent);
                break;
            case R.id.detailGoingPanel:
                Intent goingIntent = new Intent(this, MainSmsReportStateActivity.class);
                goingIntent.putExtra("intent_smsReportState", ReceiveStatus.RECEIVE_GOING);
                goingIntent.putExtra("intent_smsReportVo", report);
                startActivity(goingIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_report_detail);
        // The report is read before bindViews, because bindViews reads its fields to fill the text
        // views.
        readReportFromIntent();
        bindViews();
    }
}
