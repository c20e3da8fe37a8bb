/*
 * Cross-fades the two tab labels while the pager is dragged between pages. Page selection and
 * scroll-state changes are ignored.
 */
package com.pridevex.reim.me;

import android.support.v4.view.ViewPager;

import classes.utils.UiUtils;

class MessageListPageChangeListener implements ViewPager.OnPageChangeListener {

    final MessageListActivity activity;

    MessageListPageChangeListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only a drag out of page 0 changes alpha: at offset 0.25 allTab gets 0.75 and unreadTab
        // gets 0.25. A zero offset or any other position leaves both alone.
        if (positionOffset > 0) {
            switch (position) {
                case 0: {
                    UiUtils.setViewAlpha(activity.allTab, 1 - positionOffset);
                    UiUtils.setViewAlpha(activity.unreadTab, positionOffset);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
