/*
 * Refilters the member list after every edit of the search text.
 */
package com.pridevex.reim.staff;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the member list as the search text changes.
 */
class SearchListener implements TextWatcher
{
    final StaffManageActivity activity;

    SearchListener(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    /**
     * Only this callback acts. filterMembers gets no argument, so it works from the activity's own
     * state.
     */
    public void afterTextChanged(Editable s)
    {
        activity.filterMembers();
    }
}
