/*
 * Flips the tapped option's entry in the activity's shared checkedStates array, clearing all the
 * others first when only one choice is allowed. It then hands the array to the adapter and
 * redraws.
 */
package com.pridevex.reim.item;

import android.view.View;
import android.widget.AdapterView;

/** A tap checks or unchecks an option; with single choice it unchecks the others first. */
class OptionItemClickListener implements AdapterView.OnItemClickListener
{
    final PickOptionActivity activity;

    OptionItemClickListener(PickOptionActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Read before clearing, so tapping the checked option in single choice unchecks it.
        boolean checked = !activity.checkedStates[position];
        if (!activity.multipleChoice)
        {
            activity.clearChoices();
        }
        activity.checkedStates[position] = checked;
        activity.optionAdapter.setSelected(activity.checkedStates);
        activity.optionAdapter.notifyDataSetChanged();
    }
}
