/*
 * Opens SubCategoryActivity for the tapped row of CategoryActivity's list.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.ActivityNavigator;

/**
 * A tap on a category opens its sub-categories.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
	final CategoryActivity activity;

	CategoryItemClickListener(CategoryActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, SubCategoryActivity.class);
		// The position indexes categories directly, so that list must be in the same order as the
		// rows shown. The child screen receives the parent's server id under "parentID".
		intent.putExtra("parentID", activity.categories.get(position).getServerID());
		ActivityNavigator.startActivity(activity, intent);
	}
}
