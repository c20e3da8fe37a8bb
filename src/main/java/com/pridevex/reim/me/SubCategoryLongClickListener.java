package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press selects the sub-category and opens the edit/delete popup.
 */
class SubCategoryLongClickListener implements AdapterView.OnItemLongClickListener
{
	final SubCategoryActivity activity;

	SubCategoryLongClickListener(SubCategoryActivity activity)
	{
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.selectedCategory = activity.categories.get(position);
		activity.showPopup();
		return true;
	}
}
