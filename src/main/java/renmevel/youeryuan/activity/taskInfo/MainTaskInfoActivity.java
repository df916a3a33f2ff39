/*
 * Hosts two embedded activities, a list and a publish screen, as the pages of a ViewPager. Each
 * one is started through a LocalActivityManager and shown by its decor view. Radio tabs and a
 * page-change listener keep the tab and the page in step. Each lifecycle callback is forwarded to
 * the manager, so the embedded activities follow the host. Results meant for an embedded activity
 * arrive here and go to the current one when it implements SelectionResultCallback.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;

public class MainTaskInfoActivity extends MMYActivity {

	RadioButton firstTab;
	RadioButton secondTab;
	ViewPager pager;
	int pageIndex;
	List<View> pages;
	private LocalActivityManager localActivityManager = null;
	TaskPagerAdapter pagerAdapter = null;
	private SelectionResultCallback resultReceiver;
	private CookieVerifyUtil cookieVerifier;

	/**
	 * Starts, or brings back, the embedded activity under this id and returns its window's decor
	 * view for use as a page.
	 */
	final View startSubActivity(String paramString, Intent intent) {
		return this.localActivityManager.startActivity(paramString, intent)
				.getDecorView();
	}

	private void setupViewPager() {
		this.pages = new ArrayList<View>();
		this.pagerAdapter = new TaskPagerAdapter(this, this.pages);
		// The publish screen is started first but added second, so page 0 is the list and page 1
		// is the publish view.
		View publishView = startSubActivity("MainTaskInfoPublishActivity",
				new Intent(this, MainTaskInfoPublishActivity.class));
		View listView = startSubActivity("MainTaskInfoListActivity",
				new Intent(this, MainTaskInfoListActivity.class));
		this.pages.add(listView);
		this.pages.add(publishView);
		this.pager = ((ViewPager) findViewById(R.id.task_info_view));
		// ViewPager raises values below 1 to its default of 1, so the neighbouring page stays
		// attached.
		this.pager.setOffscreenPageLimit(0);
		this.pager.setAdapter(this.pagerAdapter);
		this.pager.setCurrentItem(0);
		this.pager
				.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	public void setupTabs() {
		this.firstTab = ((RadioButton) findViewById(R.id.task_info_list));
		this.secondTab = ((RadioButton) findViewById(R.id.task_info_publish));
		this.firstTab
				.setOnCheckedChangeListener(new CheckedListTabListener(this));
		this.secondTab
				.setOnCheckedChangeListener(new CheckedPublishTabListener(this));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the embedded activity the manager reports as current can receive the result.
		Activity subActivity = localActivityManager.getCurrentActivity();

		if (subActivity instanceof SelectionResultCallback) {
			resultReceiver = (SelectionResultCallback) subActivity;
			// Page 1 is always the publish view, whichever embedded activity receives the result.
			View view = pages.get(1);
			// A failure in the callback is printed and swallowed, so the superclass still gets the
			// result.
			try {
				resultReceiver.onSelectionResult(view, requestCode, resultCode, data);
			} catch (Exception ex) {
				System.out.println(ex);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_task_info);
		// Single mode is on, and dispatchCreate must run before setupViewPager starts any embedded
		// activity.
		this.localActivityManager = new LocalActivityManager(this, true);
		this.localActivityManager.dispatchCreate(paramBundle);
		this.cookieVerifier = new CookieVerifyUtil(this);
		setupViewPager();
		setupTabs();
		// The result set here carries an intent_tag extra naming this screen, for whoever started
		// it.
		Intent intent = getIntent();
		intent.putExtra("intent_tag", "MainTaskInfoActivity");
		this.setResult(RESULT_OK, intent);
	}

	protected void onDestroy() {
		this.localActivityManager.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	protected void onPause() {
		this.localActivityManager.dispatchPause(isFinishing());
		super.onPause();
	}

	protected void onResume() {
		this.localActivityManager.dispatchResume();
		super.onResume();
		// If the cookie check fails on resume, the screen closes and the verify-failed dialog is
		// shown.
		if (!this.cookieVerifier.isVerified()) {
			this.finish();
			this.cookieVerifier.showVerifyFailedDialog();
		}
	}

	protected void onStop() {
		this.localActivityManager.dispatchStop();
		super.onStop();
	}
}
