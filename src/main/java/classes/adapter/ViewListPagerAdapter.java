/*
 * Pages a fixed list of prebuilt views. instantiateItem adds the view at the given position to the
 * container and returns that same view as the page key. That is why isViewFromObject is an
 * identity check and destroyItem simply removes the view again.
 */
package classes.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

	private List<View> views = new ArrayList<View>();
	
	public ViewListPagerAdapter(List<View> list)
	{
		views = list;
	}

	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView(views.get(position));
	}

	public Object instantiateItem(ViewGroup container, int position)
	{
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	public int getCount()
	{
		return views.size();
	}
	
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
