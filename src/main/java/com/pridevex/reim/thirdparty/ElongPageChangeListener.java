/*
 * Fades the tab labels of ElongActivity as its pager is dragged. For the page on the left, the
 * label of the page being left fades out as the next label fades in.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import classes.utils.UiUtils;

class ElongPageChangeListener implements OnPageChangeListener {
  final ElongActivity activity;

  ElongPageChangeListener(ElongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// The offset is 0 when a page is at rest, so nothing changes then. For example, at
		// position 0 with offset 0.3, the train label gets alpha 0.7 and the flight label gets
		// 0.3. Positions other than 0 and 1 are ignored.
		if (positionOffset > 0) {
			switch (position) {
			case 0:
				UiUtils.setAlpha(activity.trainTextView, 1 - positionOffset);
				UiUtils.setAlpha(activity.flightTextView, positionOffset);
				break;
			case 1:
				UiUtils.setAlpha(activity.flightTextView, 1 - positionOffset);
				UiUtils.setAlpha(activity.hotelTextView, positionOffset);
				break;
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageSelected(int position) {}
}
