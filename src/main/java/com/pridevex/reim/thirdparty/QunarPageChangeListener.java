/*
 * Fades the tab labels of QunarActivity while its pager is dragged. Moving off a page fades that
 * page's label out and fades the next one in by the same fraction.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import classes.utils.UiUtils;

class QunarPageChangeListener implements OnPageChangeListener {
  final QunarActivity activity;

  QunarPageChangeListener(QunarActivity owner) {
    activity = owner;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // An offset of 0 means the page is at rest, so nothing changes then. For example, at position
    // 1 with offset 0.25, the flight label gets alpha 0.75 and the hotel label gets 0.25.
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
  public void onPageSelected(int position) {

  }
}
