/*
 * Keeps the main screen's tab bar and data in step with swipes on its ViewPager. Selecting a page
 * stores its index with ReimApplication, dragging cross-fades the icons of the two tabs around the
 * drag, and when a swipe starts settling, the page it lands on has its data refreshed through
 * MainActivity.
 */
package com.pridevex.reim.main;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import classes.utils.ReimApplication;
import classes.widget.TabItem;

class MainPageChangeListener implements OnPageChangeListener
{
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index)
    {
        ReimApplication.setCurrentPage(index);
    }

    @Override
    public void onPageScrolled(int index, float alpha, int offset)
    {
        // alpha is how far the drag has moved from page index toward index + 1, so at 0.25 the
        // left tab's icon shows at 0.75 and the right one at 0.25; at rest it is 0, and nothing is
        // read.
        if (alpha > 0)
        {
            TabItem leftTab = activity.tabs.get(index);
            TabItem rightTab = activity.tabs.get(index + 1);

            leftTab.setIconAlpha(1 - alpha);
            rightTab.setIconAlpha(alpha);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (state == ViewPager.SCROLL_STATE_SETTLING)
        {
            // Only indexes 0, 1 and 3 have a refresh here, so settling on index 2 refreshes
            // nothing.
            int index = activity.pager.getCurrentItem();
            if (index == 0)
            {
                activity.refreshHome();
            }
            else if (index == 1)
            {
                activity.refreshReports(false);
                activity.refreshReportBadges();
            }
            else if (index == 3)
            {
                activity.refreshMe(false);
            }
        }
    }
}
