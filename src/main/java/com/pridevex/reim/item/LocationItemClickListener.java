package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

/** A city row returns its city under "location"; the header, hot-city view and section titles do nothing. */
class LocationItemClickListener implements AdapterView.OnItemClickListener
{
    final PickLocationActivity activity;

    LocationItemClickListener(PickLocationActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position > 1 && activity.locationAdapter.isSelectable(position))
        {
            activity.hideKeyboard();
            Intent intent = new Intent();
            // Rows start at 2, after the header and hot-city views.
            intent.putExtra("location", activity.locationAdapter.getItems().get(position - 2));
            UiUtils.goBackWithResult(activity, intent);
        }
    }
}
