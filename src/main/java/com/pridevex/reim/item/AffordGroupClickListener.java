/*
 * Selects a tapped group in the activity's adapter and redraws the list, but only when the
 * activity's afford detail has type 1.
 */
package com.pridevex.reim.item;

import android.view.View;
import android.widget.ExpandableListView;

class AffordGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    final PickAffordDetailActivity activity;

    AffordGroupClickListener(PickAffordDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
    {
        if (activity.affordDetail.getType() == 1)
        {
            activity.adapter.selectGroup(groupPosition);
            activity.adapter.notifyDataSetChanged();
        }
        // Returning false in every case keeps the list's default group handling, such as expanding
        // or collapsing.
        return false;
    }
}
