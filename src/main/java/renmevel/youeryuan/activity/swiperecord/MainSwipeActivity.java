/*
 * Hosts the swipe-record screens as two embedded activities, shown both as tabs and as ViewPager
 * pages. A LocalActivityManager starts MainSwipeStatisticsActivity and MainSwipeDetailActivity,
 * and their decor views become the pages; the TabHost gets the same intents with custom
 * indicators. MainSwipeTabListener moves the pager when a tab changes, and every lifecycle
 * callback is forwarded to the manager.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.ViewPagerAdapter;
import renmevel.youeryuan.application.MyApplication;

public class MainSwipeActivity extends MMYActivity {

	private Intent statisticsIntent;
	private Intent detailIntent;
	private ArrayList<View> pageViews;
	private MyApplication app;
	private List<ImageView> indicatorViews = new ArrayList<ImageView>();
	private LocalActivityManager activityManager = null;
	TabHost tabHost;
	ViewPager viewPager;
	int tabIndex = 0;

	/**
	 * Starts the child activity under id with intent and returns its window's decor view for use
	 * as a page; activityManager must already exist.
	 */
	private View getTabView(String id, Intent intent) {
		Log.d("EyeAndroid", "getView() called! id = " + id);
		Window window = activityManager.startActivity(id, intent);
		return window.getDecorView();
	}

	public void initTabsAndPager() {
		this.tabHost = (TabHost) findViewById(R.id.tabHost_swipe_main);
		this.tabHost.setup();
		// Setting up with the activity manager is what lets the tabs take intents as content.
		this.tabHost.setup(this.activityManager);
		this.tabHost
				.setOnTabChangedListener(new MainSwipeTabListener(this));
		this.viewPager = (ViewPager) findViewById(R.id.viewPager_swipe_main);
		this.viewPager.setOnPageChangeListener(new SwipePageChangeListener(this));
	}

	public void setupPagesAndTabs() {
		this.statisticsIntent = new Intent(this,
				MainSwipeStatisticsActivity.class);
		this.detailIntent = new Intent(this, MainSwipeDetailActivity.class);
		this.pageViews = new ArrayList<View>();

		// Page order is fixed: statistics at index 0 and detail at index 1. This matches the
		// indices MainSwipeTabListener sets for tabSwipeTag1 and tabSwipeTag2, so those tags must
		// not change.
		View v1 = getTabView("MainSwipeStatisticsActivity",
				this.statisticsIntent);
		this.pageViews.add(v1);
		View v2 = getTabView("MainSwipeDetailActivity",
				this.detailIntent);
		this.pageViews.add(v2);
		ViewPagerAdapter adapter = new ViewPagerAdapter(this.pageViews);
		this.viewPager.setAdapter(adapter);
		View tab1Indicator = createTabIndicator(R.drawable.swipe_statistics_selector, R.string.statistics);
		View tab2Indicator = createTabIndicator(R.drawable.swipe_detail_selector, R.string.detail_record);
		this.tabHost.addTab(this.tabHost
				.newTabSpec("tabSwipeTag1")
				.setIndicator(tab1Indicator).setContent(this.statisticsIntent));
		this.tabHost.addTab(this.tabHost
				.newTabSpec("tabSwipeTag2")
				.setIndicator(tab2Indicator).setContent(this.detailIntent));
	}
	
	/**
	 * Inflates one tab indicator with the given icon and title resources; each icon view is also
	 * appended to indicatorViews in creation order.
	 */
	public View createTabIndicator(int drawable, int text) {
		RelativeLayout v = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_indicator_view, null);
		ImageView imageViewIcon = (ImageView) v.findViewById(R.id.imgIcon);
		imageViewIcon.setImageResource(drawable);
		TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
		txtTitle.setText(text);
		indicatorViews.add(imageViewIcon);
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.acivity_swipe_main);
		this.app = (MyApplication) this.getApplicationContext();
		// The manager must exist and be told of creation before initTabsAndPager hands it to the
		// TabHost and setupPagesAndTabs starts children through it.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstance);
		initTabsAndPager();
		setupPagesAndTabs();
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle step is passed to the manager so the embedded activities pause, resume,
		// stop and are destroyed along with this one.
		activityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		activityManager.dispatchPause(isFinishing());
		super.onPause();
	}

	@Override
	protected void onResume() {
		activityManager.dispatchResume();
		super.onResume();
	}

	@Override
	protected void onStop() {
		activityManager.dispatchStop();
		super.onStop();
	}
}
