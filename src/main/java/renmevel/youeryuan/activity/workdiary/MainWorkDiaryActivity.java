/*
 * Hosts the work diary list and publish screens as child activities embedded in a ViewPager,
 * switched by two radio tabs or by swiping. A LocalActivityManager starts each child and supplies
 * its decor view as a page. This activity forwards its own lifecycle calls and activity results to
 * that manager's children. Page 0 is the list and page 1 the publish screen, although publish is
 * started first.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.ActivityResultHandler;
import renmevel.youeryuan.activity.homebook.MMYActivity;

/**
 * 工作日志主页面：日志列表，发布日志
 */
public class MainWorkDiaryActivity extends MMYActivity {

    /**
     * 通过标签切换的滑动框widget
     */
    ViewPager pager;

    /**
     * 滑动框的内容view（日志列表和日志发布）
     */
    List<View> pageViews;

    /**
     * 滑动框当前选中的内容的index
     */
    int pageIndex;

    /**
     * 第一个标签按钮
     */
    RadioButton firstTab;

    /**
     * 第二个标签按钮
     */
    RadioButton secondTab;

    /**
     * 管理view
     */
    private LocalActivityManager activityManager = null;

    /**
     * view和activity的绑定adapter
     */
    DiaryPagerAdapter pagerAdapter = null;

    /**
     * 启动子activity
     *
     * @param id
     * @param intent
     * @return
     */
    final View startChildActivity(String id, Intent intent) {
        // Returns the child's window decor view for use as a pager page; activityManager must
        // already exist, so this only works after onCreate has created it.
        return activityManager.startActivity(id, intent).getDecorView();
    }

    /**
     * 初始化页面
     */
    private void setupPager() {
        pageViews = new ArrayList<View>();
        // The adapter gets the same list object that is filled below, so the pages added
        // afterwards are the ones it shows.
        pagerAdapter = new DiaryPagerAdapter(this, pageViews);
        View v1 = startChildActivity("MainWorkDiaryPublishActivity",
                new Intent(this, MainWorkDiaryPublishActivity.class));
        View v2 = startChildActivity("MainWorkDiaryListActivity",
                new Intent(this, MainWorkDiaryListActivity.class));
        // Added in reverse of start order, so the list view is page 0 and the publish view page 1.
        pageViews.add(v2);
        pageViews.add(v1);
        pager = (ViewPager) findViewById(R.id.workdiary_pager);
        // ViewPager raises a limit below 1 to 1, so the other page is still kept alive.
        pager.setOffscreenPageLimit(0);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // Swipes are reported to TabPageChangeListener, which is given this activity.
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * 初始化标签按钮
     */
    public void setupTabs() {
        firstTab = (RadioButton) findViewById(R.id.diary_tab_1);
        secondTab = (RadioButton) findViewById(R.id.diary_tab_2);
        // Each tab gets its own listener class, both bound to this activity.
        firstTab.setOnCheckedChangeListener(new ListTabCheckListener(this));
        secondTab.setOnCheckedChangeListener(new PublishTabCheckListener(this));
    }

    /**
     * 处理返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results come back to this host, so they are passed to whichever child is current, but
        // only if it implements ActivityResultHandler.
        Activity activity = activityManager.getCurrentActivity();
        if (activity instanceof ActivityResultHandler) {
            ActivityResultHandler handler = (ActivityResultHandler) activity;
            // Any exception from the child's handler is printed and swallowed, and the base call
            // below still runs.
            try {
                handler.handleActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建view
     *
     */
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workdiary_container);
        // The manager must be created and given the saved state before setupPager starts the
        // children.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        setupPager();
        setupTabs();
        Intent intent = this.getIntent();
        // The launching intent is returned as this activity's result with an intent_tag extra.
        intent.putExtra("intent_tag", "MainTaskInfoActivity");
        setResult(RESULT_OK, intent);
    }

    /**
     * 销毁ativity
     */
    @Override
    protected void onDestroy() {
        // Children are destroyed first, told whether this activity is finishing.
        activityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

    /**
     * 暂停activity
     */
    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        // Children pause before the host, with the same finishing flag.
        activityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    /**
     * 重新启动时执行
     */
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // The children resume before the host's own onResume.
        activityManager.dispatchResume();
        super.onResume();
    }

    /**
     * 停止时执行
     */
    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        // The children are stopped before the host stops.
        activityManager.dispatchStop();
        super.onStop();
    }

}
