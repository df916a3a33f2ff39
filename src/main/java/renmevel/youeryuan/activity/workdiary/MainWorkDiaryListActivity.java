/*
 * Shows the user's diaries in a list and reloads them through DiaryListRequestThread, with
 * DiaryListResultHandler kept in loadHandler. Reloads happen on create, on search, filter and
 * sort-order taps, after a detail screen reports a change, and on resume when the static
 * refreshOnResume flag is set. reloadPending is set to true before every reload except the
 * sort-order one. A search on the time key first checks the typed date strictly.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.ActivityResultHandler;
import renmevel.youeryuan.adapter.NoticeListAdapter;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Location;
import renmevel.youeryuan.util.PopMenu;
import renmevel.youeryuan.util.PopMenuListener;

public class MainWorkDiaryListActivity extends Activity implements View.OnClickListener,
        ActivityResultHandler, PopMenuListener {

    /**
     * Static flag set through setRefreshOnResume; onResume reloads once when it is true and then
     * clears it.
     */
    public static boolean refreshOnResume = false;

    public static void setRefreshOnResume(boolean refreshOnResume) {
        MainWorkDiaryListActivity.refreshOnResume = refreshOnResume;
    }

    /**
     * 日志列表
     */
    ListView diaryList;

    /**
     * 后退按钮
     */
    private Button backButton;

    /**
     * 更多信息按钮
     */
    private Button sortButton;

    /**
     * 搜索按钮
     */
    private Button searchButton;

    /**
     * 保存日志信息列表
     */
    List<Location> diaries = new ArrayList<Location>();
    /**
     * 日志适配器
     */
    NoticeListAdapter diaryAdapter;
    /**
     * 更多信息菜单项
     */
    PopMenu sortMenu;

    /**
     * 加载handler
     */
    Handler loadHandler;

    /**
     * 认证cookie
     */
    CookieVerifyUtil cookieVerifier;
    /**
     * 菜单项标示
     */
    private String[] sortLabels = {"标题", "时间", "内容"};

    /**
     * 更多菜单的值
     */
    String[] sortKeys = {"title", "time", "content"};

    /**
     * 加载框
     */
    private Dialog loadingDialog = null;

    int sortIndex = 0;

    /**
     * 是否是新数据
     */
    boolean reloadPending = true;

    /**
     * 列表底部的view
     */
    private View footerView;

    private Button filterButton;

    private Button sortOrderButton;

    AutoCompleteTextView dateInput;

    final Toast showToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 加载数据
     */
    private void loadDiaries() {
        // initViews assigns loadHandler before the first call here.
        new DiaryListRequestThread(this).start();
    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        // An open dialog is closed first, so stacked reloads show a single dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    final void hideLoading() {
        // Does nothing when no dialog is open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        backButton = (Button) findViewById(R.id.diary_back_button);
        backButton.setOnClickListener(this);

        sortButton = (Button) findViewById(R.id.diary_sort_button);
        sortButton.setOnClickListener(this);

        searchButton = (Button) findViewById(R.id.task_info_search_button);
        searchButton.setOnClickListener(this);

        diaryList = (ListView) findViewById(R.id.diary_list);
        // The adapter wraps the diaries field itself, so the list shows whatever that list holds.
        diaryAdapter = new NoticeListAdapter(this, diaries);
        diaryList.setAdapter(diaryAdapter);
        diaryList.setOnItemClickListener(new DiaryItemClickListener(this));

        sortMenu = new PopMenu(this);
        // Menu labels line up index by index with sortKeys: title, time, content.
        sortMenu.setItems(sortLabels);
        sortMenu.setOnItemSelectedListener(this);

        footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        diaryList.addFooterView(footerView);

        filterButton = (Button) findViewById(R.id.filter_button);
        filterButton.setOnClickListener(this);

        sortOrderButton = (Button) findViewById(R.id.sort_order_filter_button);
        sortOrderButton.setOnClickListener(this);

        dateInput = (AutoCompleteTextView) findViewById(R.id.task_info_date_input);

        // The first load runs once the views exist, with loadHandler assigned before the thread
        // starts.
        showLoading();
        loadHandler = new DiaryListResultHandler(this);
        loadDiaries();
    }

    @Override
    public void onMenuItemSelected(int index) {
        // Only the label changes; the key is read from sortMenu's selected index when search is
        // tapped.
        sortButton.setText(sortLabels[index]);
    }

    /**
     * 处理返回结果
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("返回到onActivityResult函数");
        // A reload needs requestCode 1, RESULT_OK and an isDelete extra that is neither null nor
        // "-1"; the detail screen's back button sends "-1".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            System.out.println("requestCode == 1 && resultCode == Activity.RESULT_OK");
            String isDeleted = data.getStringExtra("isDelete");
            if (isDeleted != null && !"-1".equals(isDeleted)) {
                reloadPending = true;
                showLoading();
                loadDiaries();
            }
        }
    }

    public boolean isValidDate(String source) {
        // Parsing is strict and must consume the whole string. So "2013年9月1日" passes, while
        // "2013年13月1日" and trailing text after the date are rejected.
        SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日");
        f.setLenient(false);
        boolean isValid = false;
        try {
            // Bad text throws ParseException here and isValid stays false; the second,
            // position-based parse then shows how far the date reached.
            f.parse(source);
            ParsePosition pos = new ParsePosition(0);
            f.parse(source, pos);
            // Example: "2013年9月1日x" parses up to the x, so the index falls short of the length and
            // the date fails.
            isValid = pos.getIndex() == source.length();
        } catch (ParseException e) {
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        // A plain pass-through to the base class; the back button calls it directly.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.diary_back_button:
                onBackPressed();
                break;
            case R.id.diary_sort_button:
                sortMenu.show(view);
                break;
            case R.id.task_info_search_button:
                // The key comes from the menu's selected index into sortKeys; only "time" (index
                // 1) checks the date first.
                if (sortKeys[(sortMenu.getSelectedIndex())].equals("time")) {
                    if (isValidDate(dateInput.getText().toString())) {
                        reloadPending = true;
                        showLoading();
                        loadDiaries();
                    } else {
                        // An invalid date starts no load; the dialog's confirm button runs
                        // SearchClearListener.
                        new AlertDialog.Builder(this).setTitle("日期格式不正确").setIcon(R.drawable.warning).setMessage("时间格式为：2013年9月1日")
                                .setPositiveButton("确定", new SearchClearListener(this)).create().show();
                    }
                } else {
                    reloadPending = true;
                    showLoading();
                    loadDiaries();
                }
                break;
            case R.id.filter_button:
                reloadPending = true;
                showLoading();
                loadDiaries();
                break;
            case R.id.sort_order_filter_button:
                // The only reload that leaves reloadPending false.
                reloadPending = false;
                showLoading();
                loadDiaries();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_diary_list);
        // cookieVerifier must exist before initViews starts the first load.
        cookieVerifier = new CookieVerifyUtil(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume; one set flag gives one reload.
        if (refreshOnResume) {
            reloadPending = true;
            showLoading();
            loadDiaries();
            System.out.println("ListActivity OnResume---->");
            // Cleared once the load has started, so the next resume does not reload again.
            refreshOnResume = false;
        }

    }
}
