/*
 * Marks a tapped child row as selected in the activity's adapter and redraws the list.
 */
package com.pridevex.reim.item;

import android.view.View;
import android.widget.ExpandableListView;

class AffordChildClickListener implements ExpandableListView.OnChildClickListener
{
    final PickAffordDetailActivity activity;

    AffordChildClickListener(PickAffordDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        activity.adapter.selectChild(groupPosition, childPosition);
        activity.adapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list's default handling still runs.
        return false;
    }
}
