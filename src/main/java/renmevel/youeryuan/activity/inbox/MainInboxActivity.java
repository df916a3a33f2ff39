/*
 * Shows the inbox list page by page, with a filter menu, a refresh button and a next-page button.
 * Each load shows a loading dialog and starts an InboxFetchThread. MainInboxHandler then closes
 * the dialog and either clears and refills the letters list for page 1 or appends to it for later
 * pages. The list, page number, status text, pop-up menu and cookie check are package fields so
 * the thread, the handler and the click listener can reach them.
 */
package renmevel.youeryuan.activity.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.db.DBHelper;
import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.AnnouncementAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.message.Setting;
import renmevel.youeryuan.model.state.PicState;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.PopMenu;
import renmevel.youeryuan.util.PopMenuListener;

public class MainInboxActivity extends Activity implements View.OnClickListener, PopMenuListener {


    private Button btnBack;
    private Button btnNextPage;
    private Button btnRefresh;
    private Button btnFilter;
    /**
     * Created with the field, so it is bound to the thread that builds the activity and runs
     * handleMessage there.
     */
    Handler handler = new MainInboxHandler(this);
    /**
     * 信件适配器对象
     */
    AnnouncementAdapter adapter;
    MyApplication app;
    /**
     * 收件箱数据
     */
    List<Setting> letters = new ArrayList<Setting>();
    private String[] filterTitles = new String[] {"发布人",
            "时间", "标题"};
    /**
     * Starts at 1 and is only reset to 1 or incremented, so it never drops below 1.
     */
    int pageNumber = 1;
    private Dialog loadingDialog = null;
    private DBHelper dbHelper = new DBHelper(this);
    private View footerView;
    ListView listView;
    PopMenu popMenu;
    TextView statusText;
    CookieVerifyUtil cookieVerify;

    static String logTag = "xiaoming";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maininbox);
        initViews();
        cookieVerify = new CookieVerifyUtil(this);
        PicState.loadedCount = 0;
    }

    /**
     * 显示 toast
     */
    Toast showToast(String errorMessage) {
        Toast toast = Toast.makeText(getApplicationContext(), errorMessage,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 显示 loading 对话框
     */
    private void showLoading() {
        // Any open dialog is dismissed first, so at most one loading dialog exists at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(MainInboxActivity.this,
                "正在加载...");
        loadingDialog.show();
    }

    public void initViews() {
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(MainInboxActivity.this);
        btnFilter = (Button) findViewById(R.id.btnFilter);
        btnFilter.setOnClickListener(this);
        btnRefresh = (Button) findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new AnnouncementAdapter(MainInboxActivity.this, letters);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new InboxItemClickListener(
                this));
        footerView = getLayoutInflater().inflate(
                R.layout.notice_list_footer, null);
        // The footer sits after the letter rows; InboxItemClickListener ignores it by comparing
        // the position with the list size.
        listView.addFooterView(footerView);
        btnNextPage = (Button) findViewById(R.id.button3);
        btnNextPage.setOnClickListener(this);
        popMenu = new PopMenu(this);
        popMenu.setItems(filterTitles);
        popMenu.setOnItemSelectedListener(this);
        statusText = (TextView) findViewById(R.id.txtJudge);
        statusText.setText("");
        app = new MyApplication();

        // The first page is requested as soon as the views are ready.
        loadList(pageNumber);
    }

    @Override
    public void onMenuItemSelected(int selectedIndex) {
        btnFilter.setText(filterTitles[selectedIndex]);
        // Resetting to page 1 makes the next load replace the list rather than append to it; the
        // new filter itself is read from popMenu by the fetch thread.
        pageNumber = 1;
    }

    /**
     * 从等待列表中移除与该信件对应的项
     */
    public void removeFromCache(Setting letter) {
        // Only the first matching id is removed, then the loop stops; the adapter is notified so
        // the rows redraw.
        for (int i = 0; i < PicState.unreadInboxIds.size(); i++) {
            if (PicState.unreadInboxIds.get(i).equals(letter.getHint())) {
                PicState.unreadInboxIds.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 隐藏 loading 对话框
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 获取信件列表
     *
     * @param pageNum 分页编号
     */
    void loadList(int pageNum) {
        showLoading();
        // With the page numbers this class uses, pageNum is at least 1, so the fetch thread starts
        // whether or not offline mode is set.
        if (!app.isOfflineMode() || pageNum >= 1) {
            new InboxFetchThread(this, pageNum).start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btnBack:
                onBackPressed();
                break;
            // 刷新 ListView
            case R.id.btnRefresh:
                // Page 1 makes the handler clear the list before adding the results.
                pageNumber = 1;
                loadList(pageNumber);
                break;
            // 显示筛选
            case R.id.btnFilter:
                popMenu.show(v);
                break;
            case R.id.button3:
                // Later pages are appended by the handler, which scrolls to the first row of the
                // new page.
                pageNumber++;
                loadList(pageNumber);
                break;

        }
    }
}
