package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press selects the tag and opens the edit/delete popup.
 */
class TagLongClickListener implements AdapterView.OnItemLongClickListener
{
	final TagActivity activity;

	TagLongClickListener(TagActivity activity)
	{
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.selectedTag = activity.tags.get(position);
		activity.showPopup();
		return true;
	}
}
