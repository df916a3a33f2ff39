/*
 * Hosts four child activities inside one ViewPager. A LocalActivityManager starts each child, and
 * that child's decor view becomes a page; bottom radio tabs and a page-change listener keep the
 * tab and page in step. Lifecycle calls are forwarded to the manager so the children pause,
 * resume, stop and are destroyed with this activity. Activity results are routed to whichever
 * child is current.
 */
package renmevel.youeryuan.activity.homebook;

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

public class MainHomeBookActivity extends MMYActivity {
	RadioButton firstTab;
	RadioButton secondTab;
	RadioButton thirdTab;
	RadioButton fourthTab;
	int currentPage;
	ViewPager pager;
	List<View> pageViews;
	private LocalActivityManager activityManager = null;
	BookPagerAdapter pagerAdapter = null;
	/**
	 * 标准函数，添加新的Activity
	 * 
	 * @param tag
	 * @param intent
	 * @return 新Activity的视图
	 */
	final View startChildActivity(String tag, Intent intent) {
		// Needs activityManager to exist and to have received dispatchCreate, which onCreate does
		// before setupPager runs.
		return (activityManager.startActivity(tag, intent)).getDecorView();
	}

	/**
	 * 初始化pageView
	 */
	private void setupPager() {
		pageViews = new ArrayList<View>();
		// 初始化ViewPager
		pagerAdapter = new BookPagerAdapter(this, pageViews);
		View home = this.startChildActivity("MainHomeBookHomeActivity",
				new Intent(this, MainHomeBookHomeActivity.class));
		View history = this.startChildActivity("MainHomeBookHistoryActivity",
				new Intent(this, MainHomeBookHistoryActivity.class));
		View tremPage = this.startChildActivity("MainHomeBookTremActivity",
				new Intent(this, MainHomeBookTremActivity.class));
		View schoolPage = this.startChildActivity("MainHomeBookSchoolActivity",
				new Intent(this, MainHomeBookSchoolActivity.class));

		// Pages are added in the reverse of the start order: index 0 is school, 1 the Trem page, 2
		// history and 3 home. This matches the first to fourth tabs bound in bindTabs.
		pageViews.add(schoolPage);
		pageViews.add(tremPage);
		pageViews.add(history);
		pageViews.add(home);

		pager = (ViewPager) findViewById(R.id.viewpager);
		// ViewPager treats an off-screen limit below 1 as 1, so neighbouring pages are still kept
		// alive.
		pager.setOffscreenPageLimit(0);
		pager.setAdapter(pagerAdapter);// 设置适配器
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * 绑定底部分页
	 */
	public void bindTabs() {
		firstTab = (RadioButton) findViewById(R.id.rb_homebook_tabbar_school);
		secondTab = (RadioButton) findViewById(R.id.rb_homebook_tabbar_trem);
		thirdTab = (RadioButton) findViewById(R.id.rb_homebook_tabbar_history);
		fourthTab = (RadioButton) findViewById(R.id.rb_homebook_tabbar_home);
		firstTab.setOnCheckedChangeListener(new SchoolTabListener(this));
		secondTab.setOnCheckedChangeListener(new TremTabCheckListener(this));
		thirdTab.setOnCheckedChangeListener(new HistoryTabCheckedListener(this));
		fourthTab.setOnCheckedChangeListener(new HomeTabCheckListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the child current in the manager gets the result, and only if it implements
		// ActivityResultHandler. Its exceptions are printed and do not stop
		// super.onActivityResult.
		Activity subActivity = activityManager.getCurrentActivity();
		if (subActivity instanceof ActivityResultHandler) {
			try {
				((ActivityResultHandler) subActivity).handleActivityResult(requestCode,resultCode, data);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpage_viewpager);
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		setupPager();// 设值pageview
		bindTabs();// 绑定tabs
		Intent intent = this.getIntent();
		// Returns RESULT_OK to the starter with an intent_tag extra naming this activity.
		intent.putExtra("intent_tag", "MainHomeBookActivity");
		setResult(RESULT_OK, intent);
	}

	@Override
	protected void onDestroy() {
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
