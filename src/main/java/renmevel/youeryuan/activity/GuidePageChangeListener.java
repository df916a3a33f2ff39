/*
 * Keeps GuideActivity's page indicator in step with the ViewPager. Each time a page is selected,
 * it checks the one dot of four that matches the page and shows the enter button only on the last
 * page.
 */
package renmevel.youeryuan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{

	final GuideActivity guideActivity;

	public GuidePageChangeListener(GuideActivity guideActivity)
	{
		this.guideActivity = guideActivity;
	}

	/**
	 * Scroll state and scroll offset events are left empty; only the settled page selection drives
	 * the indicator.
	 */
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Positions 0 to 3 map to dot1 through dot4. Any other position matches no case and leaves
		// the indicator as it was, so a fifth page would need both a new case and a new dot.
		switch (position)
		{
			case 0:
				guideActivity.indicatorLayout.setVisibility(View.VISIBLE);
				guideActivity.dot1.setChecked(true);
				guideActivity.dot2.setChecked(false);
				guideActivity.dot3.setChecked(false);
				guideActivity.dot4.setChecked(false);
				guideActivity.enterButton.setVisibility(View.GONE);
				break;
			case 1:
				guideActivity.indicatorLayout.setVisibility(View.VISIBLE);
				guideActivity.dot1.setChecked(false);
				guideActivity.dot2.setChecked(true);
				guideActivity.dot3.setChecked(false);
				guideActivity.dot4.setChecked(false);
				guideActivity.enterButton.setVisibility(View.GONE);
				break;
			case 2:
				guideActivity.indicatorLayout.setVisibility(View.VISIBLE);
				guideActivity.dot1.setChecked(false);
				guideActivity.dot2.setChecked(false);
				guideActivity.dot3.setChecked(true);
				guideActivity.dot4.setChecked(false);
				guideActivity.enterButton.setVisibility(View.GONE);
				break;
			case 3:
				guideActivity.indicatorLayout.setVisibility(View.VISIBLE);
				guideActivity.dot1.setChecked(false);
				guideActivity.dot2.setChecked(false);
				guideActivity.dot3.setChecked(false);
				guideActivity.dot4.setChecked(true);
				// Position 3 is the final page, so only here does the enter button become visible;
				// swiping back to an earlier page hides it again.
				guideActivity.enterButton.setVisibility(View.VISIBLE);
				break;
		}

	}

}
