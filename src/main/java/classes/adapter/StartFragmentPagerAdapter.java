/*
 * Serves a list of start-flow fragments to a ViewPager and lets one page be swapped in place.
 * replaceFragment updates the list and drops the old fragment from the FragmentManager. On the
 * next notifyDataSetChanged, getItemPosition reports any fragment whose slot now holds a different
 * type as gone, so the pager rebuilds that page.
 */
package classes.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridevex.reim.start.CompleteInfoFragment;
import com.pridevex.reim.start.PasswordFragment;
import com.pridevex.reim.start.SetPasswordFragment;
import com.pridevex.reim.start.SignUpFragment;
import com.pridevex.reim.start.VerifyFragment;
import com.pridevex.reim.start.UsernameFragment2;

import java.util.List;

public class StartFragmentPagerAdapter extends FragmentPagerAdapter {

	private FragmentManager fragmentManager;
	private List<Fragment> fragments;

	public StartFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments)
	{
		super(fm);
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	public int getCount()
	{
		return fragments.size();
	}

	public Fragment getItem(int index)
	{
		return fragments.get(index);
	}

	public int getItemPosition(Object item)
	{
		// The first three types are checked against slot 1 and the last three against slot 2. The
		// list needs an index 2 whenever the item is one of the last three types, or get throws.
		if (item instanceof UsernameFragment2 && !(fragments.get(1) instanceof UsernameFragment2))
		{
			return POSITION_NONE;
		}
		else if (item instanceof SetPasswordFragment && !(fragments.get(1) instanceof SetPasswordFragment))
		{
			return POSITION_NONE;
		}
		else if (item instanceof SignUpFragment && !(fragments.get(1) instanceof SignUpFragment))
		{
			return POSITION_NONE;
		}
		else if (item instanceof PasswordFragment && !(fragments.get(2) instanceof PasswordFragment))
		{
			return POSITION_NONE;
		}
		else if (item instanceof VerifyFragment && !(fragments.get(2) instanceof VerifyFragment))
		{
			return POSITION_NONE;
		}
		else if (item instanceof CompleteInfoFragment && !(fragments.get(2) instanceof CompleteInfoFragment))
		{
			return POSITION_NONE;
		}
		else
		{
			return POSITION_UNCHANGED;
		}
	}

	public void replaceFragment(int index, Fragment fragment)
	{
		Fragment tempFragment = fragments.get(index);
		fragments.set(index, fragment);

		// The old fragment is removed immediately because FragmentPagerAdapter reuses any fragment
		// it finds under the page's tag. Removing it makes the adapter call getItem and pick up
		// the new fragment.
		fragmentManager.beginTransaction().remove(tempFragment).commitNow();
	}
}
