/*
 * Supplies ElongActivity's ViewPager with the fragments from activity.fragments, one page per list
 * entry, in list order. FragmentPagerAdapter calls getItem only for a position that has no
 * fragment yet.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ElongPagerAdapter extends FragmentPagerAdapter {
	final ElongActivity activity;

  ElongPagerAdapter(ElongActivity activity, FragmentManager fm) {
    super(fm);
		this.activity = activity;
  }

	@Override
	public Fragment getItem(int i) {
		return activity.fragments.get(i);
	}
	
	@Override
	public int getCount() {
		return activity.fragments.size();
  }
}
