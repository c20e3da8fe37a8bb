/*
 * Selects or deselects a company from the shown list on click and tells the adapter which one is
 * selected. It colours the confirm text to match: plain dark when nothing is chosen, a green
 * selector when a company is.
 */
package com.pridevex.reim.guide;

import android.view.View;
import android.widget.AdapterView;

import classes.model.Company;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class PickCompanyItemClickListener implements AdapterView.OnItemClickListener
{    
    final PickCompanyActivity activity;
    
    PickCompanyItemClickListener(PickCompanyActivity _activity)
    {
        activity = _activity;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The click position indexes showList directly, so showList must match the adapter's rows.
        if (!activity.showList.isEmpty())
        {
            // clicking the chosen company again clears the choice
            Company company = activity.showList.get(position);
            // equals is called on the clicked company, so a null chosenCompany gives false and
            // makes this a new choice.
            if (company.equals(activity.chosenCompany))
                activity.chosenCompany = null;
            else
                activity.chosenCompany = company;
            activity.adapter.setSelectedCompany(activity.chosenCompany);
            activity.adapter.notifyDataSetChanged();
            
            // The confirm text colour tracks the selection made above.
            if (activity.chosenCompany == null)
                activity.confirmTextView.setTextColor(UiUtils.getColor(R.color.major_dark));
            else
                activity.confirmTextView.setTextColor(UiUtils.getColorStateList(R.color.selector_green_text));
        }
    }
}
