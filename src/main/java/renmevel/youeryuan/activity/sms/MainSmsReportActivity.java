/*
 * Shows the teacher's sending reports in one of two modes, picked from a pop menu on the title.
 * The network mode shows a paged list that loadReports fills through LoadSmsListThread and
 * SmsReportHandler. The SMS mode shows success, fail and in-progress counts that loadSmsReports
 * fetches through LoadSmsCountThread and SmsReportStatsHandler. onCreate runs initFields, which
 * builds helpers and starts the first list load, and then initViews binds the widgets. pageIndex,
 * resumeFlag and the static reloadOnResume flag together decide which page onResume reloads.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.ReplyListAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.PopMenu;
import renmevel.youeryuan.util.PopMenuListener;

/**
 * 教师端普通短信发送列表
 */
public class MainSmsReportActivity extends Activity implements View.OnClickListener, PopMenuListener {

    private Button backButton;
    private Button refreshButton;
    private Button moreButton;
    private ImageView arrowImage;
    private TextView titleText;
    private LinearLayout networkPanel;
    private LinearLayout smsPanel;
    ListView reportList;
    List<TeacherInfo> reports = new ArrayList<TeacherInfo>();
    ReplyListAdapter reportAdapter;
    TextView successCountText;
    TextView failCountText;
    TextView goingCountText;
    private LinearLayout successPanel;
    private LinearLayout goingPanel;
    private LinearLayout failPanel;
    Handler networkHandler;
    Handler smsHandler;
    private View footerView;
    private MyApplication application;
    AppPreferences userPrefs;
    CookieVerifyUtil cookieVerifier;
    private PopMenu titleMenu;
    /**
     * The order of these entries sets the menu positions 0 and 1 that onMenuItemSelected switches
     * on, and titleText shows the entry that was picked.
     */
    private String[] titles = { "发送报告(网络)", "发送报告(短信)" };
    Dialog progressDialog = null;
    private Calendar calendar = null;
    /**
     * Static, so another screen can ask for a reload through setReloadOnResume; onResume then
     * reloads once and clears the flag.
     */
    public static boolean reloadOnResume = false;
    /**
     * onClick reads these counts: index 0 is passed with status tag +1 (success), index 1 with -1
     * (fail) and index 2 with 0 (sending).
     */
    int[] statusCounts = new int[3];
    //从第一页开始
    int pageIndex = 1;
    /**
     * When zero, onResume returns to page 1 before reloading; when nonzero, onResume keeps the
     * current page and resets the flag to 0.
     */
    int resumeFlag =0;
    //The Toast
    Toast showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
    /**
     * Static, so it counts onCreate calls across all instances; it is only written to the log.
     */
    static int createCount =0;
    public static void setReloadOnResume(boolean reloadOnResume)
    {
        MainSmsReportActivity.reloadOnResume = reloadOnResume;
    }
    private String dateText;
    private String timeText;
    public void initFields() {//字段
        // The month is zero-based, so 1 is added to it. Fields are not zero-padded, so minute 5
        // gives "5分", not "05分".
        dateText = new StringBuilder(String.valueOf(calendar.get(Calendar.YEAR)))
                .append("年").append(calendar.get(Calendar.MONTH) + 1)
                .append("月").append(calendar.get(Calendar.DAY_OF_MONTH))
                .append("日").toString();
        timeText = new StringBuilder(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)))
                .append("时").append(calendar.get(Calendar.MINUTE)).append("分")
                .toString();
        userPrefs = new AppPreferences(this,
                "saveUser");
        cookieVerifier = new CookieVerifyUtil(this);
        // The first network-mode load starts here, before initViews has bound the list and its
        // adapter.
        loadReports();
    }
    @Override
    public void onMenuItemSelected(int position) {
        // The position indexes titles, so only 0 and 1 are valid.
        titleText.setText(titles[position]);
        if (position == 0) {
            networkPanel.setVisibility(View.VISIBLE);
            smsPanel.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.GONE);

        } else if (position == 1) {
            smsPanel.setVisibility(View.VISIBLE);
            networkPanel.setVisibility(View.GONE);
            arrowImage.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
            // Each switch to SMS mode fetches the counts again; switching back to network mode
            // only swaps the panels and keeps the list that is already loaded.
            loadSmsReports();
        }
    }
    //初始化控件
    public void initViews() {
        backButton = (Button) findViewById(R.id.reportBackBtn);
        backButton.setOnClickListener(this);
        refreshButton = (Button) findViewById(R.id.refreshCallBtn);
        refreshButton.setOnClickListener(this);
        refreshButton.setVisibility(View.VISIBLE);

        arrowImage = (ImageView) findViewById(R.id.arrowImg);
        arrowImage.setVisibility(View.GONE);
        reportList = (ListView) findViewById(R.id.reportList);
        reportAdapter = new ReplyListAdapter(this, reports);
        reportList.setAdapter(reportAdapter);
        reportList.setOnItemClickListener(new SmsReportItemClickListener(this));
        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(titles[0]);
        titleText.setOnClickListener(this);
        networkPanel = (LinearLayout) findViewById(R.id.networkPanel);
        smsPanel = (LinearLayout) findViewById(R.id.smsPanel);
        successPanel = (LinearLayout) findViewById(R.id.successPanel);
        successPanel.setOnClickListener(this);
        goingPanel = (LinearLayout) findViewById(R.id.goingPanel);
        goingPanel.setOnClickListener(this);
        failPanel = (LinearLayout) findViewById(R.id.failPanel);
        failPanel.setOnClickListener(this);
        successCountText = (TextView) findViewById(R.id.successCountText);
        failCountText = (TextView) findViewById(R.id.failCountText);
        goingCountText = (TextView) findViewById(R.id.goingCountText);
        //更多
        footerView=getLayoutInflater().inflate(R.layout.more_item,null);
        reportList.addFooterView(footerView);
        moreButton=(Button)findViewById(R.id.moreButton);
        moreButton.setOnClickListener(this);
        titleMenu = new PopMenu(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleMenu.setItems(titles);
        titleMenu.setOnItemSelectedListener(this);
    }
    public void showLoading()//显示正在加载圈
    {
        // Any earlier dialog is dismissed first, so progressDialog holds at most one showing
        // loading dialog.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = DialogUtils.createLoadingDialog(this,"正在获取数据...");
        progressDialog.show();
    }
    //加载发送报告
    public void loadReports()
    {
        // A new handler is assigned for every load, before the dialog is shown and the worker
        // thread is started.
        networkHandler = new SmsReportHandler(this);
        showLoading();
        new LoadSmsListThread(this).start();//加载发送短信报告列表
    }
    public void loadSmsReports()
    {
        smsHandler = new SmsReportStatsHandler(this);
        showLoading();
        new LoadSmsCountThread(this).start();
    }

    // android 监听事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refreshCallBtn://直接点击刷新   显示第一页的数据
                // Refresh returns to the first page before loading.
                pageIndex = 1;
                loadReports();
                break;
            case R.id.reportBackBtn:
                // Back is handed to the parent activity that embeds this one.
                this.getParent().onBackPressed();
                break;
            case R.id.titleText:
                titleMenu.show(v);
                break;
            case R.id.successPanel:
                Intent successIntent = new Intent(this,
                        MainSmsReportState2Activity.class);
                // Each status panel opens the same list screen with a status tag and that status's
                // count; the target screen skips loading when the count is 0.
                successIntent.putExtra("statusTag", +1 );//+1 发送成功
                successIntent.putExtra("statusCount", statusCounts[0]);
                startActivity(successIntent);
                break;
            case R.id.failPanel:
                Intent failIntent = new Intent(this,
                        MainSmsReportState2Activity.class);
                failIntent.putExtra("statusTag", -1);//-1 发送失败
                failIntent.putExtra("statusCount", statusCounts[1]);
                startActivity(failIntent);
                break;
            case R.id.goingPanel:
                Intent goingIntent = new Intent(this,
                        MainSmsReportState2Activity.class);
                goingIntent.putExtra("statusTag", 0);//0 发送中
                goingIntent.putExtra("statusCount", statusCounts[2]);
                startActivity(goingIntent);
                break;
            case R.id.moreButton://点击下一页
                // The page number is advanced before the load starts. The adapter refresh below
                // runs right after the thread starts, before that thread's results can arrive.
                pageIndex++;
                loadReports();//加载本页数据
                reportAdapter.notifyDataSetChanged();//刷新列表
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {//在文件的onCreate()中初始化
        // Counted before super.onCreate, so the log line below includes this creation.
        createCount++;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_report);
        application = (MyApplication) getApplication();
        calendar = Calendar.getInstance();
        Log.d("MainSmsReportActivity","createCount-->"+createCount);
        // initFields comes first because it creates calendar-based text, prefs and the cookie
        // helper, and starts loading; initViews then binds the list to the reports list.
        initFields();
        initViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume of this screen marks the receive-report screen as needing a refresh.
        MainSmsReceiveReportActivity.setNeedsRefresh(true);
        if(reloadOnResume)
        {
            // Example: with resumeFlag 0 and pageIndex 3, the reload shows page 1; with resumeFlag
            // 1, page 3 is reloaded and the flag goes back to 0.
            if(resumeFlag == 0)
            {
                pageIndex =1;
            }
            else
            {
                resumeFlag = 0;
            }
            loadReports();
            // Cleared after the reload, so later resumes do nothing until the flag is set again.
            reloadOnResume = false;
        }
    }
}
