/*
 * Hosts five child activities as pages of one ViewPager. A LocalActivityManager runs each child,
 * and the root view of each child's window becomes a page. Five radio buttons each get their own
 * check listener bound to this activity, and a page change listener is attached to the pager. The
 * manager must be created and given dispatchCreate before initViewPager runs, because
 * createTabView starts the children through it. Each lifecycle callback here is forwarded to the
 * manager so the children pause, resume, stop and are destroyed along with the host.
 */
package renmevel.youeryuan.activity.sms;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;

public class MainSmsActivity extends MMYActivity{
	List<View> tabViews ;
	
	ViewPager viewPager ;
	
	ViewPagerAdapter pagerAdapter = null ;
	
	RadioButton receiveReportRadio ;
	RadioButton reportRadio ;
	RadioButton kindergardenRadio ;
	RadioButton classRadio ;
	RadioButton personalRadio ;

	private LocalActivityManager localActivityManager = null ;
	
	int currentTab ;

	/**
	 * Starts the child activity under the given id through the manager and returns the root view
	 * of its window, so the page shows that activity's whole layout.
	 */
	final View createTabView( final String id, final Intent intent ){
        return localActivityManager.startActivity( id, intent ).getDecorView();
	}

	private void initViewPager(){
		tabViews = new ArrayList<View>();

		pagerAdapter = new ViewPagerAdapter(this, tabViews);

		View receiveReportView = createTabView("MainSmsReceiveReportActivity", new Intent(this, MainSmsReceiveReportActivity.class));
		View reportView = createTabView("MainSmsReportActivity", new Intent(this, MainSmsReportActivity.class));
		View kindergardenView = createTabView( "MainSmsKindergardenActivity", new Intent(this, MainSmsKindergardenActivity.class));
		View classView = createTabView( "MainSmsClassActivity", new Intent(this, MainSmsClassActivity.class));
		View personalView = createTabView( "MainSmsPersonalActivity", new Intent(this, MainSmsPersonalActivity.class));

		// 向ViewPager中添加选项卡页面（与创建顺序相反）
		tabViews.add(personalView);
		tabViews.add(classView);
		tabViews.add(kindergardenView);
		tabViews.add(reportView);
		tabViews.add(receiveReportView);

		 viewPager = (ViewPager) findViewById(R.id.view_pager);

		// ViewPager raises any limit below 1 to 1, so one page on each side of the current one
		// stays attached.
		viewPager.setOffscreenPageLimit(0);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(new MainSmsPageChangeListener(this));

	}
	public void initRadioButtons(){
		receiveReportRadio = (RadioButton) findViewById(R.id.radio_button_receive_report);
		reportRadio = (RadioButton) findViewById(R.id.radio_button_report);
		kindergardenRadio = (RadioButton) findViewById(R.id.radio_button_kindergarten);
		classRadio = (RadioButton) findViewById(R.id.radio_button_class);
		personalRadio = (RadioButton) findViewById(R.id.radio_button_personal);


		receiveReportRadio.setOnCheckedChangeListener(new MainSmsPersonalTabListener(this));
		reportRadio.setOnCheckedChangeListener(new ClassTabCheckListener(this));
		kindergardenRadio.setOnCheckedChangeListener(new KindergartenTabCheckListener(this));
		classRadio.setOnCheckedChangeListener(new ReportTabCheckListener(this));
		personalRadio.setOnCheckedChangeListener(new ReceiveReportTabCheckListener(this));

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_sms);
		// Passing true keeps at most one child activity resumed at a time.
		this.localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);

		// 初始化所有组件
		initViewPager();
		initRadioButtons();

		// The launching intent is reused as the result and tagged under "intent_tag", so the
		// caller gets RESULT_OK with that extra once this activity finishes.
		Intent intent = getIntent();
		intent.putExtra("intent_tag", "MainHomeBookActivity");
		setResult(RESULT_OK, intent);
	}

	@Override
	protected void onDestroy() {
		// Each lifecycle step reaches the child activities before the host's own super call, and
		// isFinishing() tells the manager whether the host is really finishing.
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
