/*
 * Hosts two embedded activities, the baby data list and the service screen, as tabs over a
 * swipeable pager, and passes both of them the class name and id from its own intent. A
 * LocalActivityManager created in onCreate runs the children. Their decor views become the
 * ViewPager pages, while the TabHost shows the indicator buttons, and listener objects handle tab
 * and page changes. The lifecycle overrides forward pause, resume, stop and destroy to the
 * manager, so the children follow this activity.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.ViewPagerAdapter;

public class MainBabyFilesActivity extends MMYActivity {
    public int currentTab = 0;
    private ArrayList<View> viewList;
    private Intent dataIntent, serviceIntent;
    /**
     * Holds each tab's indicator icon in creation order, so index 0 is the data tab and index 1
     * the service tab.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private LocalActivityManager localActivityManager = null;
    TabHost tabHost = null;
    ViewPager viewPager = null;
    private String classId, className;

    /**
     * Launches the child activity under id s through the local manager and returns its window's
     * decor view, which becomes a pager page.
     */
    private View getTabView(String s, Intent intent) {

        Log.d("EyeAndroid", "getView() called! id = " + s);

        return this.localActivityManager.startActivity(s, intent).getDecorView();

    }


    /**
     * Inflates the bottombar layout, sets the given icon and label resources, and records the icon
     * view in imageViews.
     */
    public View createTabIndicator(int icon_view_res, int name_res) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.bottombar,
                null);
        ImageView imageView = (ImageView) view.findViewById(R.id.buttonhead);
        imageView.setImageResource(icon_view_res);

        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(name_res);
        imageViews.add(imageView);
        return view;
    }

    public void initViews() {
        tabHost = (TabHost) findViewById(R.id.tabHost);
        // The setup(LocalActivityManager) form is needed because the tab content is given as
        // intents, and the TabHost launches those through the manager.
        tabHost.setup();
        tabHost.setup(localActivityManager);
        tabHost.setOnTabChangedListener(new BabyFilesTabChangeListener(this));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }


    public void setupTabs() {
        className = getIntent().getStringExtra("intent_className");
        classId = getIntent().getStringExtra("intent_classId");

        // Both children get the same two class extras; MainBabyFilesDataActivity reads them in
        // readIntent.
        dataIntent = new Intent(this, MainBabyFilesDataActivity.class);
        dataIntent.putExtra("intent_className", className);
        dataIntent.putExtra("intent_classId", classId);
        serviceIntent = new Intent(this, MainBabyFilesServiceActivity.class);
        serviceIntent.putExtra("intent_className", className);
        serviceIntent.putExtra("intent_classId", classId);
        viewList = new ArrayList<View>();
        // These pages are started under the class names as ids. The tabs below use the tag strings
        // as ids, so the TabHost launches separate instances for its content. That is why
        // MainBabyFilesDataActivity counts its creations in visitCount.
        viewList.add(getTabView("MainBabyFilesDataActivity", dataIntent));
        viewList.add(getTabView("MainBabyFilesServiceActivity", serviceIntent));
        ViewPagerAdapter myPagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(myPagerAdapter);
        View view1, view2;

        view1 = createTabIndicator(R.drawable.tab1, R.string.tab_name_listviewfragment);
        view2 = createTabIndicator(R.drawable.tab3, R.string.tab_name_settingfragment);
        tabHost.addTab(tabHost.newTabSpec("tabBabyFilesTag1").setIndicator(view1).setContent(dataIntent));
        tabHost.addTab(tabHost.newTabSpec("tabBabyFiles2").setIndicator(view2).setContent(serviceIntent));
        tabHost.setCurrentTabByTag("tabBabyFilesTag1");
    }

    @Override
    public void onBackPressed() {
        // Resets the children's static counters to 1 before leaving, so the next visit begins with
        // a creation that loads data (see MainBabyFilesDataActivity.onCreate).
        MainBabyFilesDataActivity.visitCount = 1;
        MainBabyFilesServiceActivity.launchCount = 1;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("MainBabyFileActivity", "------a0---------");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabhost_frame);
        // The manager must exist and have received dispatchCreate before initViews and setupTabs,
        // since tabHost.setup and getTabView both use it.
        this.localActivityManager = new LocalActivityManager(this, true);
        this.localActivityManager.dispatchCreate(savedInstanceState);

        initViews();
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        // Passing isFinishing() lets the manager finish the children too when this activity itself
        // is finishing.
        localActivityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        localActivityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onResume() {
        localActivityManager.dispatchResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        localActivityManager.dispatchStop();
        super.onStop();
    }

}
