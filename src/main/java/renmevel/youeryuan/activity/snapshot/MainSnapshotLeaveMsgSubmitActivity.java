/*
 * Form screen for writing a comment on an album picture. initData reads the picture type and id
 * from the Intent; initViews fills in the title and hint of the shared insert_note layout and
 * attaches the back, clear and submit listeners. Each listener and LeaveMsgSubmitHandler is given
 * this activity and can reach its package-visible fields, such as contentEdit, picType and picId.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;

public class MainSnapshotLeaveMsgSubmitActivity extends MMYActivity {

    // VIEWS
    private TextView titleView; // 标题控件
    private TextView hintView; // 留言提示控件
    private Button backButton; // 返回按钮控件
    private Button submitButton; // 提交按钮控件
    private Button cancelButton;// 取消按钮控件
    EditText contentEdit; // 留言内容控件
    // 界面传参
    int picType = 0; // 图片类别
    /**
     * Both picType and picId stay 0 when the caller passes no such extra.
     */
    int picId = 0; // 图片ID
    // DATA
    static String TAG = "diaoliang";
    CookieVerifyUtil cookieVerify;
    // CREATE HANDLER
    Handler handler = new LeaveMsgSubmitHandler(this);

    // UTILITY
    final Toast showToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    // 初始化数据
    public void initData() {
        cookieVerify = new CookieVerifyUtil(
                MainSnapshotLeaveMsgSubmitActivity.this);
        Intent intent = getIntent();
        picType = intent.getIntExtra("pictype", 0);
        picId = intent.getIntExtra("picId", 0);
    }

    // 初始化控件
    public void initViews() {
        titleView = (TextView) findViewById(R.id.simpleTitle); // 标题控件
        // The layout is generic, so this screen's title and hint text are set in code.
        titleView.setText("留言");
        hintView = (TextView) findViewById(R.id.insertNoteHint); // 留言提示控件
        hintView.setText("请说说你现在的想法 ...");
        contentEdit = (EditText) findViewById(R.id.insertNoteContent); // 内容控件
        backButton = (Button) findViewById(R.id.simpleLeftBtn); // 返回按钮控件
        backButton.setOnClickListener(new SubmitBackListener(this));
        cancelButton = (Button) findViewById(R.id.simpleLeftBtnMiddle); // 取消控件
        cancelButton.setOnClickListener(new ClearInputListener(this));
        submitButton = (Button) findViewById(R.id.simpleRightBtn); // 提交按钮控件
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    // -------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 默认方法
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.insert_note);
        // initData runs before initViews, so picType and picId are set before any listener is
        // attached.
        initData();
        initViews();
    }
}
