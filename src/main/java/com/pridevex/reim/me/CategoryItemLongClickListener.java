package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press selects the category and opens the edit/delete popup.
 */
class CategoryItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final CategoryActivity activity;

	CategoryItemLongClickListener(CategoryActivity activity)
	{
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.selectedCategory = activity.categories.get(position);
		activity.showPopupWindow();
		return true;
	}
}
