/*
 * Lets the teacher write a reply to a message from the report screens. onCreate binds the views
 * first and then reads the report and the received item from the Intent. The send button checks
 * for nonempty input, shows a loading dialog and starts a TeacherReplySender thread.
 * TeacherReplyHandler is created as this activity is constructed.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.DialogUtils;

//教师回复
public class MainSmsReportTeacherReplyActivity extends MMYActivity implements
        View.OnClickListener {
    String reportId, replyValue;
    EditText replyInput;
    private TeacherInfo emptyReport = new TeacherInfo();
    private TeacherInfo report;
    private Button backButton;
    private Button closeButton;
    private Button sendButton;
    TeacherDetail receiveItem;
    /**
     * Created during field initialization, so it exists before onCreate runs.
     */
    Handler handler = new TeacherReplyHandler(this);
    Dialog progressDialog = null;
    private CookieVerifyUtil cookieVerifier;
    String replyContent;
    //The Toast
    final Toast showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
    private void initData() {
        cookieVerifier = new CookieVerifyUtil(this);
        // Both the report and the received item must be in the Intent's extras; reportId comes
        // from the report's getUserId.
        report = (TeacherInfo) getIntent().getExtras().get("intent_smsReportVo");
        receiveItem = (TeacherDetail) getIntent().getExtras().get(
                "intent_smsReceiveVo");
        reportId = report.getUserId();
    }
    private void sendReply() {
        // Prints a trace line to standard output before sending.
        System.out.println("lihua teacher reply");
        showLoading();
        TeacherReplySender sender = new TeacherReplySender(this);
        sender.start();
    }
    public void initViews() {
        backButton = (Button) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        closeButton = (Button) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.sendBtn);
        sendButton.setOnClickListener(this);
        replyInput = (EditText) findViewById(R.id.replyInput);
    }
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = DialogUtils.createLoadingDialog(this, "正在获取...");
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
            // Back and close fall through to the same action and leave the screen.
            case R.id.closeBtn:
                onBackPressed();
                break;
            case R.id.sendBtn:
                // Empty input only shows a toast; no sender thread is started.
                if (replyInput.getText().toString() == null
                        || replyInput.getText().toString().equals("")) {
                    showToast("请输入回复");
                } else {
                    sendReply();
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_teacher_reply);
        // Views are bound before initData reads the Intent extras.
        initViews();
        initData();
    }
}
