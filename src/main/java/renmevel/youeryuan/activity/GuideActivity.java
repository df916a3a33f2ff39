/*
 * Shows the guide pictures in a ViewPager, with one inflated page per drawable. Page changes go to
 * GuidePageChangeListener and the enter button to GuideClickListener. Both listeners receive this
 * activity, whose package-visible fields hold the dots, the indicator, the enter button and the
 * intent that opened the guide.
 */
package renmevel.youeryuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.ArrayList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.ViewPagerAdapter;

/**
 * 引导界面：四页图片，最后一页显示进入按钮；由谁打开写在intent的intent_activity_name里
 */
public class GuideActivity extends Activity
{
	Intent intent;
	View indicatorLayout;
	RadioButton dot1;
	RadioButton dot2;
	RadioButton dot3;
	RadioButton dot4;
	Button enterButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// The intent is kept in a field so the listeners given this activity can read its extras.
		intent = getIntent();

		indicatorLayout = findViewById(R.id.guide_indicator);
		dot1 = (RadioButton) findViewById(R.id.guide_dot1);
		dot2 = (RadioButton) findViewById(R.id.guide_dot2);
		dot3 = (RadioButton) findViewById(R.id.guide_dot3);
		dot4 = (RadioButton) findViewById(R.id.guide_dot4);
		enterButton = (Button) findViewById(R.id.guide_enter);
		enterButton.setOnClickListener(new GuideClickListener(this));

		// 前三页和最后一页的图片
		int[] images = { R.drawable.guide_view_01, R.drawable.guide_view_02, R.drawable.guide_view_03,
				R.drawable.guide_view_04 };
		LayoutInflater inflater = LayoutInflater.from(this);
		ArrayList<View> pages = new ArrayList<View>();
		for (int i = 0; i < images.length; i++)
		{
			// Only the last image gets the last-page layout: with four images, indexes 0 to 2 use
			// viewpager_item_04_guide and index 3 uses viewpager_item_last_guide.
			int layout = i == images.length - 1 ? R.layout.viewpager_item_last_guide : R.layout.viewpager_item_04_guide;
			// The cast requires the root view of both layouts to be an ImageView.
			ImageView page = (ImageView) inflater.inflate(layout, null);
			page.setImageResource(images[i]);
			pages.add(page);
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		viewPager.setAdapter(new ViewPagerAdapter(pages));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
}
