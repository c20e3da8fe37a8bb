package com.pridevex.reim.item;

import android.view.View;
import android.widget.AdapterView;

/** A tap checks or unchecks a tag; the adapter shows checkedStates. */
class TagItemClickListener implements AdapterView.OnItemClickListener
{
    final PickTagActivity activity;

    TagItemClickListener(PickTagActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.checkedStates[position] = !activity.checkedStates[position];
        activity.adapter.notifyDataSetChanged();
    }
}
