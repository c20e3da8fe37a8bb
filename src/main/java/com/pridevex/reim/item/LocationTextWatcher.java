/*
 * Acts only after each edit: the index bar shows only while the search box is empty, and the
 * activity filters its list again on every change, including when the box is cleared.
 */
package com.pridevex.reim.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Any search text hides the index bar and filters the city list again. */
class LocationTextWatcher implements TextWatcher
{
    final PickLocationActivity activity;

    LocationTextWatcher(PickLocationActivity activity)
    {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        activity.indexLayout.setVisibility(s.toString().isEmpty() ? View.VISIBLE : View.GONE);
        activity.filterLocations();
    }
}
