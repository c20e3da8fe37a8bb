/*
 * Pager adapter backed directly by the activity's pages list, so both the page count and each
 * page's fragment come from that list.
 */
package com.pridevex.reim.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class MainPagerAdapter extends FragmentPagerAdapter {

    final MainActivity activity;

    MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return this.activity.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.pages.get(position);
    }

    /**
     * Overriding without calling super skips FragmentPagerAdapter's detach, so a page's fragment
     * stays attached after it leaves the screen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are never torn down
    }

}
